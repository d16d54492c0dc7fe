/*
 * Wraps an owner producer as a function object that calls it on each invoke.
 */
package com.dorvomex.sdk.llprivate

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault1(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
