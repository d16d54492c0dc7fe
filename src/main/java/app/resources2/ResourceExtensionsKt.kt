/*
 * Thin wrappers that turn resource IDs into colors, drawables, booleans, dimensions and strings,
 * and that create image loaders. Most View and Fragment variants pass the call to the matching
 * Context extension, so each resource type is resolved in one place. Fragment variants use
 * requireContext, which throws if the fragment is not attached.
 */
package app.resources2

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import format.ImageLoader

@ColorInt
internal fun Context.contextColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@ColorInt
internal fun Resources.resourceColor(@ColorRes id: Int): Int = ResourcesCompat.getColor(this, id, null)

/**
 * If the lookup yields null, a ColorDrawable with color 0 (fully transparent) is returned, so
 * callers always get a non-null Drawable.
 */
internal fun Context.contextDrawable(@DrawableRes id: Int): Drawable = AppCompatResources.getDrawable(this, id) ?: ColorDrawable(0)

internal fun Context.contextBoolean(@BoolRes id: Int): Boolean = resources.getBoolean(id)

internal fun View.viewBoolean(@BoolRes id: Int): Boolean = context.contextBoolean(id)

@ColorInt
internal fun View.viewColor(@ColorRes id: Int): Int = context.contextColor(id)

@ColorInt
internal fun Fragment.fragmentColor(@ColorRes id: Int): Int = requireContext().contextColor(id)

internal fun Context.contextDimension(@DimenRes id: Int): Float = resources.getDimension(id)

internal fun View.viewDimension(@DimenRes id: Int): Float = context.contextDimension(id)

internal fun Fragment.fragmentDimension(@DimenRes id: Int): Float = requireContext().contextDimension(id)

/**
 * The offset truncates the pixel value, while the pixel size rounds it, so 1.6px gives an offset
 * of 1 and a size of 2.
 */
internal fun Context.contextDimensionPixelOffset(@DimenRes id: Int): Int = resources.getDimensionPixelOffset(id)

internal fun View.viewDimensionPixelOffset(@DimenRes id: Int): Int = context.resources.getDimensionPixelOffset(id)

internal fun Context.contextDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

internal fun View.viewDimensionPixelSize(@DimenRes id: Int): Int = context.contextDimensionPixelSize(id)

/**
 * The hasValue check returns null when the attribute is unset, so the 0 default of getResourceId
 * is not used in that case.
 */
internal fun Context.typedArrayDrawable(array: TypedArray, @StyleableRes index: Int): Drawable? = if (array.hasValue(index)) {
    contextDrawable(array.getResourceId(index, 0))
} else {
    null
}

internal fun View.viewDrawable(@DrawableRes id: Int): Drawable = context.contextDrawable(id)

internal fun View.viewTypedArrayDrawable(array: TypedArray, @StyleableRes index: Int): Drawable? = context.typedArrayDrawable(array, index)

internal fun Fragment.fragmentDrawable(@DrawableRes id: Int): Drawable = requireContext().contextDrawable(id)

/**
 * The quantity is passed twice: once to pick the plural form, and once as the format argument that
 * fills a placeholder such as %d.
 */
internal fun Context.contextQuantityString(@PluralsRes id: Int, quantity: Int): String = resources.getQuantityString(id, quantity, quantity)

internal fun View.viewString(@StringRes id: Int): String = context.getString(id)

internal fun View.viewFormattedString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)

/**
 * Each call constructs a new ImageLoader bound to this context.
 */
internal fun Context.contextImageLoader(): ImageLoader = ImageLoader(this)

internal fun View.viewImageLoader(): ImageLoader = context.contextImageLoader()

@ColorInt
internal fun View.viewContextColor(@ColorRes id: Int): Int = this.context.contextColor(id)
