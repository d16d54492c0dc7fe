/*
 * Holds the chosen queue subtypes; reading them before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.dorvomex.sdk.llprivate

import androidx.lifecycle.ViewModel

class NavigationSecurityLaneSelectionViewModel : ViewModel() {
    lateinit var queueSubtypesSelected: List<QueueSubtype>
}
