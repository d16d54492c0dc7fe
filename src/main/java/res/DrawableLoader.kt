package res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Loads a drawable resource (vector or bitmap) for the given context's theme.
 */
object DrawableLoader {
    fun load(context: Context, @DrawableRes id: Int): Drawable =
        requireNotNull(AppCompatResources.getDrawable(context, id)) { "no drawable $id" }
}
