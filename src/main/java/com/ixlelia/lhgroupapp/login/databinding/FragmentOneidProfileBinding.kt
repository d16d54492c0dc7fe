package com.ixlelia.lhgroupapp.login.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding of the OneID login screen's layout; the screen reads only its root.
 */
class FragmentOneidProfileBinding private constructor(
    private val rootView: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentOneidProfileBinding = FragmentOneidProfileBinding(rootView)
    }
}
