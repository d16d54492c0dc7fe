// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic

import com.microblink.blinkid.results.date.Date

/** A date field: the parsed date (null when it could not be parsed) and the text it came from. */
class DateResult(val date: Date?, val originalDateStringResult: StringResult?)
