package com.cyverix.driver.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ScrollView;

/**
 * 滚动超过或回到指定位置(targetY)时回调的scrollView
 */
public class ShopScrollView extends ScrollView {
    private int targetY = 0;
    private onScrollPositionListener positionListener;
    private  boolean isPosition = false;

    public ShopScrollView(Context context) {
        this(context, null);
    }

    public ShopScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // An targetY of 0 turns the callbacks off entirely.
        if(getPositionListener()!=null&&targetY!=0){
            // isPosition makes each callback fire once per crossing, not on every scroll step:
            // OnPosition when t first reaches targetY or below it, onPositionChanged when t first
            // goes back above it.
            if(t>=targetY){
                if(!isPosition){
                    getPositionListener().OnPosition();
                    isPosition=true;
                    Log.e("aaaaaa","停止滑动回调");
                }
            }else{
                if(isPosition){
                    getPositionListener().onPositionChanged();
                    isPosition=false;
                    Log.e("aaaaaa","滑动回调");
                }
            }
        }
    }

    public onScrollPositionListener getPositionListener() {
        return positionListener;
    }

    public void setPositionListener(onScrollPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    public int getTargetY() {
        return targetY;
    }

    /**
     * Offset in pixels, compared against the vertical scroll position t.
     */
    public void setTargetY(int targetY) {
        this.targetY = targetY;
    }

    public interface onScrollPositionListener {
        void OnPosition();//当滚动到达指定位置的时候

        void onPositionChanged();//当滚动回到指定位置之上的时候
    }

}
