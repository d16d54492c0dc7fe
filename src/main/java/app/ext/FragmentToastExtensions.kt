/*
 * Shows short toasts through the host activity; requireActivity throws while the fragment is
 * detached.
 */
package app.ext

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.showShortToast(@StringRes id: Int): Toast =
    requireActivity().showShortToast(id)

fun Fragment.showShortToast(text: CharSequence): Toast =
    requireActivity().showShortToast(text)
