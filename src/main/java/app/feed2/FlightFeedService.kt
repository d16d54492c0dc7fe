/*
 * Polls a flight feed for the current map area, keeps the latest flights in one map keyed by
 * unique id, and builds aircraft and airport markers and fetched images from them for a map
 * screen. scheduleFeed decides whether to send a request now, postpone it on the main-thread
 * handler, or skip it. A request launches requestFeedWithRetry on feedScope, and
 * processFeedResponse then merges the result under feedMutex and notifies listeners on the sender
 * context while holding lock. isFeedInProgress, lastSuccessAt and requestStartedAt are shared
 * between scheduling and completion and control when the next request may go out. Image downloads
 * run on a four-thread pool, and every callback is delivered on the main thread.
 */
package app.feed2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.collection.LruCache
import app.estimations.EstimationsSetting
import app.feed.FeedDataHolder
import app.feed.FeedRequestOptions
import app.feed.FeedSettings
import app.feed2.FlightMapController.FlightMapPanel.BitmapLoadListener
import app.feed2.FlightMapController.FlightMapPanel.TrailImageCallback
import app.feedmodel.FeedBundle
import app.feedmodel.FeedListener
import app.feedmodel.FeedRequestListener
import app.filters.FilterList
import app.filters.FlightFilterSpec
import app.grpc2.FlightFeedSource
import app.markers.AircraftMarker
import app.markers.AirportMarker
import app.markers.IconOptions
import app.mobilesettings.MobileSettingsProvider
import app.mobilesettings.RefreshMobileSettingsUseCase
import app.timing.ChannelPair
import app.timing.Clock
import app.tracking.net.FrameTicker
import app.tracking.net.SearchRequest
import app.tracking.net.Sentinel
import com.dalrevio.sdk.internal.entity.AirportData
import com.dalrevio.sdk.internal.stuff.AirportLoader
import com.dalrevio.sdk.internal.stuff.ConfigFlags
import com.rentedor.models.entity.AircraftGroup
import com.rentedor.models.entity.FlightData
import com.rentedor.models.entity.FlightLatLngBounds
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * context and sharedPreferences are used only during construction: the preferences receive a
 * one-time install id, and the context supplies display metrics, airports, the icon loader and
 * ConfigFlags.
 */
class FlightFeedService(
    context: Context,
    val grpcFeedProvider: FlightFeedSource,
    val clock: Clock,
    val mobileSettingsProvider: MobileSettingsProvider,
    val refreshMobileSettingsUseCase: RefreshMobileSettingsUseCase,
    val coroutineContextProvider: ChannelPair,
    sharedPreferences: SharedPreferences
) {
    interface ImageFetchCallback {
        fun onImageFetched(bitmap: Bitmap?, flightId: String)
    }

    /**
     * scheduleFeed cancels this job before launching a new one, and cancelFeed cancels it only
     * when it is the call that clears isFeedInProgress.
     */
    var feedJob: Job? = null
    /**
     * Runs ImageFetchTask downloads and also the SearchRequest started by restartFlightRequest, so
     * the two kinds of work share these four threads.
     */
    val imageExecutor: ExecutorService
    val requestClient: HttpRequestClient
    val singleThreadExecutor: ExecutorService
    /**
     * Backed by a one-thread executor with a two-slot queue, so at most one feed coroutine step
     * runs at a time.
     */
    val feedScope: CoroutineScope
    val imageScope: CoroutineScope
    /**
     * Guards flightsByUniqueId in fetchCachedFlight, the clear in updateFeedSettings and
     * applyFeedUpdate.
     */
    val feedMutex = Mutex()
    /**
     * Starts with both corners at 0,0, and scheduleFeed will not send anything until
     * boundingBox.isSet() returns true.
     */
    var boundingBox: FlightLatLngBounds
    /**
     * Minimum gap after requestStartedAt before the next launch. For example, with 2000 and 500 ms
     * elapsed, the coroutine first waits 1500 ms.
     */
    var delayBaseMs: Long = 0
    var estimationsEnabled: Boolean = false
    /**
     * A non-forced scheduleFeed call within this many ms of lastSuccessAt does nothing.
     */
    var feedIntervalMs: Long = 0
    /**
     * Recomputed as 0 or 1 after every merge and passed to the icon loader and to airport bundles.
     */
    var feedLimitLevel: Int = 0
    /**
     * updateFeedSettings replaces only estimatedMaxAgeSec through copy and keeps every other flag
     * as set here.
     */
    var feedSettings: FeedSettings = FeedSettings(
        true,
        true,
        true,
        true,
        true,
        14400,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true
    )
    var feedSettingsReady: Boolean = false
    var feedStartedAt: Long = 0
    var flightFilter: String? = null
    /**
     * Set just before a request is launched and cleared on success, on failure or by cancelFeed.
     * While it is set, scheduleFeed will not launch a second request.
     */
    val isFeedInProgress = AtomicBoolean(false)
    var refreshIntervalSec: Int = 0
    val requestOptions: FeedRequestOptions = FeedRequestOptions(0)
    /**
     * Despite the name, this is written when a response has been processed, and scheduleFeed
     * measures delayBaseMs from it.
     */
    val requestStartedAt = AtomicLong(0)
    var responseHandler: FrameTicker? = null
    var settingsSnapshot: FilterList? = null
    /**
     * Written after failures as well as successes, so a failed request also restarts the interval
     * and the 1000 ms window in scheduleFeed.
     */
    val lastSuccessAt = AtomicLong(0)
    /**
     * When true, requests carry no bounds and an interval of 0, and fillAirports raises the
     * airport cap to 999.
     */
    var showAllAirports: Boolean = false
    var currentFeedRequest: SearchRequest? = null
    var estimatesEnabled: Boolean = false

    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val aircraftIconLoader: VehicleImageLoader
    /**
     * A single instance, so removeCallbacks can drop a pending postponed trigger before a new one
     * is posted.
     */
    val delayedFeedTrigger = DelayedFeedTrigger()
    val flightsByUniqueId: HashMap<String, FlightData> = HashMap()
    val feedListeners: ArrayList<FeedListener> = ArrayList()
    /**
     * Held while listeners are iterated in processFeedResponse and on the failure path of
     * requestFeedWithRetry.
     */
    val lock = Any()
    /**
     * Keyed by the string form of the URL's hashCode. LruCache counts each entry as one by
     * default, so at most 20 bitmaps are kept.
     */
    val bitmapCache: LruCache<String, Bitmap>

    var airports: ArrayList<AirportData> = ArrayList()
    /**
     * Read once from ConfigFlags. It raises refreshIntervalSec to 500 and the flight-count
     * threshold for limit level 0 from 180 to 500.
     */
    val useLowLatency: Boolean
    var maxAirportMarkers: Int
    var lastZoom: Float = -1.0f

    /**
     * Re-enters scheduleFeed as a forced call. By the time it runs, at least 1200 ms have usually
     * passed since lastSuccessAt, so it falls through to the send branch.
     */
    inner class DelayedFeedTrigger : Runnable {
        override fun run() {
            DebugLog.log("DELAYED FEED TRIGGER")
            this@FlightFeedService.scheduleFeed(true)
        }
    }

    /**
     * Downloads and decodes on an imageExecutor thread and hands the result to the main thread. On
     * a timeout or IO error the callback still runs, with a null bitmap.
     */
    inner class ImageFetchTask(
        val url: String,
        val imageId: String,
        val flightId: String,
        val callback: BitmapLoadListener
    ) : Runnable {
        override fun run() {
            try {
                DebugLog.log("DefaultRequestClient: (stream) " + url)
                val connection =
                    FirebasePerfUrlConnection.instrument(
                        URL(url).openConnection()
                    ) as HttpURLConnection
                connection.setRequestProperty(
                    "User-Agent",
                    "Cysatix24SDK/30016226 " + System.getProperty("http.agent")
                )
                // Connect and read each get up to 90 seconds, so a stalled download can hold one
                // of the four pool threads that long.
                connection.connectTimeout = 90000
                connection.readTimeout = 90000
                val bitmap = try {
                    val inputStream = HttpRequestClient.wrapStream(connection.inputStream)
                    inputStream.use {
                        connection.getResponseCode()
                        BitmapFactory.decodeStream(it)
                    }
                } finally {
                    connection.disconnect()
                }

                // The cache write and the callback run together on the main thread, and only
                // non-null bitmaps are cached. decodeStream yields null for data it cannot decode,
                // and the callback still receives that null.
                mainHandler.post {
                    if (bitmap != null) {
                        bitmapCache.put(imageId, bitmap)
                    }
                    callback.onImageFetched(bitmap, flightId)
                }
            } catch (_: SocketTimeoutException) {
                DebugLog.log("Getting image failed Request time out " + flightId + " " + url)
                mainHandler.post { callback.onImageFetched(null, flightId) }
            } catch (_: IOException) {
                DebugLog.log("Getting image failed Request failed " + flightId + " " + url)
                mainHandler.post { callback.onImageFetched(null, flightId) }
            }
        }
    }

    init {
        // The install id is generated only when none is stored, so it survives later
        // constructions.
        if (sharedPreferences.getString("PREF_INSTALL_UUID", null) == null) {
            sharedPreferences.edit().putString(
                "PREF_INSTALL_UUID",
                UUID.randomUUID().toString()
            ).apply()
        }
        // One thread plus a queue of two: a fourth pending task is rejected, and the handler below
        // only logs it, so that task never runs.
        val executor = ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>(2)
        )
        executor.setRejectedExecutionHandler { _, threadPoolExecutor ->
            DebugLog.log("FEED :: Rejected, queue full! " + threadPoolExecutor.queue.size)
        }
        val metrics = DisplayMetrics()
        val width: Int
        val height: Int
        (context.getSystemService("window") as WindowManager)
            .getDefaultDisplay().getMetrics(metrics)
        width = metrics.widthPixels
        height = metrics.heightPixels
        // Airport marker budget scales with the physical screen area in inches
        maxAirportMarkers =
            ((width / metrics.xdpi) * (height / metrics.ydpi) * 2.5f).toInt()
        airports = AirportLoader.getAirportList(context)
        aircraftIconLoader = VehicleImageLoader(context)
        // The shared ConfigFlags is created lazily with the application context if no instance
        // exists yet.
        if (ConfigFlags.instance == null) {
            ConfigFlags.instance = ConfigFlags(context.getApplicationContext())
        }
        useLowLatency = ConfigFlags.instance.enabled
        imageExecutor = Executors.newFixedThreadPool(4)
        requestClient = HttpRequestClient()
        singleThreadExecutor = Executors.newSingleThreadExecutor()
        boundingBox = FlightLatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
        feedScope = CoroutineScope(
            Job().plus(executor.asCoroutineDispatcher())
        )
        imageScope = CoroutineScope(
            Job().plus(imageExecutor.asCoroutineDispatcher())
        )

        DebugLog.log("CysatixServiceProxy created")
        bitmapCache = LruCache<String, Bitmap>(20)
    }

    /**
     * Returns false for a null id or a flight that is not cached. Otherwise it copies the cached
     * values into the caller's object while holding the mutex and returns true.
     */
    suspend fun fetchCachedFlight(flightId: String?, targetFlight: FlightData): Boolean {
        if (flightId == null) {
            return false
        }
        feedMutex.lock()
        try {
            val cachedFlight: FlightData? = flightsByUniqueId.get(flightId)
            if (cachedFlight == null) {
                return false
            }
            targetFlight.copy(cachedFlight)
        } finally {
            feedMutex.unlock()
        }
        return true
    }

    /**
     * Always posts a forced reschedule to the main thread, even when no feed was in progress to
     * cancel.
     */
    fun cancelFeed() {
        if (this.isFeedInProgress.compareAndSet(true, false)) {
            feedJob?.cancel()
        }
        mainHandler.post(object : Runnable {
            override fun run() {
                this@FlightFeedService.scheduleFeed(true)
            }
        })
    }

    /**
     * Delivers the tick to listeners on the main thread.
     */
    fun notifyFeedTick(elapsed: Long) {
        mainHandler.post(object : Runnable {
            override fun run() {
                this@FlightFeedService.notifyFeedUpdate(elapsed)
            }
        })
    }

    private fun notifyFeedUpdate(elapsed: Long) {
        for (listener in feedListeners) {
            listener.onTick(elapsed)
        }
    }

    /**
     * The caller must hold feedMutex, as applyFeedUpdate does. A known flight is updated in place
     * only when the incoming timestamp is strictly newer (existing 100 and incoming 100 leaves it
     * unchanged), so objects shared from this map see the new values.
     */
    fun mergeFeedResponse(response: FeedDataHolder) {
        val feed = response.flights
        for (entry in feed.entries) {
            val flightData = entry.value
            val existing: FlightData? = flightsByUniqueId[entry.key]
            if (existing != null) {
                if (flightData.timestamp > existing.timestamp) {
                    existing.copy(flightData)
                    existing.isMatchingFilters = flightData.isMatchingFilters
                }
            } else {
                flightsByUniqueId[entry.key] = flightData
            }
        }
        // Drop flights that are no longer part of the latest feed
        for (key in flightsByUniqueId.keys - feed.keys) {
            flightsByUniqueId.remove(key)
        }
    }

    /**
     * Adds airports in list order that lie inside the bounds until maxAirportMarkers is reached.
     * Once showAllAirports has set the cap to 999, the cap stays there even if showAllAirports is
     * later turned off.
     */
    fun fillAirports(bundle: FeedBundle, bounds: FlightLatLngBounds) {
        val airports = bundle.airportMarkers
        bundle.limitLevel = this.feedLimitLevel
        if (showAllAirports) {
            maxAirportMarkers = 999
        }
        var count = 0
        for (airport in this.airports) {
            if (count < maxAirportMarkers && bounds.contains(airport.pos)) {
                val airportMarker = AirportMarker(airport)
                airports.put(airportMarker.id, airportMarker)
                count++
            }
        }
    }

    /**
     * The clear of cached flights is queued on feedScope and runs later, while the field updates
     * below take effect at once on the calling thread.
     */
    fun updateFeedSettings(fr24SettingsEstimations: EstimationsSetting, estimations: Boolean) {
        feedScope.launch {
            feedMutex.lock()
            try {
                flightsByUniqueId.clear()
            } finally {
                feedMutex.unlock()
            }
        }
        this.feedSettingsReady = true
        this.estimationsEnabled = estimations
        // Sent as the interval argument of each request unless showAllAirports is true.
        this.refreshIntervalSec = 300
        if (useLowLatency) {
            this.refreshIntervalSec = 500
        }
        val seconds = 300
        var interval = seconds
        // DISABLED keeps the 300-second default, and each other setting maps to its minute count
        // in seconds; MIN_30, for example, gives 1800.
        when (fr24SettingsEstimations) {
            EstimationsSetting.DISABLED -> {}
            EstimationsSetting.MIN_15 -> interval = 60 * 15
            EstimationsSetting.MIN_30 -> interval = 60 * 30
            EstimationsSetting.MIN_60 -> interval = 60 * 60
            EstimationsSetting.MIN_120 -> interval = 7200
            EstimationsSetting.MIN_240 -> interval = 14400
        }
        val old = this.feedSettings
        val copy = old.copy(estimatedMaxAgeSec = interval)
        this.feedSettings = copy
    }

    /**
     * Walks the cached flights in HashMap order and counts only flights that produced a marker.
     * The count is checked after each flight, so a maxAircraft of zero or less still allows one
     * marker.
     */
    fun fillAircraftIcons(selectedFlightId: String, bundle: FeedBundle, maxAircraft: Int) {
        val aircraftMarkers = bundle.aircraftMarkers
        var aircraftCount = 0
        for (flightData in flightsByUniqueId.values) {
            val isSelected = selectedFlightId.contentEquals(flightData.uniqueID)
            val currentLimit = this.feedLimitLevel
            val heading = flightData.heading
            val imageId = AircraftImagePath.getImagePath(heading, flightData.aircraftGroup)
            val options = IconOptions()
            val imageBitmap =
                aircraftIconLoader.loadVehicleBitmap(imageId, isSelected, options, currentLimit)
            val marker: AircraftMarker?
            if (imageBitmap != null) {
                // EC aircraft also try an image id with "B" appended. If that lookup fails, the
                // marker keeps only its primary icon. A flight with no primary bitmap gets no
                // marker at all.
                if (flightData.aircraftGroup != AircraftGroup.EC) {
                    marker = AircraftMarker(flightData, imageBitmap, options)
                } else {
                    val alternateImageId = "${imageId}B"
                    val alternateBitmap = aircraftIconLoader.loadVehicleBitmap(
                        alternateImageId,
                        isSelected,
                        options,
                        currentLimit
                    )
                    marker = AircraftMarker(flightData, imageBitmap, options)
                    if (alternateBitmap != null) {
                        marker.alternateIcon = BitmapDescriptorFactory.fromBitmap(alternateBitmap)
                    }
                }
                marker.heading = heading
            } else {
                marker = null
            }

            if (marker != null) {
                aircraftMarkers.put(flightData.uniqueID, marker)
                aircraftCount++
            }
            if (aircraftCount >= maxAircraft) {
                break
            }
        }
    }

    /**
     * A cache hit still reaches the callback through a main-thread post, and a miss queues a
     * download, so the result never arrives synchronously.
     */
    fun fetchImage(url: String, flightId: String, imageFetcherCallback: BitmapLoadListener) {
        val imageId = url.hashCode().toString()
        val cachedBitmap: Bitmap? = bitmapCache.get(imageId)
        if (cachedBitmap == null) {
            imageExecutor.execute(ImageFetchTask(url, imageId, flightId, imageFetcherCallback))
            return
        }
        mainHandler.post {
            imageFetcherCallback.onImageFetched(
                cachedBitmap,
                flightId
            )
        }
    }

    /**
     * Interrupts the previous request's worker thread if it is still alive, then runs the new
     * request on imageExecutor.
     */
    fun restartFlightRequest(
        query: String,
        url: String,
        sentinel: Sentinel?,
        listener: FeedRequestListener?
    ) {
        if (currentFeedRequest != null) {
            val worker: Thread? = currentFeedRequest!!.workerThread
            if (worker != null && worker.isAlive()) {
                worker.interrupt()
            }
        }
        val request = SearchRequest(
            query,
            sentinel,
            requestClient,
            url,
            listener
        )
        currentFeedRequest = request
        imageExecutor.execute(request)
    }

    /**
     * Chooses one of three paths. A forced call within 1000 ms of the last response is postponed:
     * at 300 ms, the trigger fires after 900 ms. A non-forced call inside feedIntervalMs is
     * ignored. Any other call sends a request only if none is in progress.
     */
    fun scheduleFeed(ignoreDelay: Boolean) {
        val time = clock.nowMillis()
        val sinceLastSuccess = time - lastSuccessAt.get()
        // A forced request right after the previous one is postponed instead of sent at once
        if (ignoreDelay && sinceLastSuccess <= 1000) {
            DebugLog.log("DELAYED FEED SCHEDULED")
            mainHandler.removeCallbacks(delayedFeedTrigger)
            mainHandler.postDelayed(delayedFeedTrigger, 1200 - sinceLastSuccess)
        } else if (sinceLastSuccess < feedIntervalMs && !ignoreDelay) {
        } else if (!this.isFeedInProgress.get()) {
            DebugLog.log("Feed request triggered , last successful feed request was " + sinceLastSuccess + " ms ago")
            // Returns before setting isFeedInProgress, so a later call can still send once the box
            // has been set.
            if (!boundingBox.isSet()) {
                DebugLog.log("Bounding box is not set!")
                return
            }
            // Set on the calling thread before the launch, so a second call that arrives before
            // the coroutine starts already sees a request in progress.
            this.isFeedInProgress.set(true)
            val sinceRequest = clock.nowMillis() - requestStartedAt.get()
            var delayBeforeRequest: Long = 0
            if (sinceRequest < delayBaseMs) {
                delayBeforeRequest = delayBaseMs - sinceRequest
            }

            feedJob?.cancel()
            feedJob = feedScope.launch {
                if (delayBeforeRequest > 0) {
                    delay(delayBeforeRequest)
                }
                requestFeedWithRetry()
            }
        }
    }

    /**
     * Makes one request from the current bounds, filter, settings and options. Success goes
     * through processFeedResponse. Any other exception clears the in-progress flag, stamps
     * lastSuccessAt and reports onFailed to listeners.
     */
    suspend fun requestFeedWithRetry() {
        try {
            val bounds: FlightLatLngBounds?
            if (showAllAirports) {
                bounds = null
            } else {
                bounds = boundingBox
            }
            val filter = flightFilter
            val filterList = settingsSnapshot
            val response = grpcFeedProvider.fetchFlights(
                bounds,
                if (showAllAirports) 0 else refreshIntervalSec,
                if (filter != null && filter.length > 0) arrayOf(filter) else null,
                showAllAirports,
                if (filterList != null) FlightFilterSpec.FlightFilterBuilder(
                    filterList
                ) else null,
                feedSettings,
                requestOptions
            )
            processFeedResponse(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            isFeedInProgress.set(false)
            lastSuccessAt.set(clock.nowMillis())
            withContext(coroutineContextProvider.sender) {
                synchronized(lock) {
                    for (listener in feedListeners) {
                        listener.onFailed(e)
                    }
                }
            }
        }
    }

    /**
     * Loads the bitmaps synchronously on the calling thread and delivers them on the main thread.
     * The shadow bitmap is looked up only for EC aircraft and is otherwise null.
     */
    fun fetchFlightBitmaps(
        selected: Boolean,
        currentFlightData: FlightData,
        flightBitmapCallback: TrailImageCallback
    ) {
        val trailBitmap: Bitmap? = aircraftIconLoader.loadVehicleBitmap(
            AircraftImagePath.getImagePath(
                currentFlightData.heading,
                currentFlightData.aircraftGroup
            ), selected, IconOptions(), feedLimitLevel
        )
        val trailShadowBitmap: Bitmap? = if (currentFlightData.aircraftGroup == AircraftGroup.EC) {
            aircraftIconLoader.loadVehicleBitmap(
                "${
                    AircraftImagePath.getImagePath(
                        currentFlightData.heading,
                        currentFlightData.aircraftGroup
                    )
                }B", selected, IconOptions(), feedLimitLevel
            )
        } else {
            null
        }
        mainHandler.post { flightBitmapCallback.onFlightBitmaps(trailBitmap, trailShadowBitmap) }
    }

    /**
     * The merge finishes before the timestamps and the flag are updated. Listeners receive the
     * response's own flight map, not the merged cache.
     */
    suspend fun processFeedResponse(response: FeedDataHolder) {
        applyFeedUpdate(response)
        this.isFeedInProgress.set(false)
        this.requestStartedAt.set(clock.nowMillis())
        this.lastSuccessAt.set(clock.nowMillis())
        withContext(coroutineContextProvider.sender) {
            synchronized(lock) {
                for (listener in feedListeners) {
                    listener.onLoaded(response.flights)
                }
            }
        }
    }

    /**
     * With 300 cached flights after the merge, the limit level is 1 normally and 0 when
     * useLowLatency is on, because of the 500 threshold.
     */
    suspend fun applyFeedUpdate(response: FeedDataHolder) {
        feedMutex.withLock {
            mergeFeedResponse(response)
            this.feedLimitLevel = 1
            if (useLowLatency) {
                if (flightsByUniqueId.size <= 500) {
                    this.feedLimitLevel = 0
                }
            } else if (flightsByUniqueId.size <= 180) {
                this.feedLimitLevel = 0
            }
        }
    }
}
