// Stand-in for XPopup's PopupPosition (not served).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
