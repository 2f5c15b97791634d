// Stand-in for XPopup's DrawerPopupView (not served): a popup drawn from a screen side.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }
}
