/*
 * List helpers over trip errors that filter by status code or name and map the remaining entries
 * to their PNRs. Both steps keep the list order and any duplicates.
 */
package app.trips.profile

fun List<TripError>.pnrsOf() = map { it.pnr }

fun List<TripError>.filterByStatusCode(code: Int): List<TripError> =
    filter { it.statusCode == code }

fun List<TripError>.filterByName(name: String): List<TripError> =
    filter { it.name == name }

fun List<TripError>.excludeStatusCode(code: Int): List<TripError> =
    filter { it.statusCode != code }

fun List<TripError>.pnrsByName(name: String): List<String> =
    filterByName(name).pnrsOf()

fun List<TripError>.pnrsExcludingStatusCode(code: Int): List<String> =
    excludeStatusCode(code).pnrsOf()
