/*
 * Holds the viewfinder's shape, text and image views and schedules every change to them on the
 * main looper, so callers on any thread can show a message or start a delayed fade.
 */
package app.misavio.viewfinder;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.blinkid.view.viewfinder.ViewfinderShapeView;

public class ViewfinderOverlay {

    final ViewfinderShapeView shapeView;
    final TextView textView;
    final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ViewfinderOverlay(ViewfinderShapeView shapeView,
                             TextView textView,
                             ImageView imageView) {
        this.shapeView = shapeView;
        this.textView = textView;
        this.imageView = imageView;
    }

    public void animateAfterDelay(long delay, long duration, Runnable onEndCallback) {
        // Waits delay ms, then fades over duration ms. For example, (500, 300, cb) starts fading
        // at 500 ms and resets the views at about 800 ms.
        handler.postDelayed(new DelayedAnimationTask(this, duration, onEndCallback), delay);
    }

    public void showMessage(CharSequence msg, Drawable drawable, int stripColor) {
        handler.post(new ShowMessageTask(this, drawable, msg, stripColor));
    }
}
