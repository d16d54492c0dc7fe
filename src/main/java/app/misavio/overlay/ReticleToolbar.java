/*
 * Tu.d_2 subclass whose constructor resolves three drawables through the inherited a and exposes
 * them package-wide for ReticleOverlayController; b returns the k_2.W array.
 */
package app.misavio.overlay;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import pv.j_2;
import pv.k_2;

@Deprecated
class ReticleToolbar extends Tu.d_2 {
    final Drawable closeIcon;
    final Drawable backIcon;
    final Drawable menuIcon;

    ReticleToolbar(Activity activity, int theme) {
        super(activity, theme, j_2.e);
        closeIcon = a(k_2.Z);
        backIcon = a(k_2.Y);
        menuIcon = a(k_2.X);
    }

    @Override
    protected final int[] b() {
        return k_2.W;
    }
}
