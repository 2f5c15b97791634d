// Stand-in for AnimDownloadProgressButton (not served): a button showing its text, or a text with
// the progress in percent.
package com.xiaochen.progressroundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AnimDownloadProgressButton extends TextView {
    private int state;

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void setProgressText(String text, float progress) {
        setText(text + " " + (int) progress + "%");
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
