/*
 * Fragment extension helpers for the hosting activity's window (brightness and flags),
 * NavController navigation, back-press handling and argument bundles. Most of them reach the
 * activity through requireActivity(), so they throw when the fragment is not attached.
 */
package ui.fragment

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import logging.Logger
import logging.ErrorLog

/**
 * Reset the screen brightness to its default value
 */
fun resetScreenBrightness(fragment: Fragment) =
    setScreenBrightness(fragment, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)

fun getScreenBrightness(fragment: Fragment): Float {
    val window: Window = fragment.requireActivity().window
    // The value is BRIGHTNESS_OVERRIDE_NONE (-1f) when no override is set; otherwise it is an
    // override between 0 and 1.
    return window.attributes.screenBrightness
}

fun setScreenBrightness(fragment: Fragment, screenBrightness: Float) {
    val window: Window = fragment.requireActivity().window
    try {
        // The attributes are modified and then assigned back, because the reassignment is what
        // makes the window apply the change. Failures are recorded and not rethrown.
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.screenBrightness = screenBrightness
        window.attributes = layoutParams
    } catch (e: Exception) {
        ErrorLog.recordException(e)
    }
}

fun Fragment.addWindowFlags(flags: Int) =
    requireActivity().window.addFlags(flags)

fun Fragment.clearWindowFlags(flags: Int) =
    requireActivity().window.clearFlags(flags)

/**
 * All five checks must hold. For example, a fragment that is still added but whose view has been
 * destroyed reports false.
 */
val Fragment.isFragmentAlive: Boolean
    get() = !isRemoving && activity != null && !isDetached && isAdded && view != null

/**
 * Navigate to new fragment _only if_ original fragment is the current NavController destination
 * @param origin Resource ID of the original fragment's resource ID
 */
fun Fragment.navigateFromOrigin(
    @IdRes origin: Int,
    navDirections: NavDirections,
    navOptions: NavOptions? = null
) {
    (findNavController()).apply {
        // A null current destination also returns here. Repeat calls after the first navigate has
        // moved away from origin are therefore ignored.
        if (currentDestination?.id != origin) {
            return
        }
        Logger.debug("Navigating! NavController: $this\norigin: $this@navigateFromOrigin")
        navigate(directions = navDirections, navOptions = navOptions)
    }
}

fun Fragment.navigate(
    navDirections: NavDirections,
    navOptions: NavOptions? = null
) {
    // Unlike navigateFromOrigin, this does no destination check before navigating.
    findNavController().apply {
        Logger.debug("Navigating! NavController: $this\norigin: $this@navigate")
        navigate(directions = navDirections, navOptions = navOptions)
    }
}

/**
 * When user tries to leave screen, invoke callback
 */
fun Fragment.addBackPressedCallback(
    lifecycleOwner: LifecycleOwner,
    callback: () -> Unit
) {
    // The callback is enabled from the start, so it replaces the default back behaviour. It stays
    // registered until lifecycleOwner is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(
        owner = lifecycleOwner,
        onBackPressedCallback = object : OnBackPressedCallback(enabled = true) {
            override fun handleOnBackPressed() {
                callback.invoke()
            }
        }
    )
}

fun Fragment.ensureArguments(): Bundle {
    // The first call attaches an empty Bundle, so later writes to the returned bundle land in the
    // fragment's arguments.
    if (arguments == null) arguments = Bundle()
    return arguments!!
}
