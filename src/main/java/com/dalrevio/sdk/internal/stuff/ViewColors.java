package com.dalrevio.sdk.internal.stuff;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Applies optional colours to views, where a null Integer means leave the view unchanged, so
 * callers can pass unset colour values straight through.
 */
public final class ViewColors {
    public static void setBackgroundTint(View view, Integer color) {
        if (color != null) {
            Drawable background = view.getBackground();
            if (background != null) {
                // SRC_IN paints the colour only where the background has pixels, keeping its shape
                // and alpha; a view without a background is skipped.
                background.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public static void setTextColorIfSet(TextView view, Integer color) {
        if (color != null) {
            view.setTextColor(color);
        }
    }
}
