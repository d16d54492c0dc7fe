package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources2.viewColor
import app.resources2.viewDimension
import app.resources2.viewDrawable
import app.resources2.viewFormattedString
import app.resources2.viewString
import bindings.ItemBinding

/**
 * Every helper below resolves resources through the root view, so results follow that view's
 * context, configuration and theme.
 */
fun ItemBinding.rootContext(): Context = root.context

fun ItemBinding.rootInteger(@ColorRes id: Int): Int = root.viewColor(id)

fun ItemBinding.rootFloat(@DimenRes id: Int): Float = root.viewDimension(id)

fun ItemBinding.rootDrawable(@DrawableRes id: Int): Drawable? = root.viewDrawable(id)

fun ItemBinding.rootString(@StringRes id: Int): String? = root.viewString(id)

/**
 * Arguments are spread unchanged into the formatter, including null entries.
 */
fun ItemBinding.rootFormattedString(@StringRes id: Int, vararg args: Any?): String? =
	root.viewFormattedString(id, *args)
