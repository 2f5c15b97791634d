// Stand-in for AnyLayer's PopupLayer (not served): a dialog layer at the top, or the bottom when
// the popup opens above its anchor.
package per.goweii.anylayer;

import android.view.Gravity;
import android.view.View;

public class PopupLayer extends DialogLayer {
    PopupLayer(View anchor) {
        super(anchor.getContext());
    }

    public PopupLayer align(Align.Direction direction, Align.Horizontal horizontal, Align.Vertical vertical, boolean inside) {
        gravity(vertical == Align.Vertical.ABOVE ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        return this;
    }
}
