/*
 * Counts down on a TextView, showing the whole seconds left and keeping it unclickable, then shows
 * a resend label and makes it clickable again.
 */
package com.cyverix.driver.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private TextView tv_time;
private Context context;
    public TimeCount(Context context,long millisInFuture, long countDownInterval, TextView tv_time) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.tv_time=tv_time;
        this.context = context;
    }

    @Override
    public void onFinish() {//计时完毕时触发
        tv_time.setText("重新发送");
        tv_time.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        // Integer division truncates, e.g. 59,800 ms left shows "59S".
        tv_time.setText(millisUntilFinished / 1000 + "S");
        tv_time.setClickable(false);
    }
}
