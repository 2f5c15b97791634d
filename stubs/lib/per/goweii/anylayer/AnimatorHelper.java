// Stand-in for AnyLayer's AnimatorHelper (not served): slides from or to the top or bottom.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorHelper {
    private static Animator slide(View target, float from, float to) {
        return ObjectAnimator.ofFloat(target, "translationY", from, to).setDuration(200);
    }

    public static Animator createTopInAnim(View target) {
        return slide(target, -target.getHeight(), 0);
    }

    public static Animator createTopOutAnim(View target) {
        return slide(target, 0, -target.getHeight());
    }

    public static Animator createBottomInAnim(View target) {
        return slide(target, target.getHeight(), 0);
    }

    public static Animator createBottomOutAnim(View target) {
        return slide(target, 0, target.getHeight());
    }
}
