package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * The typeface of the font resource [fontRes], null when it cannot be loaded.
 */
fun Context.typefaceFor(@FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(this, fontRes)
