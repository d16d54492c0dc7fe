package flight4

import BD.f_2
import Oz.s_2
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusResponse

/**
 * Every argument is a plain string placed into the path; dates and times must already be formatted
 * before the call.
 */
internal interface FlightStatusApi {

  @f_2("flight/{flightOperator}/{flightNumber}/{flightDate}")
  fun getFlight(
    @BD.s_2("flightOperator") flightOperator: String,
    @BD.s_2("flightNumber") flightNumber: String,
    @BD.s_2("flightDate") flightDate: String
  ): s_2<FlightStatusResponse>

  /**
   * Only one flightDateFrom argument exists, and it fills both date segments of the path.
   */
  @f_2("flightFrom/{airportCode}/{flightDateFrom}/{flightTimeFrom}/{flightDateFrom}/{flightTimeTo}")
  fun getFlightsFrom(
    @BD.s_2("airportCode") airportCode: String,
    @BD.s_2("flightDateFrom") flightDateFrom: String,
    @BD.s_2("flightTimeFrom") flightTimeFrom: String,
    @BD.s_2("flightTimeTo") flightTimeTo: String,
  ): s_2<FlightStatusResponse>

  @f_2("flightTo/{airportCode}/{flightDateFrom}/{flightTimeFrom}/{flightDateFrom}/{flightTimeTo}")
  fun getFlightsTo(
    @BD.s_2("airportCode") airportCode: String,
    @BD.s_2("flightDateFrom") flightDateFrom: String,
    @BD.s_2("flightTimeFrom") flightTimeFrom: String,
    @BD.s_2("flightTimeTo") flightTimeTo: String,
  ): s_2<FlightStatusResponse>

  /**
   * Departure airport comes before arrival airport in the path, matching the argument order.
   */
  @f_2("flightRoute/{depAirportCode}/{arrAirportCode}/{flightDateFrom}/{flightTimeFrom}/{flightDateFrom}/{flightTimeTo}")
  fun getFlightRoute(
    @BD.s_2("depAirportCode") depAirportCode: String,
    @BD.s_2("arrAirportCode") arrAirportCode: String,
    @BD.s_2("flightDateFrom") flightDateFrom: String,
    @BD.s_2("flightTimeFrom") flightTimeFrom: String,
    @BD.s_2("flightTimeTo") flightTimeTo: String
  ): s_2<FlightStatusResponse>
}
