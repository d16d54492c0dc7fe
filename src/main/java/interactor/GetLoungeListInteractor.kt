package interactor

import app.lounge.api.LoungeApi
import oe.Lounge

/**
 * The stored lounges of an airport.
 */
class GetLoungeListInteractor(private val loungeRepository: LoungeApi) {

    suspend fun getLoungeList(iataCode: String): List<Lounge> = loungeRepository.fetchLounges(iataCode)
}
