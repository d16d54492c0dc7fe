/*
 * Loads vehicle PNG assets sized for the screen density and caches each size in the shared
 * ImageCache. It picks a 640 or 320 dpi source folder, scales the decoded image to the target
 * density and, on request, returns a tinted copy.
 */
package app.feed2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import render.ImageOptions;

import java.io.IOException;
import java.io.InputStream;

public final class VehicleImageLoader {

    public final int density;

    public final ImageCache imageCache;

    public final Paint paint = new Paint();

    public VehicleImageLoader(Context context) {
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // The first loader creates the shared cache with its Context, and later loaders reuse it.
        if (ImageCache.instance == null) {
            DebugLog.log("ImageCache CREATE");
            ImageCache.instance = new ImageCache(context);
        }
        this.imageCache = ImageCache.instance;
        this.density = densityDpi;
        // A multiply filter with a fixed colour, applied only when a highlighted image is
        // requested.
        this.paint.setColorFilter(new PorterDuffColorFilter(-39373, PorterDuff.Mode.MULTIPLY));
    }

    /**
     * Loads the vehicle image scaled to the screen density, optionally drawn through the tinting paint.
     */
    public final Bitmap getBitmap(String name, boolean highlighted, ImageOptions options, int sizeMode) {
        ImageCache imageCache = this.imageCache;
        int targetDensity = this.density;
        // Size mode 1 shrinks the target to two thirds, e.g. 480 dpi gives (int) 320.02 = 320.
        if (sizeMode == 1) {
            targetDensity = (int) (targetDensity * 0.6667F);
        }
        String folder;
        float sourceDensity;
        if (targetDensity > 320) {
            folder = "Vehicles/640/";
            sourceDensity = 640.0F;
        } else {
            folder = "Vehicles/320/";
            sourceDensity = 320.0F;
        }
        // The key includes the target density, so each size of a name is cached separately.
        String cacheKey = name + String.valueOf(targetDensity);
        Bitmap bitmap = imageCache.cache.get(cacheKey);
        // A failed load is not cached, so the asset is tried again on the next call.
        if (bitmap == null) {
            InputStream stream;
            try {
                stream = imageCache.assets.open("new_common_binaries/" + folder + name + ".png");
            } catch (IOException e) {
                DebugLog.log("Loading asset failed for " + name);
                stream = null;
            }
            if (stream != null) {
                Bitmap decoded = BitmapFactory.decodeStream(stream, null, imageCache.options);
                try {
                    stream.close();
                } catch (IOException e) {
                    DebugLog.log("Closing asset failed for " + name);
                }
                // E.g. at 480 dpi the 640 folder is used, giving a scale of 0.75, so a 200 px
                // image becomes 150 px.
                float scale = targetDensity / sourceDensity;
                bitmap = Bitmap.createScaledBitmap(decoded, (int) (decoded.getWidth() * scale),
                        (int) (decoded.getHeight() * scale), true);
                imageCache.cache.put(cacheKey, bitmap);
            }
        }
        if (bitmap == null) {
            return null;
        }
        // The tint is drawn into a new bitmap on every call, so the cached bitmap stays untinted.
        if (highlighted) {
            Bitmap tinted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas();
            canvas.setBitmap(tinted);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            bitmap = tinted;
        }
        return bitmap;
    }
}
