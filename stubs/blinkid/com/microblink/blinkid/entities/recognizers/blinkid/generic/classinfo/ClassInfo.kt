// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo

/** Class of a recognized document: country, region, type and the country's ISO code. */
class ClassInfo(val country: Country, val region: Region, val type: Type, val isoAlpha2CountryCode: String)
