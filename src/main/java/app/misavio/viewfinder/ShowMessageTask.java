/*
 * Runnable that shows a message on the viewfinder overlay. It sets the image and text, makes both
 * visible and fully opaque, and tints the shape's inner area. ViewfinderOverlay.showMessage posts
 * it to the main-thread handler. It leaves the views at the exact starting values that
 * ViewfinderAnimations fades down from.
 */
package app.misavio.viewfinder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class ShowMessageTask implements Runnable {

                    public final ViewfinderOverlay overlay;
                    public final Drawable drawable;
                    public final CharSequence text;
                    /**
                     * A color resource id, resolved through the shape view's context in run().
                     */
                    public final int color;

                    public ShowMessageTask(ViewfinderOverlay viewfinderOverlay, Drawable drawable, CharSequence charSequence, int color) {
        this.overlay = viewfinderOverlay;
        this.drawable = drawable;
        this.text = charSequence;
        this.color = color;
    }

    @Override
    public final void run() {
        ViewfinderOverlay viewfinderOverlay = this.overlay;
        viewfinderOverlay.imageView.setImageDrawable(this.drawable);
        viewfinderOverlay.textView.setText(this.text);
        viewfinderOverlay.textView.setVisibility(View.VISIBLE);
        viewfinderOverlay.imageView.setVisibility(View.VISIBLE);
        viewfinderOverlay.shapeView.setInnerColor(ContextCompat.getColor(viewfinderOverlay.shapeView.getContext(), this.color));
        // 0.67 is the same start value the innerAlpha fade uses, so a later fade begins without a
        // jump.
        viewfinderOverlay.shapeView.setInnerAlpha(0.67f);
        viewfinderOverlay.textView.setAlpha(1.0f);
        viewfinderOverlay.imageView.setAlpha(1.0f);
    }
}
