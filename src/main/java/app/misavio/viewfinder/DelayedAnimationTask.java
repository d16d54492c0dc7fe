/*
 * Runnable that ViewfinderOverlay posts after a wait. It fades the overlay's shape, text and image
 * views, then a ViewfinderResetTask hides them and calls onEnd.
 */
package app.misavio.viewfinder;

public final class DelayedAnimationTask implements Runnable {

                    public final ViewfinderOverlay overlay;
                    /**
                     * Despite its name, this holds the fade duration, because animateAfterDelay
                     * passes duration here; the handler applies the actual wait.
                     */
                    public final long delay;
                    public final Runnable onEnd;

                    public DelayedAnimationTask(ViewfinderOverlay viewfinderOverlay, long delay, Runnable runnable) {
        this.overlay = viewfinderOverlay;
        this.delay = delay;
        this.onEnd = runnable;
    }

    @Override
    public final void run() {
        ViewfinderAnimations.createFadeAnimator(this.delay, new ViewfinderResetTask(this), this.overlay.shapeView, this.overlay.textView, this.overlay.imageView).start();
    }
}
