package fennoza.db

import app.booking.model.FennoZa

internal class FennoZaDbMapper {
    /**
     * Copies each field one to one, with no conversion or checking. Any change to FennoZa's
     * fields has to be mirrored here.
     */
    fun toFennoZaDb(fennoZa: FennoZa): FennoZaDb {
        return FennoZaDb(
            id = fennoZa.id,
            pnr = fennoZa.pnr,
            bookingClass = fennoZa.bookingClass,
            flyNumber = fennoZa.flyNumber,
            localDateDeparture = fennoZa.localDateDeparture,
            localTimeDeparture = fennoZa.localTimeDeparture,
            iataCodeDeparture = fennoZa.iataCodeDeparture,
            cityNameDeparture = fennoZa.cityNameDeparture,
            iataCodeArrival = fennoZa.iataCodeArrival,
            cityNameArrival = fennoZa.cityNameArrival,
            duration = fennoZa.duration
        )
    }
}
