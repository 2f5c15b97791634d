// Stand-in for AnyLayer 2.x (per.goweii.anylayer, not served): layers shown as plain Android dialogs.
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

public class AnyLayer {
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }

    public static PopupLayer popup(View anchor) {
        return new PopupLayer(anchor);
    }
}
