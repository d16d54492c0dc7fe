/*
 * Declares the Retrofit endpoints for flight status lookups, each returning a Single that emits
 * one FlightStatusResponse: one call fetches a single flight, and three list flights by departure
 * airport, arrival airport or route within a time window. Path values are URL-encoded by Retrofit,
 * since none is marked encoded.
 */
package flight4

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusResponse

internal interface FlightStatusApi {

  /**
   * Identifies one flight by operator, number and date, all inserted as path segments in that
   * order.
   */
  @GET("flight/{flightOperator}/{flightNumber}/{flightDate}")
  fun getFlight(
    @Path("flightOperator") flightOperator: String,
    @Path("flightNumber") flightNumber: String,
    @Path("flightDate") flightDate: String
  ): Single<FlightStatusResponse>

  /**
   * The template uses {flightDateFrom} twice, and Retrofit fills every occurrence with the same
   * value, so the window's start and end segments always share one date.
   */
  @GET("flightFrom/{airportCode}/{flightDateFrom}/{flightTimeFrom}/{flightDateFrom}/{flightTimeTo}")
  fun getFlightsFrom(
    @Path("airportCode") airportCode: String,
    @Path("flightDateFrom") flightDateFrom: String,
    @Path("flightTimeFrom") flightTimeFrom: String,
    @Path("flightTimeTo") flightTimeTo: String,
  ): Single<FlightStatusResponse>

  @GET("flightTo/{airportCode}/{flightDateFrom}/{flightTimeFrom}/{flightDateFrom}/{flightTimeTo}")
  fun getFlightsTo(
    @Path("airportCode") airportCode: String,
    @Path("flightDateFrom") flightDateFrom: String,
    @Path("flightTimeFrom") flightTimeFrom: String,
    @Path("flightTimeTo") flightTimeTo: String,
  ): Single<FlightStatusResponse>

  /**
   * Same window shape as the airport queries, preceded by departure and arrival airport codes.
   */
  @GET("flightRoute/{depAirportCode}/{arrAirportCode}/{flightDateFrom}/{flightTimeFrom}/{flightDateFrom}/{flightTimeTo}")
  fun getFlightRoute(
    @Path("depAirportCode") depAirportCode: String,
    @Path("arrAirportCode") arrAirportCode: String,
    @Path("flightDateFrom") flightDateFrom: String,
    @Path("flightTimeFrom") flightTimeFrom: String,
    @Path("flightTimeTo") flightTimeTo: String
  ): Single<FlightStatusResponse>
}
