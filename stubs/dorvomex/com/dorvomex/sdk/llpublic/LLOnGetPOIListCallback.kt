/*
 * Stand-in for the DorvoMex indoor-maps SDK (com.dorvomex.sdk), a closed SDK that no registry
 * serves: only the members the app calls. It holds no venue data, so venue and POI lookups find
 * nothing.
 */
package com.dorvomex.sdk.llpublic

interface LLOnGetPOIListCallback {
    fun successCallback(list: List<LLPOI>)
    fun failureCallback(throwable: Throwable)
}
