/*
 * Looks up a manage-booking HttpRequest for a PNR and the last name from the fragment args, waits
 * for refreshSoldaTorIfNeeded.refresh() to finish, then publishes the result on events. Every
 * result is posted from schedulers.mainThread. retrieveBooking and submitPost share one
 * subscription slot, so starting either cancels whichever of them is still running.
 * refreshProfileAndNotify and refreshManageBookings keep their disposables in the base class
 * through addDisposable. refreshManageBookings only logs its outcome.
 */
package com.ixlelia.lhgroupapp.booking.managebooking

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import logging.Logger
import app.dispatch.DispatcherProvider
import app.event.PublishEvent
import app.http.PrepareHttpRequestInteractor
import app.managebooking.ManageBookingFragmentArgs
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import viewmodel.AssistedViewModelFactory
import app.webview.WebViewViewModel
import app.webviewconfig.HttpRequest
import auth.cookie.CookieRefresher
import booking.lookup.BookingLookup

/**
 * Looks up the manage-booking request for a PNR, using the last name from the fragment args, and
 * reports each outcome as a one-shot ManageBookingEvent event.
 */
class ManageBookingViewModel(
    private val args: ManageBookingFragmentArgs,
    private val getManageBookingRequestInteractor: BookingLookup,
    private val schedulers: DispatcherProvider,
    private val refreshSoldaTorIfNeeded: CookieRefresher,
    private val triggerRefreshInteractor: SyncCoordinator,
    prepareHttpRequestInteractor: PrepareHttpRequestInteractor,
) : WebViewViewModel(prepareHttpRequestInteractor, schedulers) {
    /**
     * Only postEvent writes here; observers get the read-only events view below.
     */
    private val mutableEvents = MutableLiveData<PublishEvent<ManageBookingEvent>>()
    val events: LiveData<PublishEvent<ManageBookingEvent>> = mutableEvents

    /**
     * Holds the running retrieveBooking or submitPost chain, so only the newest of them can post
     * UrlSuccess or UrlFailure.
     */
    private var subscription: Disposable? = null

    fun retrieveBooking(pnr: String) {
        getLoading().setValue(true)
        // Cancels an earlier lookup or post so its late result cannot overwrite this one.
        subscription?.dispose()
        subscription =
            getManageBookingRequestInteractor.lookupBooking(pnr, args.lastName)
                .flatMap { prepareRequestAfterRefresh(it) }
                .observeOn(schedulers.mainThread)
                .subscribe(
                    {
                        // Runs only after both the lookup and the refresh succeed, and it carries
                        // the looked-up request unchanged.
                        postEvent(ManageBookingEvent.UrlSuccess(it))
                    },
                    {
                        // Failures from either the lookup or the refresh land here; a null message
                        // becomes an empty string.
                        postEvent(ManageBookingEvent.UrlFailure(it.message ?: ""))
                    },
                )
    }

    private fun postEvent(event: ManageBookingEvent) {
        // setValue must run on the main thread, and each caller first switches to
        // schedulers.mainThread.
        mutableEvents.setValue(PublishEvent(event))
    }

    fun refreshManageBookings() {
        // Sync runs on schedulers.networkIO and only logs its result, so no event reaches the UI.
        // Its disposable goes to the base class, so it neither cancels nor is cancelled by
        // subscription.
        triggerRefreshInteractor.observeSync(SyncTrigger.MANAGE_MY_BOOKING)
            .subscribeOn(schedulers.networkIO)
            .subscribe({ Logger.log("Trips refreshed successfully") }, {
                Logger.log("Trips refresh failed: ${it.localizedMessage}")
            }).also { addDisposable(it) }
    }

    /**
     * Emits httpRequest only after refresh completes; if the refresh fails, the error replaces the
     * request.
     */
    private fun prepareRequestAfterRefresh(httpRequest: HttpRequest): Single<HttpRequest> =
        refreshSoldaTorIfNeeded.refresh().andThen(Single.just(httpRequest))

    fun refreshProfileAndNotify() {
        refreshSoldaTorIfNeeded.refresh()
            .observeOn(schedulers.mainThread)
            .subscribe({
                // Tells observers to reload the page now that the refresh has finished.
                postEvent(ManageBookingEvent.ReloadWebView)
            }, {
                postEvent(ManageBookingEvent.UrlFailure(it.message ?: ""))
            }).also { addDisposable(it) }
    }

    fun submitPost(url: String, postData: String?) {
        // A null postData does nothing: no loading flag, no event, and the running subscription is
        // kept.
        postData?.let { data ->
            val post = HttpRequest.Post(url, data.toByteArray())

            getLoading().setValue(true)
            subscription?.dispose()
            subscription =
                refreshSoldaTorIfNeeded.refresh()
                    .observeOn(schedulers.mainThread)
                    .subscribe({
                        // The post was built before the refresh and is emitted only after the
                        // refresh succeeds. For example, data "a=1" is sent as its bytes.
                        postEvent(ManageBookingEvent.UrlSuccess(post))
                    }, {
                        postEvent(ManageBookingEvent.UrlFailure(it.message ?: ""))
                    })
        }
    }

    override fun onCleared() {
        // Cancels an unfinished retrieveBooking or submitPost chain.
        subscription?.dispose()
    }

    /**
     * Each instance is created with the fragment args, which supply args.lastName for lookups.
     */
    interface Factory : AssistedViewModelFactory<ManageBookingViewModel, ManageBookingFragmentArgs>
}
