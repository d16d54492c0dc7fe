/*
 * Returns the same fragment it was constructed with on every invoke.
 */
package com.dorvomex.sdk.llprivate

import androidx.fragment.app.Fragment

class ViewModelsDefault5(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
