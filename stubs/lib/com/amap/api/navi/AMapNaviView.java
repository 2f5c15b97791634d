// Stand-in for the navigation SDK's AMapNaviView (not served): as the SDK's, it makes its NaviViewImpl (the
// navigation package's view) inside itself and hands it its lifecycle, options, listener and size changes.
package com.amap.api.navi;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.col.navsupport.NaviViewImpl;

public class AMapNaviView extends FrameLayout {
    private final NaviViewImpl impl;

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        impl = new NaviViewImpl(this, null);
    }

    public void onCreate(Bundle savedInstanceState) {
        impl.onCreate(savedInstanceState);
    }

    public void onResume() {
        impl.onResume();
    }

    public void onPause() {
        impl.onPause();
    }

    public void onDestroy() {
        impl.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        impl.onSaveInstanceState(outState);
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        impl.setAMapNaviViewListener(listener);
    }

    public AMapNaviViewOptions getViewOptions() {
        return impl.getViewOptions();
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        impl.setViewOptions(options);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        impl.onConfigurationChanged();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        impl.updateLayoutIfSizeChanged();
    }
}
