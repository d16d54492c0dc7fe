/*
 * Returns the lazily resolved owner's ViewModelStore; the first invoke triggers that owner's lazy
 * initialization.
 */
package com.dorvomex.sdk.llprivate

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault7(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
