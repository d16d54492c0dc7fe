/*
 * Extension functions let any ViewBinding look up resources through its root view. Each one passes
 * the resource id to the matching helper from app.resources2 on that root.
 */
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
import androidx.viewbinding.ViewBinding

fun ViewBinding.rootContext(): Context = root.context

fun ViewBinding.rootInteger(@ColorRes id: Int): Int = root.viewColor(id)

fun ViewBinding.rootFloat(@DimenRes id: Int): Float = root.viewDimension(id)

fun ViewBinding.rootDrawable(@DrawableRes id: Int): Drawable? = root.viewDrawable(id)

fun ViewBinding.rootString(@StringRes id: Int): String? = root.viewString(id)

/**
 * The spread operator passes each vararg value to viewFormattedString as its own argument, not as
 * one array.
 */
fun ViewBinding.rootFormattedString(@StringRes id: Int, vararg args: Any): String? =
	root.viewFormattedString(id, *args)
