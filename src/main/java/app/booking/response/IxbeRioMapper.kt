package app.booking.response

import codec.DateTimeParser
import app.locale4.LocalePreferenceString
import app.booking3.IxbeRio
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseIxbeRio
import org.joda.time.DateTime

class IxbeRioMapper(
    private val dateTimeWithOffsetFormatter: DateTimeParser,
    private val translator: LocalePreferenceString
) {

    /**
     * Null when the response has no closing date; a present value is parsed with the offset-aware
     * formatter.
     */
    private fun parseClosingDate(apiEntity: BookingResponseIxbeRio): DateTime? =
        apiEntity
            .closingDate
            ?.let { dateTimeWithOffsetFormatter.parse(it) }


    /**
     * location holds the translated text and locationDict the raw dictionary; both are null when the
     * dictionary is absent.
     */
    fun mapIxbeRio(apiEntity: BookingResponseIxbeRio): IxbeRio = IxbeRio(
        location = apiEntity.locationDict?.let(translator::findResource),
        locationDict = apiEntity.locationDict,
        closingDate = parseClosingDate(apiEntity)
    )
}
