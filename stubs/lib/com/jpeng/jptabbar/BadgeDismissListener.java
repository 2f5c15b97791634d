// Stand-in for JPTabBar's BadgeDismissListener (not served).
package com.jpeng.jptabbar;

public interface BadgeDismissListener {
    void onDismiss(int index);
}
