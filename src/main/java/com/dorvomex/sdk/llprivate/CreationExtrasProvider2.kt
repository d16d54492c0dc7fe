/*
 * Builds CreationExtras by trying a supplied producer first, then the owner's default extras, and
 * finally CreationExtras.Empty.
 */
package com.dorvomex.sdk.llprivate

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider2(private val extrasProducer: (() -> CreationExtras)?,
                              private val owner: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With a producer present, the owner is never resolved; an owner lacking default-factory
        // support yields the empty extras.
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
