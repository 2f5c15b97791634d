// Stand-in for JPTabBar's OnTabSelectListener (not served).
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    void onTabSelect(int index);

    boolean onInterruptSelect(int index);
}
