// Stand-in for XPopup (not served): the builder places a custom popup at a screen side.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {
    public static class Builder {
        private PopupPosition position = PopupPosition.Right;

        public Builder(Context context) {
        }

        public Builder popupPosition(PopupPosition position) {
            this.position = position;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.position = position;
            return popup;
        }
    }
}
