/*
 * Defines a closed set of tracked error events. Each subtype passes fixed values for the eight
 * string parameters to the base constructor, and those values are exposed as read-only properties.
 * Every subtype except AircraftTrackingGenericError is a data object, so each such error has a
 * single instance, compares equal by type and prints as its object name.
 * AircraftTrackingGenericError is a regular class, built with a source string that becomes part of
 * its elementName. Because ErrorEvent is sealed, an exhaustive when over it must cover every
 * subtype here, so adding a subtype forces each such when to handle it.
 */
package app.errors

/**
 * Error events, each carrying the tracking parameters reported for that error.
 */

sealed class ErrorEvent(
    val errorCode: String,
    val platform: String,
    val type: String,
    val elementName: String,
    val title: String,
    val category: String,
    val action: String,
    val label: String,
) {
    /**
     * EmptyError sets all eight properties to empty strings, so it is the only subtype whose
     * platform is not "groupapp", whose category is not "error" and whose action is not "view";
     * every other subtype uses those three values.
     */
    data object EmptyError: ErrorEvent(errorCode = "", platform = "", type= "", elementName = "", title = "",
        category = "", action = "", label = "")

    /**
     * The subtypes that follow share a pattern: type is "processing" or "validation", and label
     * starts with "processing error |" for processing and "input validation error |" for
     * validation, then gives the detail. elementName is empty here, as it is for
     * EndpointGoneError, MessageCenterLoadingError and UnsupportedBooking.
     */
    data object WebviewProcessingError : ErrorEvent (
        errorCode = "WebviewProcessingError",
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view no network error",
        category = "error",
        action = "view",
        label = "processing error | no network connection"
    )

    /**
     * Seat selection and add baggage errors have the same shape. Both have type "processing", and
     * only the feature words in errorCode, elementName, title and label differ.
     */
    data object SeatSelectionGenericError : ErrorEvent (
        errorCode = "SeatSelectionGenericError",
        platform = "groupapp",
        type = "processing",
        elementName = "seat selection telbelix",
        title = "view seat selection generic error",
        category = "error",
        action = "view",
        label = "processing error | generic seat selection error"
    )

    /**
     * Mirrors SeatSelectionGenericError field for field, with "add baggage" in place of "seat
     * selection".
     */
    data object AddBaggageGenericError : ErrorEvent (
        errorCode = "AddBaggageGenericError",
        platform = "groupapp",
        type = "processing",
        elementName = "add baggage telbelix",
        title = "view add baggage generic error",
        category = "error",
        action = "view",
        label = "processing error | generic add baggage error"
    )

    /**
     * Shares elementName "add to wallet button" with AddToWalletInvalidPkPass and
     * AddToWalletGenericError. Only errorCode, title and label separate missing data, invalid data
     * and the generic case.
     */
    data object AddToWalletNotFoundPkPass : ErrorEvent (
        errorCode = "AddToWalletNotFoundPkPass",
        platform = "groupapp",
        type = "processing",
        elementName = "add to wallet button",
        title = "view pkpass data not found error",
        category = "error",
        action = "view",
        label = "processing error | pkpass data not found"
    )

    /**
     * Differs from AddToWalletNotFoundPkPass only in saying the pkpass data is invalid rather than
     * not found.
     */
    data object AddToWalletInvalidPkPass : ErrorEvent (
        errorCode = "AddToWalletInvalidPkPass",
        platform = "groupapp",
        type = "processing",
        elementName = "add to wallet button",
        title = "view pkpass data invalid error",
        category = "error",
        action = "view",
        label = "processing error | pkpass data invalid"
    )

    /**
     * Carries exactly the same title and label as AddToCalendarAccessDeniedError, so in the
     * tracking output only errorCode "AddToCalendarOtherError" tells the two apart. All three
     * calendar errors share elementName "add to calendar button".
     */
    data object AddToCalendarOtherError : ErrorEvent (
        errorCode = "AddToCalendarOtherError",
        platform = "groupapp",
        type = "processing",
        elementName = "add to calendar button",
        title = "view calendar access permission error",
        category = "error",
        action = "view",
        label = "processing error | calendar access permission"
    )

    /**
     * errorCode "AddToCalendarNoEditableCalendarsError" is longer than the object name, so lookups
     * over reported codes must use the string, not the object name.
     */
    data object AddToCalendarNoCalendarsError : ErrorEvent (
        errorCode = "AddToCalendarNoEditableCalendarsError",
        platform = "groupapp",
        type = "processing",
        elementName = "add to calendar button",
        title = "view no editable calendar error",
        category = "error",
        action = "view",
        label = "processing error | no editable calendar"
    )

    /**
     * Its title and label are identical to AddToCalendarOtherError's; its errorCode is what
     * distinguishes it.
     */
    data object AddToCalendarAccessDeniedError : ErrorEvent (
        errorCode = "AddToCalendarAccessDeniedError",
        platform = "groupapp",
        type = "processing",
        elementName = "add to calendar button",
        title = "view calendar access permission error",
        category = "error",
        action = "view",
        label = "processing error | calendar access permission"
    )

    /**
     * errorCode "BravoLioReportEmptyPax" does not follow the object name; only the string is
     * reported.
     */
    data object BravoLioInputValidation : ErrorEvent (
        errorCode = "BravoLioReportEmptyPax",
        platform = "groupapp",
        type = "validation",
        elementName = "pax selection checkbox",
        title = "Please check the selected items",
        category = "error",
        action = "view",
        label = "input validation error | pax selection empty"
    )

    /**
     * Flight status events split by type. Empty flight number and bad airport code are
     * "validation" on input fields, while the two search results are "processing" on the search
     * button.
     */
    data object FlightStatusEmptyFlightNumber : ErrorEvent (
        errorCode = "FlightStatusEmptyFlightNumber",
        platform = "groupapp",
        type = "validation",
        elementName = "flight number input field",
        title = "view flight number message error",
        category = "error",
        action = "view",
        label = "input validation error | flight number empty"
    )

    /**
     * Shares elementName "search button" with FlightStatusNoFlightsFound. The pair differ only by
     * "system error" here versus "user error" there at the end of title and label.
     */
    data object FlightStatusProcessingError : ErrorEvent (
        errorCode = "FlightStatusProcessingError",
        platform = "groupapp",
        type = "processing",
        elementName = "search button",
        title = "view no flights found system error",
        category = "error",
        action = "view",
        label = "processing error | no flights found system error"
    )

    /**
     * The user-side counterpart of FlightStatusProcessingError, with matching fields apart from
     * "user" in errorCode, title and label.
     */
    data object FlightStatusNoFlightsFound : ErrorEvent (
        errorCode = "FlightStatusNoFlightsFound",
        platform = "groupapp",
        type = "processing",
        elementName = "search button",
        title = "view no flights found user error",
        category = "error",
        action = "view",
        label = "processing error | no flights found user error"
    )

    /**
     * Validation event for the airport input field; its label follows the "input validation error
     * |" form.
     */
    data object FlightStatusBadAirportCode : ErrorEvent (
        errorCode = "FlightStatusBadAirportCode",
        platform = "groupapp",
        type = "validation",
        elementName = "airport input field",
        title = "view bad airport error",
        category = "error",
        action = "view",
        label = "input validation error | bad airport"
    )

    /**
     * A regular class, not a data object, so a new instance is made per report. source is appended
     * to elementName after a space: source "map" gives "aircraft tracking button map". source is a
     * plain constructor parameter, not a stored property. No equals is defined, so two instances
     * built from the same source compare unequal, and a when must match this case with "is".
     */
    class AircraftTrackingGenericError (
        source: String,
    ) : ErrorEvent (
        errorCode = "AircraftTrackingGenericError",
        platform = "groupapp",
        type = "processing",
        elementName = "aircraft tracking button $source",
        title = "view aircraft tracking generic error",
        category = "error",
        action = "view",
        label = "processing error | generic aircraft tracking error"
    )

    /**
     * errorCode "NoLongerSupportedError" and the "old app version" title and label do not contain
     * the object name EndpointGoneError; only the strings reach tracking.
     */
    data object EndpointGoneError : ErrorEvent(
        errorCode = "NoLongerSupportedError",
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view old app version error",
        category = "error",
        action = "view",
        label = "processing error | old app version"
    )

    /**
     * Four PNR validation events are each tied to one text field. The booking reference field has
     * two, empty and bad format, and the last name and first name fields have one each.
     */
    data object PnrEmptyBookingRef : ErrorEvent(
        errorCode = "PnrEmptyBookingRef",
        platform = "groupapp",
        type = "validation",
        elementName = "booking reference text field",
        title = "view booking reference empty error",
        category = "error",
        action = "view",
        label = "input validation error | booking reference empty"
    )

    /**
     * Shares elementName "booking reference text field" with PnrEmptyBookingRef. Title and label
     * say "format" where that one says "empty".
     */
    data object PnrInvalidBookingRefFormat : ErrorEvent(
        errorCode = "PnrInvalidBookingRefFormat",
        platform = "groupapp",
        type = "validation",
        elementName = "booking reference text field",
        title = "view booking reference format error",
        category = "error",
        action = "view",
        label = "input validation error | booking reference format"
    )

    /**
     * Validation event for the last name text field, labelled as empty input.
     */
    data object PnrEmptyLastName : ErrorEvent(
        errorCode = "PnrEmptyLastName",
        platform = "groupapp",
        type = "validation",
        elementName = "last name text field",
        title = "view last name empty error",
        category = "error",
        action = "view",
        label = "input validation error | last name empty"
    )

    /**
     * Validation event for the first name text field, with the same structure as PnrEmptyLastName.
     */
    data object PnrEmptyFirstName : ErrorEvent(
        errorCode = "PnrEmptyFirstName",
        platform = "groupapp",
        type = "validation",
        elementName = "first name text field",
        title = "view first name empty error",
        category = "error",
        action = "view",
        label = "input validation error | first name empty"
    )

    /**
     * This is one of four events on "proceed button". A booking that is not found is reported with
     * the title and label "invalid credentials", not "not found".
     */
    data object PnrBookingNotFound : ErrorEvent(
        errorCode = "PnrBookingNotFound",
        platform = "groupapp",
        type = "processing",
        elementName = "proceed button",
        title = "view invalid credentials error",
        category = "error",
        action = "view",
        label = "processing error | invalid credentials"
    )

    /**
     * label "processing error | pnr retrieval failure" is also used by PnrCancelledError, so
     * errorCode and title are what separate a failed retrieval from a cancelled booking.
     */
    data object PnrProcessingError : ErrorEvent(
        errorCode = "PnrProcessingError",
        platform = "groupapp",
        type = "processing",
        elementName = "proceed button",
        title = "view pnr retrieval error",
        category = "error",
        action = "view",
        label = "processing error | pnr retrieval failure"
    )

    /**
     * errorCode "PnrBookingCancelled" does not match the object name PnrCancelledError, and the
     * label repeats PnrProcessingError's label.
     */
    data object PnrCancelledError : ErrorEvent(
        errorCode = "PnrBookingCancelled",
        platform = "groupapp",
        type = "processing",
        elementName = "proceed button",
        title = "view pnr retrieval cancelled error",
        category = "error",
        action = "view",
        label = "processing error | pnr retrieval failure"
    )

    /**
     * The only "proceed button" event with type "validation". errorCode ends in "LoggedIn" while
     * the object name ends in "LogIn", and its title has no "view " prefix.
     */
    data object PnrBookingAlreadyLogIn : ErrorEvent(
        errorCode = "PnrBookingAlreadyLoggedIn",
        platform = "groupapp",
        type = "validation",
        elementName = "proceed button",
        title = "credentials exists",
        category = "error",
        action = "view",
        label = "input validation error | credentials exists"
    )

    /**
     * Has no elementName; the label says the messages could not be retrieved online.
     */
    data object MessageCenterLoadingError : ErrorEvent(
        errorCode = "MessageCenterLoadingError",
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view message center retrieval error",
        category = "error",
        action = "view",
        label = "processing error | messages not retrievable online"
    )

    /**
     * Has no elementName and reports a processing failure for a booking marked unsupported.
     */
    data object UnsupportedBooking : ErrorEvent(
        errorCode = "UnsupportedBooking",
        platform = "groupapp",
        type = "processing",
        elementName = "",
        title = "view unsupported booking error",
        category = "error",
        action = "view",
        label = "processing error | unsupported booking failure"
    )

    /**
     * The DorvoMex objects report under "AirportMaps" codes; the object names never reach the
     * tracking parameters.
     */
    data object DorvoMexAirportListError: ErrorEvent(
        errorCode = "AirportMapsAirportListError",
        platform = "groupapp",
        type = "processing",
        elementName = "airport maps button transfer",
        title = "view airport maps airport list error",
        category = "error",
        action = "view",
        label = "processing error | airport list airport maps error"
    )

    /**
     * All three airport maps objects share elementName "airport maps button transfer". The list
     * error, missing-airport error and generic error are separated by errorCode, title and label.
     */
    data object DorvoMexAirportMissingError: ErrorEvent(
        errorCode = "AirportMapsAirportMissingError",
        platform = "groupapp",
        type = "processing",
        elementName = "airport maps button transfer",
        title = "view airport maps airport missing error",
        category = "error",
        action = "view",
        label = "processing error | airport missing airport maps error"
    )

    /**
     * The generic fallback of the airport maps group, with errorCode "AirportMapsGenericError".
     */
    data object DorvoMexGenericError: ErrorEvent(
        errorCode = "AirportMapsGenericError",
        platform = "groupapp",
        type = "processing",
        elementName = "airport maps button transfer",
        title = "view airport maps generic error",
        category = "error",
        action = "view",
        label = "processing error | generic airport maps error"
    )

    data object CheckinDataMismatchError: ErrorEvent(
        errorCode = "CheckInDataMismatch",
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta" ,
        title = "view check in data mismatch error",
        category = "error",
        action = "view",
        label = "processing error | check in data mismatch"
    )

    /**
     * The empty-URL case; CheckinInvalidUrlError covers a URL that is present but invalid.
     */
    data object CheckinEmptyUrlError: ErrorEvent (
        errorCode = "CheckInEmptyUrl",
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta",
        title = "view check in empty url error",
        category = "error",
        action = "view",
        label = "processing error | check in empty url"
    )

    /**
     * Its title "view check in not possible error" is the same as CheckinNotPossibleError's title,
     * so only errorCode and label ("check in invalid url") mark the invalid URL case.
     */
    data object CheckinInvalidUrlError: ErrorEvent (
        errorCode = "CheckInInvalidUrl",
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta",
        title = "view check in not possible error",
        category = "error",
        action = "view",
        label = "processing error | check in invalid url"
    )

    /**
     * Shares its title with CheckinInvalidUrlError; label "processing error | check in not
     * possible" is its own.
     */
    data object CheckinNotPossibleError: ErrorEvent (
        errorCode = "CheckInNotPossible",
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta",
        title = "view check in not possible error",
        category = "error",
        action = "view",
        label = "processing error | check in not possible"
    )

    /**
     * Reports that the check-in window is closed, under errorCode "CheckInWindowClosed".
     */
    data object CheckinWindowClosed: ErrorEvent (
        errorCode = "CheckInWindowClosed",
        platform = "groupapp",
        type = "processing",
        elementName = "check in card cta",
        title = "view check in window closed error",
        category = "error",
        action = "view",
        label = "processing error | check in window closed"
    )
    /**
     * errorCode ends in "Issue" rather than "Error", as CheckinNetworkError's does, and the label
     * names this as an error during check-in.
     */
    data object CheckinAkamaiError: ErrorEvent (
            errorCode = "CheckInAkamaiIssue",
            platform = "groupapp",
            type = "processing",
            elementName = "check in card cta",
            title = "view akamai check in error",
            category = "error",
            action = "view",
            label = "processing error | akamai error during check in"
    )

    /**
     * Network counterpart of the check-in group, with errorCode "CheckInNetworkIssue" and a label
     * noting no network connection.
     */
    data object CheckinNetworkError: ErrorEvent (
            errorCode = "CheckInNetworkIssue",
            platform = "groupapp",
            type = "processing",
            elementName = "check in card cta",
            title = "view no network check in error",
            category = "error",
            action = "view",
            label = "processing error | no network connection check in"
    )

    /**
     * The generic check-in fallback; its title and label say "generic check in error".
     */
    data object CheckinProcessingError: ErrorEvent (
            errorCode = "CheckInProcessingError",
            platform = "groupapp",
            type = "processing",
            elementName = "check in card cta",
            title = "view generic check in error",
            category = "error",
            action = "view",
            label = "processing error | generic check in error"
    )

    /**
     * Same BravoLio report prefix as BravoLioInputValidation, but of type "processing" with
     * elementName "baggage report", whereas that object is a validation event on the pax selection
     * checkbox.
     */
    data object BravoLioReportGenericError: ErrorEvent (
            errorCode = "BravoLioReportGenericError",
            platform = "groupapp",
            type = "processing",
            elementName = "baggage report",
            title = "view baggage report generic error",
            category = "error",
            action = "view",
            label = "processing error | generic baggage report error"
    )

    /**
     * The generic wallet fallback next to the pkpass not-found and invalid events, on the same
     * "add to wallet button" element.
     */
    data object AddToWalletGenericError: ErrorEvent (
            errorCode = "AddToWalletGenericError",
            platform = "groupapp",
            type = "processing",
            elementName = "add to wallet button",
            title = "view add to wallet generic error",
            category = "error",
            action = "view",
            label = "processing error | generic add to wallet error"
    )

    /**
     * elementName "pnr retrieval" rather than "proceed button" sets this generic PNR event apart
     * from the four proceed-button PNR events.
     */
    data object PnrGenericError: ErrorEvent (
            errorCode = "PnrGenericError",
            platform = "groupapp",
            type = "processing",
            elementName = "pnr retrieval",
            title = "view pnr retrieval generic error",
            category = "error",
            action = "view",
            label = "processing error | generic pnr retrieval error"
    )
}
