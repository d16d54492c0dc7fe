/*
 * Returns a new venue or POI database object per call, sharing no state.
 */
package app.dorvomex.databases

import com.dorvomex.sdk.llpublic.LLPOIDatabase
import com.dorvomex.sdk.llpublic.LLVenueDatabase

class VenueDatabaseFactory {
    fun createVenueDatabase() = LLVenueDatabase()

    fun createPoiDatabase() = LLPOIDatabase()
}
