/*
 * Holds the AssetManager, the bitmap decode options and an LRU map from string keys to decoded
 * bitmaps, shared through a static instance.
 */
package app.feed2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.collection.LruCache;

public final class ImageCache {
    /* Shared instance, created on first use by VehicleImageLoader. */
    public static ImageCache instance;

    public final AssetManager assets;

    public final BitmapFactory.Options options;

    /**
     * With LruCache's default sizeOf of 1, this holds up to 1500 bitmaps, not 1500 bytes.
     */
    public final LruCache<String, Bitmap> cache = new LruCache<>(1500);

    public ImageCache(Context context) {
        AssetManager assets = context.getResources().getAssets();
        this.assets = assets;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Decoding at the file's own pixel size leaves all density scaling to the caller.
        options.inScaled = false;
        this.options = options;
    }
}
