/*
 * Finds the Activity behind wrapped contexts and the first child of the primary navigation
 * fragment.
 */
package app.ui.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

fun FragmentActivity.getFirstChildFragment(): Fragment? {
    // Null when there is no primary navigation fragment or it holds no child fragments.
    return supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
}
