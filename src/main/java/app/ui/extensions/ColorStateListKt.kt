/*
 * Wraps a color int in a state list that returns that color for every state.
 */
package app.ui.extensions

import android.content.res.ColorStateList

fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)
