/*
 * Two sample Airport values, each built fresh on every call.
 */
package app.data.airport

import airport.Airport

fun wejherowo(): Airport =
    Airport(iata = "WEJ", name = "Wejherowo")

fun sopot(): Airport =
    Airport(iata = "SOP", name = "Sopot")
