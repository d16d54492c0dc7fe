/*
 * Handles per-trip sync errors for PNRs. The 404 errors are handled first, by searching or purging
 * the affected PNRs; then 400 InvalidHashError entries trigger re-verification of the matching
 * stored PNRs. PNRs that PastTripPnrsFetcher returns go to OutdatedTripsCleaner.purgeOutdated, and
 * the rest go to PnrSearchGateway.searchPnrs. The invalid-hash branch swallows its own errors,
 * while a failure in the 404 branch ends reportErrors before invalid hashes are handled.
 */
package app.auth.pnr

import auth.AuthRepository
import app.trip.persistence.PastTripPnrsFetcher
import app.pnr.PnrSearchGateway
import app.trips.profile.TripError
import app.trips.profile.TripErrorsCallback
import app.trips.profile.filterByStatusCode
import app.trips.profile.pnrsByName
import auth.AuthActions
import boardingpass.BookingRepository
import com.ixlelia.lhgroupapp.login.pnr.PnrCancelledException
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException
import app.pnr.Pnr
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import trips.sync.OutdatedTripsCleaner

class PnrErrorHandler(
  private val filterPastPnrsInteractor: PastTripPnrsFetcher,
  private val saveTooOldToSynchronizeInteractor: OutdatedTripsCleaner,
  private val removePnrInteractor: PnrSearchGateway,
  private val authInteractor: BookingRepository,
  private val authenticateManager: AuthRepository,
  private val persister: AuthActions
) : TripErrorsCallback {
  override fun reportErrors(errors: List<TripError>): Completable {
    return handleNotFoundErrors(errors)
      .andThen(
        handleInvalidHashErrors(errors)
      )
  }

  private fun filterInvalidHashErrors(errors: List<TripError>): List<TripError> {
    // Status 400 alone is not enough: the name must equal InvalidHashError exactly, including
    // case.
    return errors.filterByStatusCode(400).filter { it.name == "InvalidHashError" }
  }

  private fun handleNotFoundErrors(errors: List<TripError>): Completable {
    return Single.fromCallable { errors.get404Errors() }
      .flatMapCompletable {
        if (it.isEmpty()) {
          Completable.complete()
        } else {
          it.removeNotFoundPnrs()
        }
      }
  }

  private fun List<TripError>.get404Errors(): List<TripError> {
    return filterByStatusCode(404)
  }

  private fun List<TripError>.removeNotFoundPnrs(): Completable {
    // Only the pnrsByName("NotFound") result is checked against past trips, but the PNR of every
    // 404 error takes part in the split in removePartialPnrs.
    val pnrsWith404Errors = pnrsByName("NotFound")
    val all404Errors = map { it.pnr }
    return filterPastPnrsInteractor.fetchPastTripPnrs(pnrsWith404Errors)
      .flatMapCompletable { pastPnrsWith404Errors ->
        removePartialPnrs(all404Errors, pastPnrsWith404Errors)
      }
  }

  private fun handleInvalidHashErrors(errors: List<TripError>): Completable {
    return Single.fromCallable { filterInvalidHashErrors(errors) }
      .flatMapCompletable { invalidHashErrors ->
        if (invalidHashErrors.isEmpty()) {
          Completable.complete()
        } else {
          val invalidPnrs = invalidHashErrors.map { it.pnr }
          removeInvalidPnrs(invalidPnrs)
        }
      }
      .onErrorComplete()
  }

  private fun handleRetrieveError(
    throwable: Throwable,
    pnrData: Pnr
  ): Completable {
    return when (throwable) {
      is PnrCancelledException, is EntryNotFoundException -> {
        val listOfPnrs = listOf(pnrData.bookingCode)
        // A cancelled or missing PNR that is not a past trip goes to searchPnrs, and a past one
        // goes to purgeOutdated; any other error is dropped.
        filterPastPnrsInteractor.fetchPastTripPnrs(listOfPnrs)
          .flatMapCompletable {
            if (it.isEmpty()) removePnrInteractor.searchPnrs(listOfPnrs)
            else saveTooOldToSynchronizeInteractor.purgeOutdated(listOfPnrs)
          }
      }
      else -> Completable.complete()
    }
  }

  /**
   * Re-authenticates the PNR and replaces the stored data with the result.
   */
  private fun updatePnrData(pnrData: Pnr): Completable {
    // onErrorResumeNext catches failures from verifyPnr, removePnrs and updatePnr alike.
    // onErrorComplete then drops whatever handleRetrieveError fails with, so one PNR cannot fail
    // the merge in removeInvalidPnrs.
    return authenticateManager.verifyPnr(pnrData)
      .flatMapCompletable { newData ->
        persister.removePnrs(listOf(pnrData.bookingCode))
          .andThen(persister.updatePnr(newData))
      }
      .onErrorResumeNext {
        // handle cancelled or not found PNRs
        handleRetrieveError(it, pnrData)
      }
      .onErrorComplete()
  }

  private fun removeInvalidPnrs(invalidPnrs: List<String>): Completable {
    // Re-verifies, concurrently through merge, each stored PNR whose booking code is in
    // invalidPnrs.
    return authInteractor.getPnrs()
      .map { it.filter { pnr -> pnr.bookingCode in invalidPnrs } }
      .flatMapCompletable { pnrs -> Completable.merge(pnrs.map { updatePnrData(it) }) }
  }

  private fun removePartialPnrs(
    allPnrsWith404Errors: List<String>,
    pastPnrsWith404NotFound: List<String>
  ): Completable {
    // For example, with 404 PNRs [A, B, C] and past [B], searchPnrs([A, C]) completes first and
    // then purgeOutdated([B]) runs; minus drops every copy of a past code.
    return allPnrsWith404Errors.minus(pastPnrsWith404NotFound)
      .let { searchablePnrs -> removePnrInteractor.searchPnrs(searchablePnrs) }
      .andThen(saveTooOldToSynchronizeInteractor.purgeOutdated(pastPnrsWith404NotFound))
  }
}
