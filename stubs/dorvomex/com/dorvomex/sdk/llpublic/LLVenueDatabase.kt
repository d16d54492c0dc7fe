/*
 * Stand-in for the DorvoMex indoor-maps SDK (com.dorvomex.sdk), a closed SDK that no registry
 * serves: only the members the app calls. It holds no venue data, so venue and POI lookups find
 * nothing.
 */
package com.dorvomex.sdk.llpublic

class LLVenueDatabase {

    /**
     * The venues that can be shown, by airport code: none in this stand-in.
     */
    fun getVenueList(): Map<String, LLVenueListItem> = emptyMap()
}
