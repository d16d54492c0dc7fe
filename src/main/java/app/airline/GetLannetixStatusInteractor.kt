/*
 * Polls the connection status for the flight of the current bound, in a loop that schedules
 * itself. Each check ends by pushing a delay into a shared flow, and that delay feeds back into
 * the start of the pipeline to time the next check. A check runs only while the bound is boarding
 * or in flight and the flight number code matches an entry in the feature-flag URL list. The
 * status comes from the remote data source in steps: flight data, then device info, then either a
 * connect call or session info.
 */
package app.airline

import app.flight.bounds.GetCurrentBoundInteractor
import app.flight.phase.BoundPhaseMapper
import app.config2.FeatureFlags2
import app.lannetix.LannetixConnectionStatus
import app.lannetix.LannetixConnectionStatus.BookableNow
import app.lannetix.LannetixConnectionStatus.InternetUnavailable
import app.lannetix.LannetixConnectionStatus.NotConnected
import app.lannetix.LannetixConnectionStatus.Online
import app.lannetix.LannetixConnectionStatus.Wait
import app.lannetix.LannetixWaitState.new
import app.lannetix.LannetixWaitState.transparent
import app.lannetix.LannetixWaitState.wait
import app.util.orFalse
import configuration.RemoteDataSource
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import flight.model.FlightPhase

class GetLannetixStatusInteractor(
    private val boundPhaseMapper: BoundPhaseMapper,
    private val featureConfig: FeatureFlags2,
    private val lannetixRepository: RemoteDataSource,
    private val getCurrentBoundInteractor: GetCurrentBoundInteractor,
) {
    // Carries the delay before the next status check.
    private val eventChannel = MutableSharedFlow<Duration>()

    /**
     * The first check runs at once through the zero delay. mapLatest lets a newer delay cancel one
     * still waiting, and flatMapLatest drops the previous bound subscription on each tick.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<LannetixConnectionStatus> = eventChannel
        .onStart { emit(0.seconds) }
        .mapLatest { delay(it) }
        .flatMapLatest { getCurrentBoundInteractor() }
        .filterNotNull()
        .map { bound ->
            val bookings = bound.flightBookings
            val boundPhase = boundPhaseMapper.map(bookings)
            // Only the boarding and in-flight phases yield a flight, taken from the bookings at
            // the index the mapper returns. Any other phase schedules a recheck in one minute.
            when(boundPhase.phase) {
                FlightPhase.BOARDING, FlightPhase.INFLIGHT -> bookings[boundPhase.index].flight
                else -> null.also { eventChannel.emit(ONE_MINUTE) }
            }
        }
        .filterNotNull()
        .filter { it.hasLannetix.orFalse() }
        .map { flight ->
            featureConfig.LANNETIX_FAPI_URLS.list
                .firstOrNull { it.code.equals(other = flight.flightNumber.code, ignoreCase = true) }
                .also { if (it == null) eventChannel.emit(ONE_MINUTE) }
        }
        .filterNotNull()
        .map { getLannetixStatus(it.url) }
        .retryWhen { _,_ ->
            emit(NotConnected)
            // Any failure emits NotConnected, waits thirty seconds and then resubscribes, which
            // restarts the loop with an immediate check.
            delay(THIRTY_SECONDS)
            // Returning true retries on every failure, with no limit on attempts.
            true
        }

    /**
     * When the flight data reports no internet, this returns InternetUnavailable with a one-minute
     * recheck, so device info is fetched only when internet is available.
     */
    private suspend fun getLannetixStatus(fapiBaseUrl: String): LannetixConnectionStatus {
        val flightData = lannetixRepository.getFlightData(fapiBaseUrl)
        if (!flightData.internetAvailable)  {
            eventChannel.emit(ONE_MINUTE)
            return InternetUnavailable
        }
        val deviceInfo = lannetixRepository.getDeviceInfo()
        return when(deviceInfo.status) {
            new -> {
                // A returned connect result means InternetUnavailable and a one-minute recheck; no
                // result means Wait and a ten-second recheck.
                lannetixRepository.connect()?.let {
                    eventChannel.emit(ONE_MINUTE)
                    InternetUnavailable
                } ?: run {
                    eventChannel.emit(TEN_SECONDS)
                    Wait
                }
            }
            wait -> {
                eventChannel.emit(TEN_SECONDS)
                Wait
            }
            transparent -> {
                // A session that does not exist yet gives BookableNow and an existing one gives
                // Online. Both recheck after one minute.
                lannetixRepository.getSessionInfo()
                    .takeIf { !it.sessionExists }
                    ?.run {
                        eventChannel.emit(ONE_MINUTE)
                        BookableNow
                    } ?: run {
                        eventChannel.emit(ONE_MINUTE)
                        Online
                    }
            }
        }
    }

    companion object {
        private val ONE_MINUTE = 1.minutes
        private val THIRTY_SECONDS = 30.seconds
        private val TEN_SECONDS = 10.seconds
    }
}
