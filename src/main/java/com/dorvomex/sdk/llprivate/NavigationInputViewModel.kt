/*
 * Holds which location field a selected search result should fill; it starts as the origin.
 */
package com.dorvomex.sdk.llprivate

import androidx.lifecycle.ViewModel

class NavigationInputViewModel : ViewModel() {

    var locationFieldToPopulate: LocationFieldToPopulate = LocationFieldToPopulate.Origin // default to Origin

}
