package app.hilt.screen

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * A screen whose layout is bound once its view exists: the base fragment calls [onBoundView] after
 * the view is created, and [binding] is valid from then until the view is destroyed.
 */
interface HiltScreen {
    val binding: ViewBinding

    fun onBoundView(savedInstanceState: Bundle?)
}
