/*
 * Runs when the fade ends. It zeroes the shape's inner alpha, hides the text and image views, and
 * then calls the task's onEnd callback if one was given.
 */
package app.misavio.viewfinder;

import android.view.View;

public final class ViewfinderResetTask implements Runnable {

                    public final DelayedAnimationTask task;

                    public ViewfinderResetTask(DelayedAnimationTask delayedAnimationTask) {
        this.task = delayedAnimationTask;
    }

    @Override
    public final void run() {
        ViewfinderOverlay viewfinderOverlay = this.task.overlay;
        viewfinderOverlay.shapeView.setInnerAlpha(0.0f);
        viewfinderOverlay.imageView.setVisibility(View.INVISIBLE);
        viewfinderOverlay.textView.setVisibility(View.INVISIBLE);
        // A null callback is allowed and is simply skipped.
        if (this.task.onEnd != null) {
            this.task.onEnd.run();
        }
    }
}
