/*
 * Drives a map screen that shows live flights and airports, plus a detail panel for one selected
 * flight, behind the FlightMapApi interface. FlightMapController is a thin front: its lifecycle
 * and API methods bind views into the nested FlightMapPanel and forward calls to it, and the panel
 * owns all map state, the feed service and the current selection. Once the map and settings are
 * ready, setupMap registers the panel's feed listener and starts the refresh runnable. Each feed
 * update then triggers a marker fetch, and markersCallback merges the result into the map, while
 * onFrame moves airborne markers between updates. Tapping a flight marker clears the old selection
 * and fetches the new flight, and clearSelection undoes every trace of a selection. onCreateView
 * must run before onCreate and the other panel methods, because the panel's views are lateinit
 * fields that are only set there.
 */
package app.feed2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import auth.ApiKeyProvider
import callbacks.FlightIdSearchCallback
import text.StringUtils
import com.dalrevio.sdk.internal.entity.SearchResponse
import callbacks.SearchCallback
import listeners.FeedRequestListener
import listeners.FlightCallback
import app.feed2.FlightSearchCallback
import callbacks.SdkInitializationCallback
import com.dalrevio.sdk.entity.FR24Flight
import com.dalrevio.sdk.entity.FR24FlightPanelStyle
import com.dalrevio.sdk.internal.entity.CabData
import com.dalrevio.sdk.internal.stuff.GeoUtils
import com.dalrevio.sdk.internal.stuff.MapUtils
import com.dalrevio.sdk.internal.stuff.TrailColors
import com.dalrevio.sdk.internal.stuff.UnitConverter
import com.dalrevio.sdk.internal.stuff.ViewStyler
import com.dalrevio.sdk.internal.widget.CenteredTextView
import com.rentedor.models.entity.FeedSelectedFlightInfo
import com.rentedor.models.entity.FlightData
import com.rentedor.models.entity.FlightLatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import app.timing.Clock
import core.CoroutineContextProvider
import feed.FeedListener
import feed.FlightIconCallback
import feed.MarkersCallback
import feed.MarkersResult
import filters.FilterGroup
import grpc.GrpcFeedProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import markers.AirportMarker
import markers.FlightMarker
import sdk.AltitudeUnitSetting
import sdk.EstimationsSetting
import sdk.FlightMapApi
import sdk.MapType
import sdk.PhotoSource
import sdk.R
import sdk.SpeedUnitSetting
import settings.MobileSettingsProvider
import settings.RefreshMobileSettingsUseCase
import tasks.FeedRefreshRunnable
import tasks.FlightSearchParser
import tasks.TrailRequestTask
import java.io.InputStream
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Main component, managing the map, flight details panel,
 * search and flight requests
 */
class FlightMapController(
    context: Context,
    mobileSettingsProvider: MobileSettingsProvider,
    apiKeyProvider: ApiKeyProvider,
    grpcFeedProvider: GrpcFeedProvider,
    clock: Clock,
    refreshMobileSettingsUseCase: RefreshMobileSettingsUseCase,
    coroutineContextProvider: CoroutineContextProvider,
    sharedPreferences: SharedPreferences
) : FlightMapApi {

    /**
     * Built eagerly from the constructor dependencies. The panel in turn creates its own
     * FlightFeedService, so each controller works with a single feed service through this one
     * panel.
     */
    val panel =
        FlightMapPanel(context, mobileSettingsProvider, apiKeyProvider, grpcFeedProvider, clock, refreshMobileSettingsUseCase, coroutineContextProvider, sharedPreferences)

    /**
     * Start a search for a flight number
     * @param searchCallback Callback when the search is complete.
     */
    override fun searchFlight(flightNumber: String, searchCallback: FlightSearchCallback) {
        // Input checks, error posting and the request itself live in FlightMapPanel.searchFlight,
        // which rejects numbers shorter than three characters.
        panel.searchFlight(flightNumber, searchCallback)
    }

    /**
     * Inflates the panel layout and binds its views
     */
    fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): RelativeLayout {

        // Inflated with attachToRoot set to false, so the caller has to add the returned layout to
        // its parent.
        val rl = inflater.inflate(R.layout.layout_map_panel, group, false) as RelativeLayout

        // Every lateinit view of the panel is assigned in this block, so this method must run
        // before onCreate, resetPanel or any panel method that reads a view.
        panel.mapView = rl.findViewById(R.id.map)
        panel.poweredBy = rl.findViewById(R.id.powered_by_image)

        panel.smallCabSizeAnchor = rl.findViewById(R.id.small_cab_size_anchor)
        panel.toolbarBackground = rl.findViewById(R.id.toolbar_background)
        panel.topLeftBlock = rl.findViewById(R.id.top_left_block)
        panel.topRightBlock = rl.findViewById(R.id.top_right_block)
        panel.bottomLeftBlock = rl.findViewById(R.id.bottom_left_block)
        panel.bottomRightBlock = rl.findViewById(R.id.bottom_right_block)

        panel.txtFlightNum = rl.findViewById(R.id.flight_number)
        panel.tagCallSign = rl.findViewById(R.id.tag_call_sign)
        panel.tagAircraftType = rl.findViewById(R.id.tag_aircraft_type)

        panel.txtAirline = rl.findViewById(R.id.airline)
        panel.txtAirlineOperated = rl.findViewById(R.id.airline_operated_by)

        panel.txtFromIata = rl.findViewById(R.id.from_iata)
        panel.txtFromCity = rl.findViewById(R.id.from_city)
        panel.txtToCity = rl.findViewById(R.id.to_city)
        panel.txtToIata = rl.findViewById(R.id.to_iata)

        panel.imgLargePlane = rl.findViewById(R.id.large_plane)
        panel.imgPhotoGradient = rl.findViewById(R.id.img_photo_gradient)
        panel.photoContainer = rl.findViewById(R.id.current_flight_photo_container)
        panel.frameCustomViewContainer = rl.findViewById(R.id.frame_custom_view_container)
        panel.imgPhoto = rl.findViewById(R.id.current_flight_photo)
        panel.txtCopyright = rl.findViewById(R.id.txt_photo_copyright)

        panel.txtAltitude = rl.findViewById(R.id.altitude)
        panel.txtSpeed = rl.findViewById(R.id.speed)
        panel.txtAltitudeTitle = rl.findViewById(R.id.altitude_title)
        panel.txtSpeedTitle = rl.findViewById(R.id.speed_title)

        panel.progressFlightContainer = rl.findViewById(R.id.progress_flight_container)
        panel.progressFlightBackground = rl.findViewById(R.id.progress_flight_background)
        panel.progressFlight = rl.findViewById(R.id.progress_flight)
        panel.imgProgressIcon = rl.findViewById(R.id.img_progress_icon)

        panel.txtTimeDeparted = rl.findViewById(R.id.time_departed)
        panel.txtTimeArriving = rl.findViewById(R.id.time_arriving)

        panel.txtAircraft = rl.findViewById(R.id.aircraft)
        panel.txtRegistration = rl.findViewById(R.id.registration)
        panel.txtRegistrationTitle = rl.findViewById(R.id.registration_title)
        panel.txtDivertingTo = rl.findViewById(R.id.driverting_to)

        panel.cab = rl.findViewById(R.id.cab)
        // The detail panel starts hidden. showSelectedFlight shows it when flightPanelEnabled is
        // true, and clearSelection hides it again.
        panel.cab.visibility = View.GONE
        return rl
    }

    /**
     * Called by the hosting class onPause()
     */
    fun onPause() {
        // While isPaused is set, marker clicks and RefreshTask do nothing.
        SdkLog.d("onPause")
        panel.isPaused = true
        val feedService = panel.flightFeedService
        SdkLog.d("Feedlistener removed")
        // Without the listener, onFrame stops moving markers and onFeedData stops fetching them;
        // setupMap adds the listener back.
        feedService.feedListeners.remove(panel.feedListener)

        val refreshService = panel.flightFeedService
        // The runnable is created if absent so it can be stopped even when the feed never started.
        // Clearing isRunning lets a later setupMap post it again, and removeCallbacks drops any
        // refresh already queued on the handler.
        val refreshRunnable = refreshService.refreshRunnable ?: FeedRefreshRunnable().also { refreshService.refreshRunnable = it }
        refreshRunnable.handler = refreshService.handler
        refreshRunnable.feedService = refreshService
        refreshRunnable.isRunning = false
        refreshRunnable.handler.removeCallbacks(refreshRunnable)

        // The MapView needs the host's lifecycle calls forwarded to it; this passes on the pause.
        panel.mapView.onPause()
    }

    /**
     * Saves the map and panel state
     */
    fun onSaveInstanceState(savedInstances: Bundle) {
        // These keys must match the ones FlightMapPanel.onCreate reads back; renaming a key on
        // only one side silently loses that value on restore.
        panel.mapView.onSaveInstanceState(savedInstances)
        savedInstances.putBoolean("isFollowPlane", panel.isFollowPlane)
        // Stores the unique flight ID if one is held. Otherwise it stores the marked flight ID, or
        // null when that is empty. setupMap fetches this flight again after a restore.
        savedInstances.putString("currentMarkedFlight", panel.currentMarkedFlight ?: panel.currentMarkedFlightId.takeIf { it.isNotEmpty() })
        savedInstances.putParcelable("flightPanelStyle", panel.flightPanelStyle)
        savedInstances.putParcelable("filterGroup", panel.filterGroup)
        // Enums are saved by name and restored with valueOf, so a saved name that no longer
        // matches a constant makes valueOf throw during onCreate.
        savedInstances.putString("settingsPhoto", panel.photoSource.name)
        savedInstances.putString("settingsEstimations", panel.estimationsSetting.name)
        savedInstances.putString("settingsMapType", panel.mapTypeSetting.name)
        savedInstances.putBoolean("settingsShowAirports", panel.showAirports)
        savedInstances.putBoolean("settingsShowMyLocation", panel.showMyLocation)
        savedInstances.putString("settingsAltitudeUnit", panel.altitudeUnitSetting.name)
        savedInstances.putString("settingsSpeedUnit", panel.speedUnitSetting.name)
        savedInstances.putBoolean("settingsFlightPanelEnabled", panel.flightPanelEnabled)
    }

    /**
     * Pass in a new API key to use.
     */
    fun setApiKey(apiKey: String) {
        // Replaces the key held by the panel's provider; nothing here restarts or refreshes the
        // feed.
        panel.apiKeyProvider.apiKey = apiKey
    }

    /**
     * Sets the map type
     * @param fr24SettingsMapType map type [MapType] option
     */
    fun setMapType(fr24SettingsMapType: MapType) {
        // The setting is stored first so setupMap can apply it if the map is not ready yet. If the
        // map already exists, the type is applied at once.
        panel.mapTypeSetting = fr24SettingsMapType
        val map = panel.googleMap ?: return
        // Any MapType not listed here, including TERRAIN, becomes the terrain map type; setupMap
        // uses the same mapping.
        map.mapType = when (fr24SettingsMapType) {
            MapType.NORMAL -> GoogleMap.MAP_TYPE_NORMAL
            MapType.SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
            MapType.HYBRID -> GoogleMap.MAP_TYPE_HYBRID
            else -> GoogleMap.MAP_TYPE_TERRAIN
        }
    }

    /**
     * Enables single flight mode: map and marker clicks are ignored and the live feed is not started
     */
    fun enableSingleFlightMode() {
        // Only the panel's flag is set here. onCreate copies it into the feed service once, so the
        // feed-side checks in setupMap and markersCallback see it only if this is called before
        // onCreate.
        panel.singleFlightMode = true
    }

    /**
     * Start a search for a flight id
     * @param callback Callback when the search is complete.
     */
    fun searchFlightId(flightId: String, callback: FlightIdSearchCallback?) {
        // Clearing first removes the old trail, panel content and airport highlight before the new
        // result arrives.
        panel.clearSelection()
        SdkLog.d("searchFlightId $flightId")
        val feedService = panel.flightFeedService
        val flightCallback = FlightByIdCallback(panel, callback)
        // The fetch runs in the feed service's flightScope. FlightByIdCallback receives the result
        // together with the panel and the optional caller callback, which may be null.
        feedService.flightScope.launch { feedService.fetchFlightByUniqueId(flightId, flightCallback) }
    }

    /**
     * Stores the callback notified about the SDK initialization
     */
    override fun setSdkInitializationCallback(sdkInitializationCallback: SdkInitializationCallback) {
        panel.sdkInitCallback = sdkInitializationCallback
    }

    /**
     * Whether the mobile settings have been loaded
     */
    override fun isInitialized(): Boolean = (panel.mobileSettingsProvider.mobileSettings?.timestamp ?: 0) > 0

    /**
     * Holds the map, the flight panel views and the selection state
     */
    class FlightMapPanel(
        val context: Context,
        val mobileSettingsProvider: MobileSettingsProvider,
        val apiKeyProvider: ApiKeyProvider,
        grpcFeedProvider: GrpcFeedProvider,
        clock: Clock,
        refreshMobileSettingsUseCase: RefreshMobileSettingsUseCase,
        coroutineContextProvider: CoroutineContextProvider,
        val sharedPreferences: SharedPreferences
    ) {

        /**
         * Set in onCreate from the host's resources. Used for formatted strings and to open the
         * sideview image assets.
         */
        lateinit var resources: Resources

        // views
        lateinit var mapView: MapView
        /**
         * Root view of the detail panel. It is hidden when created and by clearSelection, and
         * shown by showSelectedFlight.
         */
        lateinit var cab: View
        lateinit var txtFlightNum: TextView
        lateinit var tagCallSign: TextView
        lateinit var tagAircraftType: TextView
        lateinit var txtAirline: TextView
        lateinit var txtAirlineOperated: TextView
        lateinit var txtAircraft: TextView
        lateinit var txtAltitude: TextView
        lateinit var txtAltitudeTitle: TextView
        lateinit var txtSpeed: TextView
        lateinit var txtSpeedTitle: TextView
        lateinit var txtRegistration: TextView
        lateinit var txtRegistrationTitle: TextView
        lateinit var txtFromIata: TextView
        lateinit var txtToIata: TextView
        lateinit var txtFromCity: TextView
        lateinit var txtToCity: TextView

        lateinit var imgPhoto: ImageView
        lateinit var txtCopyright: TextView
        lateinit var imgLargePlane: ImageView
        lateinit var photoContainer: ConstraintLayout
        lateinit var imgPhotoGradient: View
        lateinit var frameCustomViewContainer: FrameLayout

        lateinit var progressFlight: View
        lateinit var progressFlightBackground: View
        lateinit var progressFlightContainer: RelativeLayout
        lateinit var imgProgressIcon: ImageView
        lateinit var txtTimeDeparted: TextView
        lateinit var txtTimeArriving: TextView
        lateinit var txtDivertingTo: CenteredTextView

        lateinit var poweredBy: ImageView

        lateinit var smallCabSizeAnchor: View
        lateinit var toolbarBackground: View
        lateinit var topLeftBlock: View
        lateinit var topRightBlock: View
        lateinit var bottomLeftBlock: View
        lateinit var bottomRightBlock: View

        /**
         * Built in onCreate from speedUnitSetting and altitudeUnitSetting. showAltitudeAndSpeed
         * reads its factors and unit labels.
         */
        lateinit var unitConverter: UnitConverter
        /**
         * Read by drawTrail for altitude colors and passed to the trail request in
         * showSelectedFlight. As a lateinit, it must be assigned before either of them runs.
         */
        lateinit var trailColors: TrailColors

        /**
         * The single feed service of this panel. It holds zoom, bounding box, listeners, the
         * refresh runnable, the handler and the coroutine scopes that every fetch in this class
         * runs in.
         */
        val flightFeedService =
            FlightFeedService(
                context,
                grpcFeedProvider,
                clock,
                mobileSettingsProvider,
                refreshMobileSettingsUseCase,
                coroutineContextProvider,
                sharedPreferences
            )

        // airport markers
        val markers: ArrayList<Marker> = ArrayList()
        /**
         * Bound to the main looper, so search results and errors posted through it reach callers
         * on the main thread, whichever thread the request finished on.
         */
        val mainHandler: Handler = Handler(Looper.getMainLooper())

        /**
         * Optional styling. When it is null, views keep their layout colors, and the progress bar,
         * route times and diversion banner are all shown.
         */
        var flightPanelStyle: FR24FlightPanelStyle? = null
        /**
         * Set by enableSingleFlightMode. Map and marker clicks read this field, while the feed
         * service keeps its own copy made in onCreate.
         */
        var singleFlightMode: Boolean = false
        var sdkInitCallback: SdkInitializationCallback? = null
        /**
         * Seed of the airport markers now on the map. A result with a different seed makes
         * markersCallback remove and rebuild every airport marker.
         */
        var airportSeed = 0
        var filterGroup: FilterGroup? = null

        /**
         * Null until getMapAsync delivers the map. Most calls check it, but setupMap and
         * markersCallback assert it with !!.
         */
        var googleMap: GoogleMap? = null
        var cabData: CabData? = null
        /**
         * Set in onPause; nothing in this class clears it.
         */
        var isPaused: Boolean = false
        /**
         * When true, onFrame moves the camera to the marked aircraft on every frame. Any user
         * gesture that moves the camera turns it off.
         */
        var isFollowPlane: Boolean = false
        /**
         * An empty string means no flight is marked. onFrame, markersCallback and the camera
         * listener compare flight IDs against it.
         */
        var currentMarkedFlightId: String = ""
        /**
         * Zero means no airport is selected; otherwise it holds the Int tag of the highlighted
         * airport marker.
         */
        var selectedAirportId = 0
        /**
         * Unique ID of the selected flight, kept so it can be saved and fetched again after
         * restore.
         */
        var currentMarkedFlight: String? = null
        var originAirportCode: String = ""
        var destinationAirportCode: String = ""
        /**
         * Polylines of the selected flight's trail. drawTrail extends it from its last segment,
         * and clearSelection removes all of them from the map.
         */
        val trailSegments: ArrayList<Polyline> = ArrayList()
        var currentFlightData: FlightData? = null
        var currentFlight: FR24Flight? = null
        /**
         * Screen density set in onCreate. dp values are turned into pixels as value × density +
         * 0.5, truncated.
         */
        var density: Float = 0f
        var densityDpi: Int = 0
        /**
         * Width of 2 dp for trail polylines, in whole pixels; computed in onCreate.
         */
        var trailWidth: Float = 0f
        /**
         * Raised while markersCallback rewrites the marker lists. onFrame, onFeedData and marker
         * clicks do nothing while it is true.
         */
        var isUpdatingMarkers = false
        /**
         * Flight markers on the map, each tied to its Google Maps marker. markersCallback keeps
         * this list and the map in step.
         */
        val aircraftMarkers: ArrayList<FlightMarker> = ArrayList()

        /**
         * Loaded in onCreate and passed to every airport marker creation; MapUtils picks among
         * them.
         */
        var markerIconFlight: BitmapDescriptor? = null
        var markerIconAirport: BitmapDescriptor? = null
        var markerIconAirportSel: BitmapDescriptor? = null
        var markerIconAirportMark: BitmapDescriptor? = null

        /**
         * Defaults used when no bundle is restored. onCreate replaces them from a saved bundle,
         * and onSaveInstanceState writes them back.
         */
        var photoSource: PhotoSource = PhotoSource.JETPHOTOS
        var estimationsSetting: EstimationsSetting = EstimationsSetting.MIN_240
        var mapTypeSetting: MapType = MapType.TERRAIN
        var altitudeUnitSetting: AltitudeUnitSetting = AltitudeUnitSetting.FEET
        var speedUnitSetting: SpeedUnitSetting = SpeedUnitSetting.KNOTS
        var showAirports: Boolean = true
        var showMyLocation: Boolean = false
        var flightPanelEnabled: Boolean = true

        // camera position to apply once the map is set up
        var lastMapCenterX = Double.MAX_VALUE
        /**
         * lastMapCenterX holds a latitude and lastMapCenterY a longitude. Double.MAX_VALUE and
         * Double.MIN_VALUE mark them as unset, and setupMap only moves the camera when both differ
         * from these values, then resets them.
         */
        var lastMapCenterY = Double.MIN_VALUE
        var isSdkReady = false
        /**
         * Cleared by MobileSettingsCallback on both success and failure.
         */
        var settingsLoading = false
        /**
         * Milliseconds of frames since onFrame last extended the marked flight's trail.
         */
        var elapsedSinceTrailUpdate = 0L

        // setup feed listener
        val feedListener: FeedListener = object : FeedListener {
            // Called per animation frame with the elapsed milliseconds. It is skipped entirely
            // while markersCallback is rewriting markers, which also freezes blinkState.
            override fun onFrame(elapsed: Long) {
                if (!isUpdatingMarkers) {
                    for (aircraft in aircraftMarkers) {
                        // Only airborne aircraft above 800 altitude units are moved. Grounded or
                        // lower aircraft keep their last reported position until the next marker
                        // merge.
                        if (!aircraft.onGround && aircraft.altitude > 800) {
                            // move the marker ahead by the elapsed time at 90% of its ground speed
                            val distance = elapsed / 1000.0 * (aircraft.speed * 0.514444) * 0.9
                            // Dead reckoning treats speed as knots (0.514444 m/s each). For
                            // example, 1000 ms at speed 400 gives 1.0 × 205.78 × 0.9 ≈ 185.2 m
                            // along the heading. Heading 0 points north and 90 points east.
                            val headingRad = aircraft.heading * 3.141592653589793 / 180.0
                            val northMeters = Math.cos(headingRad) * distance
                            // East metres become degrees of longitude by dividing by 111320 m
                            // scaled by cos(latitude). At latitude 0 and heading 90, the 185.2 m
                            // above adds about 0.00166°.
                            val eastDegrees = Math.sin(headingRad) * distance /
                                (Math.cos(aircraft.latitude * 3.141592653589793 / 180.0) * 111320.0)
                            // North metres are divided by 111132 m per degree of latitude.
                            // Latitude, pos and the map marker are all updated, so the next frame
                            // continues from here.
                            aircraft.latitude += northMeters / 111132.0
                            aircraft.longitude += eastDegrees
                            val position = LatLng(aircraft.latitude, aircraft.longitude)
                            aircraft.pos = position
                            aircraft.marker.position = position
                        }
                        // Markers that have a blink icon swap between their normal icon and the
                        // blink icon on each frame, following blinkState. A failing setIcon is
                        // only logged.
                        val blinkIcon = aircraft.blinkIcon
                        if (blinkIcon != null) {
                            try {
                                if (blinkState) {
                                    aircraft.marker.setIcon(aircraft.icon)
                                } else {
                                    aircraft.marker.setIcon(blinkIcon)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // For the marked flight, the marker stays fully opaque and the trail is
                        // extended at most about once per second of frames. The camera follows the
                        // aircraft when isFollowPlane is set.
                        if (currentMarkedFlightId.contentEquals(aircraft.flightId)) {
                            aircraft.marker.alpha = 1.0f
                            // The check runs before this frame's time is added. With 400 ms frames
                            // the counter reads 0, 400, 800 and 1200 at the check, so the trail is
                            // redrawn on the fourth frame and the counter restarts at 400.
                            if (elapsedSinceTrailUpdate > 1000L) {
                                elapsedSinceTrailUpdate = 0L
                                drawTrail(aircraft.pos, aircraft.altitude)
                            }
                            elapsedSinceTrailUpdate += elapsed
                            if (isFollowPlane) {
                                googleMap?.moveCamera(CameraUpdateFactory.newLatLng(aircraft.pos))
                            }
                        }
                    }
                    // Flipped once per frame, after all aircraft are handled, so every blinking
                    // marker shows the same phase.
                    blinkState = !blinkState
                }
            }

            override fun onFeedError(exception: Exception) {
            }

            // Each feed update starts a fresh marker fetch for the currently visible bounds; the
            // result comes back through markersCallback.
            override fun onFeedData(
                emsData: FeedSelectedFlightInfo.GrpcSelectedFlightsInfo,
                statsData: List<FeedSelectedFlightInfo.StatsData>,
                flightData: MutableMap<String, FeedSelectedFlightInfo.GrpcFlightData>
            ) {
                if (!isUpdatingMarkers) {
                    val map = googleMap
                    if (map != null) {
                        val feedService = flightFeedService
                        // The marked ID, the callback and the visible bounds are captured on the
                        // calling thread before the fetch is launched in feedScope.
                        val markedFlightId = currentMarkedFlightId
                        val callback = markersCallback
                        val bounds: FlightLatLngBounds = MapUtils.getVisibleBounds(map)
                        val result = MarkersResult()
                        // A zoom of -1 is treated as not yet set. A pending request means a fetch
                        // is still in flight, so a second one is not started.
                        if (feedService.zoom == -1.0f) {
                            SdkLog.d("Zoom not set")
                            return
                        }
                        if (feedService.requestPending.get()) {
                            SdkLog.d("Request pending")
                            return
                        }
                        feedService.feedScope.launch {
                            feedService.fetchMarkers(markedFlightId, result, bounds, callback)
                        }
                    }
                }
            }
        }

        // merges the received flight and airport markers into the map
        val markersCallback: MarkersCallback = MarkersCallback { result ->
            val flights = result.flights
            // Raised for the whole merge so onFrame, onFeedData and marker clicks leave the lists
            // alone until the flag is lowered at the end.
            isUpdatingMarkers = true
            val iterator = aircraftMarkers.iterator()
            var markedFlight: FlightMarker? = null
            while (iterator.hasNext()) {
                val aircraft = iterator.next()
                // Existing markers are matched to the result by flight ID. An update that carries
                // a blink icon counts as no match, so the old marker is removed and the update is
                // added below as a new marker.
                var update = flights[aircraft.flightId]
                if (update != null && update.blinkIcon != null) {
                    update = null
                }
                if (update != null) {
                    val marker = aircraft.marker
                    // The icon is replaced only when it differs from the one stored.
                    if (aircraft.icon != update.icon) {
                        marker.setIcon(update.icon)
                        aircraft.icon = update.icon
                    }
                    marker.position = update.pos
                    marker.setAnchor(0.5f, 0.5f)
                    // Removing each matched ID from the result leaves only new flights for the add
                    // loop below.
                    flights.remove(update.flightId)
                    val position = update.pos
                    aircraft.latitude = position.latitude
                    aircraft.longitude = position.longitude
                    aircraft.pos = position
                    aircraft.heading = update.heading
                    aircraft.speed = update.speed
                    aircraft.onGround = update.onGround
                    val altitude = update.altitude
                    // Altitude smoothing. When the new report equals the previous report, the
                    // shown altitude is kept unless it is more than 512 away; a changed report is
                    // taken as it is. For example, with a previous and new report of 30000, a
                    // shown 29800 stays, while a shown 29400 becomes 30000.
                    if (altitude == aircraft.lastAltitude) {
                        if (Math.abs(altitude - aircraft.altitude) > 512) {
                            aircraft.altitude = update.altitude
                        }
                    } else {
                        aircraft.altitude = altitude
                    }
                    aircraft.lastAltitude = update.altitude
                    // Remembers the marked flight so its trail can be extended once after the
                    // merge.
                    if (currentMarkedFlightId.contentEquals(aircraft.flightId)) {
                        markedFlight = aircraft
                    }
                    continue
                }
                // No usable update for this flight: its map marker is removed and it leaves
                // aircraftMarkers.
                aircraft.marker.remove()
                iterator.remove()
            }
            // Whatever is left in flights is new. Each gets a map marker titled with its flight ID
            // and the snippet FLT, which the marker click listener uses to tell flights from
            // airports.
            for (aircraft in flights.values) {
                val position = aircraft.pos
                // The map is asserted non-null here, so a marker result must not arrive before
                // googleMap is set.
                val marker = googleMap!!.addMarker(
                    MarkerOptions()
                        .position(LatLng(position.latitude, position.longitude))
                        .icon(aircraft.icon)
                        .title(aircraft.flightId)
                        .snippet("FLT")
                )!!
                marker.setAnchor(0.5f, 0.5f)
                aircraft.marker = marker
                if (currentMarkedFlightId.contentEquals(aircraft.flightId)) {
                    markedFlight = aircraft
                }
                aircraftMarkers.add(aircraft)
            }
            flights.clear()

            val airports = result.airports
            val markerIterator = markers.iterator()
            // Airport markers carry the airport ID as their tag. A marker is kept only if its ID
            // is still in the result and the seed is unchanged; a new seed removes all of them, so
            // they are rebuilt below.
            val seed = result.airportSeed
            while (markerIterator.hasNext()) {
                val marker = markerIterator.next()
                val tag = marker.tag as Int?
                if (airports[tag] != null && airportSeed == seed) {
                    airports.remove(tag)
                    continue
                }
                marker.remove()
                markerIterator.remove()
            }
            // Airports not kept above get new markers. The selected airport gets the selected icon
            // and an open info window. In single flight mode only the origin and destination get
            // markers; otherwise every airport does.
            for (airport in airports.values) {
                val marker: Marker?
                if (airport.id == selectedAirportId) {
                    marker = MapUtils.addAirportMarker(
                        googleMap, airport.pos, airport, true, seed,
                        markerIconFlight, markerIconAirport, markerIconAirportSel, markerIconAirportMark
                    )
                    marker.showInfoWindow()
                } else if (flightFeedService.singleFlightMode) {
                    // An airport whose code matches neither originAirportCode nor
                    // destinationAirportCode gets null and is not added to markers.
                    marker = if (originAirportCode != airport.code && destinationAirportCode != airport.code) {
                        null
                    } else {
                        MapUtils.addAirportMarker(
                            googleMap, airport.pos, airport, false, seed,
                            markerIconFlight, markerIconAirport, markerIconAirportSel, markerIconAirportMark
                        )
                    }
                } else {
                    marker = MapUtils.addAirportMarker(
                        googleMap, airport.pos, airport, false, seed,
                        markerIconFlight, markerIconAirport, markerIconAirportSel, markerIconAirportMark
                    )
                }
                if (marker != null) {
                    markers.add(marker)
                }
            }
            airports.clear()
            // Stored only after the loops, so the comparison above used the seed of the markers
            // that were already on the map.
            airportSeed = seed
            val flight = markedFlight
            if (flight != null) {
                // The marked flight's trail is extended to its freshly merged position.
                drawTrail(flight.pos, flight.altitude)
            }
            // With a flight marked, its details are fetched again after every merge, and
            // MarkedFlightCallback receives them.
            if (currentMarkedFlightId.length > 0) {
                val feedService = flightFeedService
                val flightId = currentMarkedFlightId
                val callback = MarkedFlightCallback(this)
                feedService.flightScope.launch { feedService.fetchFlight(flightId, callback) }
            }
            isUpdatingMarkers = false
        }

        /**
         * True makes onFrame show the normal icon, false the blink icon.
         */
        var blinkState = true

        /* MAP CALLBACKS */

        val cameraIdleListener: GoogleMap.OnCameraIdleListener = GoogleMap.OnCameraIdleListener {
            // Runs when camera movement ends. It stores the zoom and the visible bounds in the
            // feed service.
            val map = googleMap
            if (map != null) {
                val zoom = map.cameraPosition.zoom
                flightFeedService.zoom = zoom
                // Airports count as visible only when enabled and the zoom is at least 6.5. For
                // example, zoom 6.0 hides them even with showAirports on.
                flightFeedService.airportsVisible = flightFeedService.showAirports && zoom >= 6.5f
                flightFeedService.boundingBox = MapUtils.getVisibleBounds(map)
            }
            // The feed is refreshed after each camera stop, except while a marked flight is being
            // followed, because follow mode moves the camera on every frame.
            if (currentMarkedFlightId.length <= 0 || !isFollowPlane) {
                val visibleMap = googleMap
                if (visibleMap != null) {
                    flightFeedService.boundingBox = MapUtils.getVisibleBounds(visibleMap)
                    flightFeedService.refreshFeed()
                }
            }
        }

        /**
         * Shared callback passed to every loadPhoto call in showCabData.
         */
        val photoCallback = PhotoLoadCallback(this)
        val refreshTask = RefreshTask()

        /**
         * Fills the panel from detailed cab data: identification, registration, route, the photo
         * chosen by photoSource, airline and cities. Empty values get the not-available or
         * unknown-city text instead.
         */
        fun showCabData(data: CabData) {
            showCallSign(data.identification.callsign)
            val flightNumber = data.identification.flightNumber
            val flightNumberFallback = context.getString(R.string.not_available)
            // When the flight number is null or empty, the not-available text is shown instead.
            showFlightNumber(flightNumber, flightNumberFallback)

            val aircraftRegistration = data.aircraftRegistration
            if (!aircraftRegistration.isNullOrEmpty()) {
                txtRegistration.text = aircraftRegistration
            } else {
                txtRegistration.setText(R.string.not_available)
            }
            showAircraftType(data.aircraftType)

            val fromIata = data.departureAirport.iataCode
            val fromIataFallback = context.getString(R.string.not_available)
            if (!fromIata.isNullOrEmpty()) {
                txtFromIata.text = fromIata
            } else {
                txtFromIata.text = fromIataFallback
            }
            val toIata = data.arrivalAirport.iataCode
            val toIataFallback = context.getString(R.string.not_available)
            if (!toIata.isNullOrEmpty()) {
                txtToIata.text = toIata
            } else {
                txtToIata.text = toIataFallback
            }

            val source = photoSource
            if (source == PhotoSource.JETPHOTOS) {
                val src = data.imageSmall.src
                if (src.length > 0) {
                    val copyright = data.imageSmall.copyright
                    if (copyright.length > 0) {
                        txtCopyright.visibility = View.VISIBLE
                        txtCopyright.text = "\u00a9 " + Html.fromHtml(data.imageSmall.copyright, Html.FROM_HTML_MODE_LEGACY)
                    }
                    if (data.imageSmall.source == "Flightradar24") {
                        imgPhotoGradient.visibility = View.VISIBLE
                        txtCopyright.background = null
                        imgPhoto.scaleType = ImageView.ScaleType.FIT_XY
                    } else {
                        imgPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    // Loaded asynchronously with the flight ID passed along, and the result goes
                    // to photoCallback.
                    flightFeedService.loadPhoto(data.imageSmall.src, data.identification.flightId, photoCallback)
                } else {
                    showPhoto(null)
                }
            } else if (source == PhotoSource.SIDEVIEW) {
                // Sideview images come from the app assets, named by the uppercased aircraft type;
                // type a320 opens new_common_binaries/sideviews/A320.jpg. A missing asset or a
                // decode error yields no bitmap, and then nothing in the photo area changes.
                val aircraftType = data.aircraftType
                var bitmap: Bitmap?
                if (!aircraftType.isNullOrEmpty()) {
                    bitmap = try {
                        val assets = resources.assets
                        val stream: InputStream? = assets?.open(
                            "new_common_binaries/sideviews/" + aircraftType.uppercase(Locale.ROOT) + ".jpg"
                        )
                        val options = BitmapFactory.Options()
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888
                        // Assets are decoded as if drawn for 320 dpi and scaled to the device's
                        // densityDpi. On a 480 dpi screen they come out 1.5 times larger.
                        options.inDensity = 320
                        options.inTargetDensity = densityDpi
                        stream?.use { BitmapFactory.decodeStream(it, null, options) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    SdkLog.d("Sideview: aircraft is null")
                    bitmap = null
                }
                if (bitmap != null) {
                    // crop the top and bottom of images narrower than 2:1
                    if (bitmap.width.toFloat() / bitmap.height < 2.0f) {
                        // Takes 80 px off the top and 80 px off the bottom, so a 600×400 bitmap
                        // (ratio 1.5) becomes 600×240. The density is copied so the cropped bitmap
                        // scales like the original.
                        val cropped = Bitmap.createBitmap(bitmap, 0, 80, bitmap.width, bitmap.height - 160)
                        cropped.density = bitmap.density
                        bitmap = cropped
                    }
                    imgPhotoGradient.visibility = View.VISIBLE
                    txtCopyright.background = null
                    txtCopyright.visibility = View.VISIBLE
                    txtCopyright.text = "\u00a9 Dalrevio"
                    imgPhoto.scaleType = ImageView.ScaleType.FIT_XY
                    imgPhoto.setImageBitmap(bitmap)
                    photoContainer.visibility = View.VISIBLE
                }
            } else if (source == PhotoSource.CUSTOMVIEW) {
                // For a custom view, the containers are only made visible; nothing here puts
                // content into frameCustomViewContainer.
                photoContainer.visibility = View.VISIBLE
                frameCustomViewContainer.visibility = View.VISIBLE
            }

            val aircraftName = data.aircraftName
            if (aircraftName.length > 0) {
                txtAircraft.text = data.aircraftName
            }
            val airlineName = data.airline.name
            // An empty airline name hides the airline line. Otherwise the operated-by line appears
            // only when operatedBy is not empty, formatted with the US locale. For the default and
            // sideview sources it also turns on the photo gradient.
            if (airlineName.length == 0) {
                txtAirline.visibility = View.GONE
            } else {
                txtAirline.visibility = View.VISIBLE
                txtAirline.text = data.airline.name
                val operatedBy = data.operatedBy
                if (operatedBy.length > 0) {
                    val operatedByFormat = resources.getString(R.string.sdk_operated_by)
                    txtAirlineOperated.text = String.format(Locale.US, operatedByFormat, data.operatedBy)
                    txtAirlineOperated.visibility = View.VISIBLE
                    val currentSource = photoSource
                    if (currentSource == PhotoSource.JETPHOTOS || currentSource == PhotoSource.SIDEVIEW) {
                        imgPhotoGradient.visibility = View.VISIBLE
                        txtCopyright.background = null
                    }
                } else {
                    txtAirlineOperated.visibility = View.GONE
                }
            }
            txtAircraft.text = data.aircraftName

            // An empty city falls back to the unknown-city text on each side.
            val fromCity = data.departureAirport.city
            if (fromCity.length > 0) {
                txtFromCity.text = data.departureAirport.city
            } else {
                txtFromCity.text = context.getString(R.string.unknown_city)
            }
            val toCity = data.arrivalAirport.city
            if (toCity.length > 0) {
                txtToCity.text = data.arrivalAirport.city
            } else {
                txtToCity.text = context.getString(R.string.unknown_city)
            }
        }

        /**
         * Display progress bar and more accurate departure and arrival times
         */
        fun showFlightProgress(flightData: FlightData?, cabData: CabData?) {
            // Needs both the live flight data and the cab data; if either is null, nothing in the
            // panel changes.
            if (flightData == null || cabData == null) {
                return
            }

            // A non-empty diversion value shows the diverting banner with the real airport, unless
            // the style hides it. The original destination is dimmed to 0.8 alpha and the diverted
            // status icon is shown.
            if (cabData.genericDivertedTo.length > 0) {

                val flightStyle = flightPanelStyle
                if (flightStyle == null || !flightStyle.diversionPanelHidden) {
                    val divertedToIata = cabData.realAirport.iataCode
                    var divertedToCity = cabData.realAirport.city

                    // An empty city is replaced with the not-available text before the banner is
                    // formatted.
                    if (divertedToCity!!.isEmpty()) {
                        divertedToCity = context.getString(R.string.not_available)
                    }

                    txtDivertingTo.text =
                        context.getString(R.string.sdk_phrase_diverting_to, divertedToCity, divertedToIata)

                    txtDivertingTo.visibility = View.VISIBLE
                }

                txtToIata.alpha = 0.8f
                txtToCity.alpha = 0.8f

                imgLargePlane.visibility = View.VISIBLE
                imgLargePlane.setImageResource(R.drawable.ic_flight_track_icon_diverted)
            }

            val flightStyle = flightPanelStyle
            // progressBarHidden makes the container INVISIBLE rather than GONE, so it still takes
            // up its space in the layout.
            if (flightStyle != null && flightStyle.progressBarHidden) {
                progressFlightContainer.visibility = View.INVISIBLE
            } else {
                progressFlightContainer.visibility = View.VISIBLE

                // A progress value is computed only when both airport positions exist and the IATA
                // codes differ. Otherwise just the background bar and, if not diverted, the plain
                // airplane icon are shown.
                if (cabData.departureAirport.pos != null && cabData.arrivalAirport.pos != null &&
                    cabData.departureAirport.iataCode != cabData.arrivalAirport.iataCode
                ) {

                    val distanceFromOrigin = GeoUtils.distance(cabData.departureAirport.pos, flightData.geoPos)
                    val distanceFromDest = GeoUtils.distance(flightData.geoPos, cabData.arrivalAirport.pos)
                    // Progress is the share of straight-line distance already covered. For
                    // example, 300 from the origin and 700 to the destination give 100 × 0.3 = 30;
                    // toInt truncates the result.
                    var position = (100 * (distanceFromOrigin / (distanceFromOrigin + distanceFromDest))).toInt()

                    // 99% is shown as complete
                    if (position == 99) {
                        position = 100
                    }

                    // Set icon for position
                    if (cabData.genericDivertedTo.length == 0) {
                        // Status icon: ground traffic or altitude 0 shows the ground icon.
                        // Vertical speed above 128 within 100 of the origin shows take-off, below
                        // -128 within 100 of the destination shows landing, and anything else
                        // shows the airplane icon. The distances use whatever unit
                        // GeoUtils.distance returns.
                        if (!flightData.groundTraffic && flightData.altitude != 0) {
                            val verticalSpeed = flightData.verticalSpeed
                            if (verticalSpeed > 128 && distanceFromOrigin >= 0.0 && distanceFromOrigin < 100.0) {
                                imgLargePlane.setImageResource(R.drawable.ic_flight_track_icon_take_off)
                            } else if (verticalSpeed < -128 && distanceFromDest >= 0.0 && distanceFromDest < 100.0) {
                                imgLargePlane.setImageResource(R.drawable.ic_flight_track_icon_landing)
                            } else {
                                imgLargePlane.setImageResource(R.drawable.ic_flight_track_icon_airplane)
                            }
                        } else {
                            imgLargePlane.setImageResource(R.drawable.ic_flight_track_icon_ground)
                        }
                        // The style colors are applied again because setImageResource put in a new
                        // drawable that has no color filter.
                        flightPanelStyle?.let { style ->
                            ViewStyler.setBackgroundColor(imgLargePlane, style.statusIconBackgroundColor)
                            style.statusIconForegroundColor?.let { color ->
                                imgLargePlane.drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                            }
                        }
                        imgLargePlane.visibility = View.VISIBLE
                    }

                    // Update progressbar bar
                    val width = progressFlightContainer.width
                    // Before layout the container width is still 0, so ProgressLayoutListener is
                    // given the position to apply later; otherwise the bar is sized at once.
                    if (width == 0) {
                        progressFlightContainer.viewTreeObserver.addOnGlobalLayoutListener(ProgressLayoutListener(this, position))
                    } else {
                        updateProgressBar(width, position)
                    }
                    // The same percentage is passed to the held flight object, if there is one.
                    currentFlight?.setProgress(position)

                } else {
                    progressFlightBackground.visibility = View.VISIBLE
                    if (cabData.genericDivertedTo.length == 0) {
                        imgLargePlane.setImageResource(R.drawable.ic_flight_track_icon_airplane)

                        imgLargePlane.visibility = View.VISIBLE
                    }
                }
            }

            val flightStyle2 = flightPanelStyle
            // routeTimesHidden blanks both time texts and skips the time calculations below.
            if (flightStyle2 != null && flightStyle2.routeTimesHidden) {
                txtTimeDeparted.text = ""
                txtTimeArriving.text = ""
                return
            }

            // Update departed time in progressbar text
            if (cabData.time.departureTimeReal > 0) {
                txtTimeDeparted.alpha = 1.0f
                val departedInfo = resources.getString(R.string.sdk_departed_x_ago)
                val departureTime = cabData.time.departureTimeReal
                val departedTime = if (departureTime == 0L) {
                    ""
                } else {
                    // cal only supplies the current instant, and setting a time zone on a calendar
                    // does not change its timeInMillis.
                    val cal = Calendar.getInstance()
                    cal.timeZone = TimeZone.getDefault()

                    val tmp = Calendar.getInstance()
                    tmp.timeZone = TimeZone.getTimeZone("UTC")

                    // departureTimeReal is in epoch seconds, hence the multiplication by 1000. A
                    // departure later than now shows --:--.
                    tmp.timeInMillis = departureTime * 1000L
                    if (tmp.timeInMillis > cal.timeInMillis) {
                        "--:--"
                    } else {
                        // The elapsed milliseconds are loaded into a UTC calendar and its hour and
                        // minute fields are read. A departure 2 h 5 min ago gives 02:05, and only
                        // the hour within a day is shown.
                        tmp.timeInMillis = cal.timeInMillis - tmp.timeInMillis
                        val hours = tmp.get(Calendar.HOUR_OF_DAY)
                        val minutes = tmp.get(Calendar.MINUTE)

                        "${if (hours < 10) "0$hours" else hours.toString()}:${if (minutes < 10) "0$minutes" else minutes.toString()}"
                    }
                }
                txtTimeDeparted.text = String.format(departedInfo, departedTime)
            } else {
                // Not departed yet: a dimmed not-departed text.
                txtTimeDeparted.alpha = 0.8f
                txtTimeDeparted.setText(R.string.sdk_not_departed)
            }

            // Update arriving time in progressbar text
            val displayTime = if (cabData.time.arrivalTimeReal > 0) cabData.time.arrivalTimeReal else cabData.time.arrivalTimeEstimated

            // The real arrival time wins when it is set, otherwise the estimate is used. Both are
            // epoch seconds, compared with the current time in seconds.
            if (displayTime > 0L) {
                txtTimeArriving.alpha = 1.0f

                val arrivalInfo = resources.getString(R.string.sdk_arriving_in_tx)
                val arrivalInfoLate = resources.getString(R.string.sdk_arriving_in_late_tx)
                var arrivalTimeText = ""
                if (displayTime != 0L) {
                    val cal = Calendar.getInstance()
                    cal.timeZone = TimeZone.getTimeZone("UTC")

                    // Seconds left until arrival, with hours taken modulo 24. For example, 5400
                    // gives 01:30, and -600 is formatted as 00:10 with the late text.
                    val differenceToArrival = displayTime - (cal.time.time / 1000L).toInt()

                    if (differenceToArrival >= 0L) {
                        val remaining = String.format(Locale.US, "%02d:%02d", differenceToArrival / 3600L % 24L, differenceToArrival / 60L % 60L)
                        arrivalTimeText = String.format(Locale.US, arrivalInfo, remaining)
                    } else {
                        val lateBy = differenceToArrival * -1L
                        val late = String.format(Locale.US, "%02d:%02d", lateBy / 3600L % 24L, lateBy / 60L % 60L)
                        arrivalTimeText = String.format(Locale.US, arrivalInfoLate, late)
                    }
                }
                txtTimeArriving.text = arrivalTimeText
                // Returning here skips the not-available text below.
                return
            }

            // No real or estimated arrival: a dimmed not-available value inside the arriving
            // format.
            txtTimeArriving.alpha = 0.8f
            txtTimeArriving.text = resources.getString(R.string.sdk_arriving_in_tx, resources.getString(R.string.not_available))
        }

        /**
         * Undoes a selection in full: panel content, detail panel, marker icon, trail, airport
         * highlight, selection fields and map padding. With nothing selected, these steps find
         * nothing to undo and only reset the views.
         */
        fun clearSelection() {
            if (currentFlight != null) {
                onFlightSelected(null)
            }
            resetPanel()
            cab.visibility = View.GONE
            if (currentMarkedFlightId.length > 0) {
                val flightId = currentMarkedFlightId
                val flightData = currentFlightData
                if (flightData != null) {
                    // A fresh icon is requested for the previously marked flight, and
                    // TrailImageCallback puts it on that flight's marker when it arrives.
                    flightFeedService.loadFlightIcon(false, flightData, TrailImageCallback(flightId))
                }
            }
            for (polyline in trailSegments) {
                polyline.remove()
            }
            trailSegments.clear()
            // The selected airport's marker is swapped for a normal one at the same position,
            // using the current seed.
            val airportId = selectedAirportId
            if (airportId > 0) {
                val airport = flightFeedService.airports.firstOrNull { it.id == airportId }
                if (airport != null) {
                    for (marker in markers) {
                        if ((marker.tag as? Int) != airportId) {
                            continue
                        }
                        val position = marker.position
                        marker.remove()
                        markers.remove(marker)
                        val airportMarker = MapUtils.addAirportMarker(
                            googleMap, position, AirportMarker(airport), false, airportSeed,
                            markerIconFlight, markerIconAirport, markerIconAirportSel, markerIconAirportMark
                        )
                        markers.add(airportMarker!!)
                        // The loop stops right after changing the list, so the for-each iterator
                        // never advances over the modified list.
                        break
                    }
                }
                selectedAirportId = 0
            }
            cabData = null
            currentMarkedFlightId = ""
            currentFlightData = null
            currentFlight = null
            currentMarkedFlight = null
            // Removes the bottom padding that showSelectedFlight added for the panel.
            googleMap?.setPadding(0, 0, 0, 0)
            if (!flightFeedService.singleFlightMode) {
                flightFeedService.selectedFlight = null
            }
        }

        /**
         * Configures the map, wires all listeners and starts the live feed, then restores a saved
         * selection and a pending camera center. googleMap must already be set, because several
         * steps below assert it with !!.
         */
        fun setupMap() {
            SdkLog.d("Setting up map (4)")
            try {
                // Enabling the location layer can throw, for example without location permission,
                // so a failure is only logged.
                googleMap?.isMyLocationEnabled = showMyLocation
            } catch (e: Exception) {
                e.printStackTrace()
            }
            googleMap?.mapType = when (mapTypeSetting) {
                MapType.NORMAL -> GoogleMap.MAP_TYPE_NORMAL
                MapType.SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
                MapType.HYBRID -> GoogleMap.MAP_TYPE_HYBRID
                else -> GoogleMap.MAP_TYPE_TERRAIN
            }
            googleMap?.uiSettings?.setAllGesturesEnabled(true)
            googleMap?.uiSettings?.isCompassEnabled = false
            googleMap?.uiSettings?.isMapToolbarEnabled = false
            googleMap?.uiSettings?.isCompassEnabled = false
            googleMap?.uiSettings?.isIndoorLevelPickerEnabled = false
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
            googleMap?.uiSettings?.isRotateGesturesEnabled = false
            googleMap?.uiSettings?.isTiltGesturesEnabled = false

            // A user gesture stops follow mode; camera moves made by the code do not.
            googleMap?.setOnCameraMoveStartedListener { reason ->
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE && isFollowPlane) {
                    isFollowPlane = false
                }
            }
            // A tap on empty map clears the selection, except in single flight mode.
            googleMap?.setOnMapClickListener {
                if (!singleFlightMode) {
                    clearSelection()
                }
            }
            // Every path returns true, marking the click as handled, so the map's default
            // centering and info window do not run. Clicks are ignored while markers update, while
            // paused and in single flight mode.
            googleMap?.setOnMarkerClickListener { marker ->
                if (!isUpdatingMarkers && !isPaused && !singleFlightMode) {
                    if (marker.snippet == "FLT") {
                        val title = marker.title
                        // Tapping the marked flight again deselects it. Any other flight is
                        // fetched by its marker title, which holds the flight ID, and
                        // MarkerFlightCallback receives it.
                        if (currentMarkedFlightId == title) {
                            if (!singleFlightMode) {
                                clearSelection()
                            }
                        } else {
                            clearSelection()
                            val feedService = flightFeedService
                            val callback = MarkerFlightCallback(this, title)
                            feedService.flightScope.launch { feedService.fetchFlight(title, callback) }
                        }
                    } else {
                        clearSelection()
                        // Airport markers are recognized by their Int tag. The tapped one is
                        // replaced by a selected-icon marker at the same position with its info
                        // window open, and the loop returns right after changing the list.
                        val tag = marker.tag as Int?
                        if (tag != null) {
                            val airportId = tag
                            selectedAirportId = airportId
                            val airport = flightFeedService.airports.firstOrNull { it.id == airportId }
                            if (airport != null) {
                                for (airportMarker in markers) {
                                    if ((airportMarker.tag as? Int) != airportId) {
                                        continue
                                    }
                                    val position = airportMarker.position
                                    airportMarker.remove()
                                    markers.remove(airportMarker)
                                    val selectedMarker = MapUtils.addAirportMarker(
                                        googleMap, position, AirportMarker(airport), true, airportSeed,
                                        markerIconFlight, markerIconAirport, markerIconAirportSel, markerIconAirportMark
                                    )
                                    selectedMarker.showInfoWindow()
                                    markers.add(selectedMarker!!)
                                    return@setOnMarkerClickListener true
                                }
                            }
                            return@setOnMarkerClickListener true
                        }
                    }
                }
                true
            }
            googleMap?.setOnCameraIdleListener(cameraIdleListener)

            // The estimations and airport settings reach the feed service before the first
            // request.
            flightFeedService.setFeedSettings(estimationsSetting, showAirports)

            val feedService = flightFeedService
            // The first request area spans the visible region from its near-left corner to its
            // far-right corner, and the zoom is stored with it, so onFeedData is no longer blocked
            // by the unset zoom.
            val farRight = googleMap!!.projection.visibleRegion.farRight
            val topRight = LatLng(farRight.latitude, farRight.longitude)
            val nearLeft = googleMap!!.projection.visibleRegion.nearLeft
            val bottomLeft = LatLng(nearLeft.latitude, nearLeft.longitude)
            val zoom = googleMap!!.cameraPosition.zoom
            val mobileSettings = feedService.mobileSettingsProvider.mobileSettings
            // Refresh interval in seconds from the settings, defaulting to 8, so 8000 ms. The
            // debounce defaults to 0 ms.
            feedService.refreshIntervalMillis = (mobileSettings?.map?.freeUserRefreshRateSeconds ?: 8) * 1000L
            feedService.debounceMillis = (mobileSettings?.map?.freeUserDebounce ?: 0) * 1000L
            feedService.boundingBox = FlightLatLngBounds(bottomLeft, topRight)
            feedService.zoom = zoom

            if (!flightFeedService.singleFlightMode) {
                SdkLog.d("Feedlistener added")
                // The listener is removed before it is added, so repeated setup calls never
                // register it twice.
                flightFeedService.feedListeners.remove(feedListener)
                flightFeedService.feedListeners.add(feedListener)
                // The pending flag is cleared and the request time set to now, so a request left
                // over from before cannot block onFeedData.
                flightFeedService.requestPending.set(false)
                flightFeedService.lastRequestTime = flightFeedService.clock.now()
                val refreshService = flightFeedService
                val refreshRunnable = refreshService.refreshRunnable ?: FeedRefreshRunnable().also { refreshService.refreshRunnable = it }
                refreshRunnable.handler = refreshService.handler
                refreshRunnable.feedService = refreshService
                // The runnable is posted only when it is not already running, so a second setupMap
                // call does not start a second refresh loop; onPause clears isRunning.
                if (!refreshRunnable.isRunning) {
                    refreshRunnable.isRunning = true
                    refreshRunnable.handler.post(refreshRunnable)
                }
            }

            // A flight restored from saved state is fetched again by its unique ID.
            val markedFlight = currentMarkedFlight
            if (markedFlight != null) {
                SdkLog.d("searchFlightId $markedFlight")
                val searchService = flightFeedService
                val callback = FlightByIdCallback(this, null)
                searchService.flightScope.launch { searchService.fetchFlightByUniqueId(markedFlight, callback) }
            }

            // The camera moves only when both coordinates were set, then uses zoom 0.0 without
            // animation, and both fields go back to their unset values.
            val latitude = lastMapCenterX
            if (latitude != Double.MAX_VALUE) {
                val longitude = lastMapCenterY
                if (longitude != Double.MIN_VALUE) {
                    moveCamera(latitude, longitude, 0.0f, false)
                    lastMapCenterX = Double.MAX_VALUE
                    lastMapCenterY = Double.MIN_VALUE
                }
            }
        }

        /**
         * Builds the panel from the basic feed data of currentFlightData and starts the trail
         * request. It returns early without data. Detailed cab data is written separately by
         * showCabData.
         */
        fun showSelectedFlight() {

            val flightData = currentFlightData
            if (flightData == null) {
                return
            }

            applyPanelStyle()
            resetPanel()

            showCallSign(flightData.callSign)
            // No fallback text is given, so an empty flight number leaves the field empty.
            showFlightNumber(flightData.flightNumber, "")
            showAircraftType(flightData.aircraft)

            val registration = flightData.registration
            if (registration.isNullOrEmpty()) {
                txtRegistration.setText(R.string.not_available)
            } else {
                txtRegistration.text = registration
            }

            val fromIata = flightData.from
            txtFromIata.text =
                if (fromIata.isNullOrEmpty()) "" else fromIata

            val toIata = flightData.to
            txtToIata.text = if (toIata.isNullOrEmpty()) "" else toIata

            if (flightData.groundTraffic || flightData.altitude == 0) {
                imgLargePlane.visibility = View.VISIBLE
                imgLargePlane.setImageResource(R.drawable.ic_flight_track_icon_ground)
                // The style colors are applied again because setImageResource replaced the
                // drawable.
                flightPanelStyle?.let { style ->
                    ViewStyler.setBackgroundColor(imgLargePlane, style.statusIconBackgroundColor)
                    style.statusIconForegroundColor?.let { color ->
                        imgLargePlane.drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                    }
                }
            }

            showAltitudeAndSpeed(flightData)

            // With flightPanelEnabled false, the panel stays hidden and the map padding stays
            // unchanged.
            if (flightPanelEnabled) {
                cab.visibility = View.VISIBLE
                // A bottom padding of 130 dp keeps map content above the panel; at density 2 this
                // is 130 × 2 + 0.5, truncated to 260 px.
                googleMap?.setPadding(0, 0, 0, (130 * density + 0.5f).toInt())
            }

            SdkLog.d("getTrace $currentMarkedFlightId")
            val feedService = flightFeedService
            val flightId = currentMarkedFlightId
            // The trail request runs on trailExecutor with the trail URL, the lapsed-coverage
            // limit (default 600 s) and the altitude colors, and TrailCallback receives the
            // result.
            val lapsedCoverageSeconds = mobileSettingsProvider.mobileSettings?.map?.lapsedCoverageSeconds ?: 600
            val colors = trailColors
            val callback = TrailCallback(this)
            val trailURL = feedService.mobileSettingsProvider.getTrailUrl(flightId)
            val task = TrailRequestTask(feedService.handler, feedService.requestClient, trailURL, flightId, lapsedCoverageSeconds, colors, callback)
            feedService.trailExecutor.execute(task)
        }

        /**
         * Stores the map once getMapAsync delivers it, then loads the mobile settings in a
         * background coroutine. MobileSettingsLoadedCallback wraps MapReadyCallback to receive the
         * outcome.
         */
        fun startMapLoading() {
            SdkLog.d("Map starting (1)")
            mapView.getMapAsync { map ->
                SdkLog.d("Map started (2)")
                googleMap = map
                val panelCallback = MapReadyCallback(this)
                val feedService = flightFeedService
                val callback = MobileSettingsLoadedCallback(panelCallback, this)
                CoroutineScope(feedService.coroutineContextProvider.backgroundContext).launch {
                    feedService.fetchMobileSettings(callback)
                }
            }
        }

        /**
         * Adds a two-point geodesic polyline. It returns null when the map is not ready, and
         * drawTrail then records nothing.
         */
        fun addTrailSegment(start: LatLng, end: LatLng, width: Float, color: Int): Polyline? {
            val segmentOptions = PolylineOptions()
                .add(LatLng(start.latitude, start.longitude))
                .add(LatLng(end.latitude, end.longitude))
                .geodesic(true)
                .width(width)
                .color(color)

            return googleMap?.addPolyline(segmentOptions)
        }

        /**
         * Applies the colors of the flight panel style to the panel views
         */
        fun applyPanelStyle() {
            // With no style set, nothing changes and the layout colors stay.
            val style = flightPanelStyle ?: return

            ViewStyler.setBackgroundColor(smallCabSizeAnchor, style.mainBackgroundColor)
            ViewStyler.setBackgroundColor(toolbarBackground, style.headerBackgroundColor)
            ViewStyler.setBackgroundColor(tagCallSign, style.callSignBackgroundColor)
            ViewStyler.setBackgroundColor(tagAircraftType, style.aircraftTypeBackgroundColor)
            ViewStyler.setBackgroundColor(topLeftBlock, style.sectionBackgroundColor)
            ViewStyler.setBackgroundColor(topRightBlock, style.sectionBackgroundColor)
            ViewStyler.setBackgroundColor(bottomLeftBlock, style.sectionBackgroundColor)
            ViewStyler.setBackgroundColor(bottomRightBlock, style.sectionBackgroundColor)

            ViewStyler.setTextColor(txtFlightNum, style.flightNumberTextColor)
            ViewStyler.setTextColor(tagCallSign, style.callSignTextColor)
            ViewStyler.setTextColor(tagAircraftType, style.aircraftTypeTextColor)
            ViewStyler.setTextColor(txtAirline, style.airlineTextColor)
            ViewStyler.setTextColor(txtAirlineOperated, style.airlineOperatedByTextColor)
            ViewStyler.setTextColor(txtFromIata, style.iataCodeTextColor)
            ViewStyler.setTextColor(txtToIata, style.iataCodeTextColor)
            ViewStyler.setTextColor(txtFromCity, style.cityTextColor)
            ViewStyler.setTextColor(txtToCity, style.cityTextColor)
            ViewStyler.setTextColor(txtTimeDeparted, style.timeTextColor)
            ViewStyler.setTextColor(txtTimeArriving, style.timeTextColor)
            ViewStyler.setTextColor(txtAltitudeTitle, style.infoTitleTextColor)
            ViewStyler.setTextColor(txtSpeedTitle, style.infoTitleTextColor)
            ViewStyler.setTextColor(txtRegistrationTitle, style.infoTitleTextColor)
            ViewStyler.setTextColor(txtAircraft, style.infoTextColor)
            ViewStyler.setTextColor(txtAltitude, style.infoTextColor)
            ViewStyler.setTextColor(txtSpeed, style.infoTextColor)
            ViewStyler.setTextColor(txtRegistration, style.infoTextColor)

            ViewStyler.setBackgroundColor(txtDivertingTo, style.divertedBackgroundColor)
            ViewStyler.setTextColor(txtDivertingTo, style.divertedTextColor)
            // The diverted text color is also applied to the banner's compound drawables, so its
            // icons match the text.
            val divertedTextColor = style.divertedTextColor
            if (divertedTextColor != null) {
                for (drawable in txtDivertingTo.compoundDrawables) {
                    drawable?.colorFilter = PorterDuffColorFilter(divertedTextColor, PorterDuff.Mode.SRC_IN)
                }
            }

            style.progressBarBackgroundColor?.let { color ->
                progressFlightBackground.setBackgroundColor(color)
            }
            style.progressBarForegroundColor?.let { color ->
                progressFlight.setBackgroundColor(color)
            }

            ViewStyler.setBackgroundColor(imgLargePlane, style.statusIconBackgroundColor)
            style.statusIconForegroundColor?.let { color ->
                imgLargePlane.drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            style.progressIconForegroundColor?.let { color ->
                imgProgressIcon.drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }

        /**
         * Uses the map directly when it is ready. Otherwise it waits for getMapAsync, so a camera
         * move requested before setup still happens.
         */
        fun moveCamera(latitude: Double, longitude: Double, zoom: Float, animate: Boolean) {
            val map = googleMap
            if (map != null) {
                if (animate) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
                    return
                }
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
                return
            }
            mapView.getMapAsync { asyncMap ->
                if (animate) {
                    asyncMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
                    return@getMapAsync
                }
                asyncMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
            }
        }

        /**
         * Sizes the filled bar as a percentage of the width. With the progress icon shown, 2 dp is
         * taken off first: width 400 at density 2 becomes 396, and position 30 gives 30 × 396 /
         * 100 = 118 px by integer division. The result is clamped to 0 through the adjusted width.
         */
        fun updateProgressBar(progressBarWidth: Int, position: Int) {
            var adjustedWidth = progressBarWidth

            if (flightPanelStyle?.progressIconVisible == true) {
                adjustedWidth -= (2 * density + 0.5f).toInt()
            }

            var progressWidth = position * adjustedWidth / 100

            if (progressWidth > adjustedWidth) {
                progressWidth = adjustedWidth
            } else if (progressWidth < 0) {
                progressWidth = 0
            }

            progressFlight.layoutParams.width = progressWidth
            progressFlight.visibility = View.VISIBLE

            if (flightPanelStyle?.progressIconVisible == true) {
                imgProgressIcon.visibility = View.VISIBLE
            }

            progressFlightBackground.visibility = View.VISIBLE
        }

        /**
         * null hides the photo area. A bitmap is shown, and tapping it opens the image link taken
         * from cabData at the time of the tap.
         */
        fun showPhoto(bmp: Bitmap?) {
            if (bmp == null) {
                photoContainer.visibility = View.INVISIBLE
                return
            }

            imgPhoto.setImageBitmap(bmp)
            imgPhoto.setOnClickListener {
                val data = cabData
                if (data != null) {
                    val link = data.imageSmall?.link
                    if (link != null && link.length > 0) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.imageSmall?.link))
                        // The context may not be an Activity, and starting an activity from a
                        // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
            }

            photoContainer.visibility = View.VISIBLE
        }

        /**
         * Must run after onCreateView, because it uses mapView, poweredBy and the panel views, and
         * before setupMap. It restores the settings that onSaveInstanceState wrote, then derives
         * the unit converter and the density-based sizes.
         */
        fun onCreate(bundle: Bundle?, activity: Activity, resources: Resources) {
            // Maps must be initialized before BitmapDescriptorFactory can create the marker icons
            // below.
            MapsInitializer.initialize(activity.applicationContext)
            markerIconFlight = BitmapDescriptorFactory.fromResource(R.drawable.marker_icon_flight)
            markerIconAirport = BitmapDescriptorFactory.fromResource(R.drawable.marker_icon_airport)
            markerIconAirportSel = BitmapDescriptorFactory.fromResource(R.drawable.marker_icon_airport_selected)
            markerIconAirportMark = BitmapDescriptorFactory.fromResource(R.drawable.marker_icon_airport_mark)
            if (bundle != null) {
                flightPanelStyle = bundle.getParcelable("flightPanelStyle")
                // A restored style is applied to the views right away.
                if (flightPanelStyle != null) {
                    applyPanelStyle()
                }
                isFollowPlane = bundle.getBoolean("isFollowPlane")
                currentMarkedFlight = bundle.getString("currentMarkedFlight")
                filterGroup = bundle.getParcelable("filterGroup")
                // Missing keys fall back to the same defaults the fields start with, while an
                // unknown stored name makes valueOf throw.
                photoSource = PhotoSource.valueOf(bundle.getString("settingsPhoto") ?: "JETPHOTOS")
                estimationsSetting = EstimationsSetting.valueOf(bundle.getString("settingsEstimations") ?: "MIN_240")
                mapTypeSetting = MapType.valueOf(bundle.getString("settingsMapType") ?: "TERRAIN")
                showAirports = bundle.getBoolean("settingsShowAirports", true)
                showMyLocation = bundle.getBoolean("settingsShowMyLocation", false)
                altitudeUnitSetting = AltitudeUnitSetting.valueOf(bundle.getString("settingsAltitudeUnit") ?: "FEET")
                speedUnitSetting = SpeedUnitSetting.valueOf(bundle.getString("settingsSpeedUnit") ?: "KNOTS")
                flightPanelEnabled = bundle.getBoolean("settingsFlightPanelEnabled", true)
            }
            unitConverter = UnitConverter(speedUnitSetting, altitudeUnitSetting)
            // singleFlightMode and filterGroup are copied into the feed service here, once.
            flightFeedService.singleFlightMode = singleFlightMode
            flightFeedService.filterGroup = filterGroup
            this.resources = resources
            density = resources.displayMetrics.density
            densityDpi = resources.displayMetrics.densityDpi
            // 2 dp rounded to whole pixels; density 2.625 gives 5.75, truncated to 5 px.
            trailWidth = (2 * density + 0.5f).toInt().toFloat()
            // Passes the bundle on so the MapView restores its own saved state.
            mapView.onCreate(bundle)
            poweredBy.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=com.rentedor&referrer=utm_source%3Dsdk")
                activity.startActivity(intent)
            }
            resetPanel()
        }

        fun onFlightSelected(flight: FR24Flight?) {
        }

        /**
         * Shows altitude and speed in the selected units
         */
        fun showAltitudeAndSpeed(data: FlightData) {
            // For example, 35000 with a factor of 1.0 shows 35,000 followed by the altitude unit
            // label. Speed is rounded to a whole number without grouping.
            var altitude = data.altitude.toDouble()

            altitude *= unitConverter.altitudeFactor

            // set numbers in the US locale, they're always shown in ENGLISH letters
            val formatter = NumberFormat.getInstance(Locale.US)
            formatter.isGroupingUsed = true
            txtAltitude.text = formatter.format(Math.round(altitude)) + " " + unitConverter.altitudeUnit

            val speed = data.speed * unitConverter.speedFactor
            txtSpeed.text = Math.round(speed.toDouble()).toString() + " " + unitConverter.speedUnit
        }

        /**
         * Draw a trail segment starting from the last aircraft position to the averaged position
         */
        fun drawTrail(averagedPosition: LatLng, currentHeight: Int) {

            // Needs cab data and more than 5 trail segments. The last segment's start is joined to
            // the averaged position in an altitude color. When the destination position is known,
            // the averaged position is also joined to that segment's end in the Int.MIN_VALUE
            // color.
            val flightData = cabData ?: return

            // Not enough trail to extend
            if (trailSegments.size <= 5)
                return

            // The last polyline is taken off the map, and its two points give the start and end
            // for the new pieces.
            trailSegments[trailSegments.size - 1].remove()
            val segmentData = trailSegments[trailSegments.size - 1].points

            // Calculate the elapsed time since the last update
            val gmt = Calendar.getInstance()
            gmt.timeZone = TimeZone.getTimeZone("UTC")
            val currentTime = (gmt.time.time / 1000L).toInt()
            // lastTimestamp and the current time are both epoch seconds. Data older than
            // lapsedCoverageSeconds (default 600) keeps the Int.MIN_VALUE color.
            val elapsedTime = currentTime - flightData.lastTimestamp

            val lapsedCoverageSeconds = mobileSettingsProvider.mobileSettings?.map?.lapsedCoverageSeconds ?: 600
            var color = Int.MIN_VALUE
            if (elapsedTime <= lapsedCoverageSeconds) {
                // Get color for altitude
                val meters = Math.round(currentHeight * 0.3048).toInt()
                // Feet are converted to metres (×0.3048), so 10000 ft becomes 3048 m. The first
                // entry in iteration order whose key is at or below that value wins, so the map's
                // order decides the color.
                for (entry in trailColors.colorsByAltitude.entries) {
                    if (meters >= entry.key) {
                        color = Color.parseColor(entry.value.toString())
                        break
                    }
                }
            }

            val coloredSegment = addTrailSegment(segmentData[0], averagedPosition, trailWidth, color)
            if (coloredSegment != null) {
                trailSegments.add(coloredSegment)
            }

            if (flightData.arrivalAirport.pos != null) {
                // Create a new gray segment if destination is not null
                val nullSegment = addTrailSegment(averagedPosition, segmentData[1], trailWidth, Int.MIN_VALUE)
                if (nullSegment != null) {
                    trailSegments.add(nullSegment)
                }
            }
        }

        /**
         * A null or empty type hides the tag; otherwise the text and its accessibility description
         * are set.
         */
        fun showAircraftType(aircraftType: String?) {
            if (aircraftType.isNullOrEmpty()) {
                tagAircraftType.visibility = View.GONE
            } else {
                tagAircraftType.text = aircraftType
                tagAircraftType.contentDescription = context.getString(R.string.content_description_aircraft_type, aircraftType)
                tagAircraftType.visibility = View.VISIBLE
            }
        }

        /**
         * Set text view content
         */
        fun showFlightNumber(flightNum: String?, flightNumRaw: String?) {
            // The second argument is used when the first is null or empty. The content description
            // reads whichever text ended up in the view.
            if (flightNum != null && flightNum.isNotEmpty()) {
                txtFlightNum.text = flightNum
            } else {
                txtFlightNum.text = flightNumRaw
            }
            txtFlightNum.contentDescription = context.getString(R.string.content_description_flight_number, txtFlightNum.text)
        }

        /**
         * Reset panel contents
         */
        fun resetPanel() {
            // Empty baseline for a new selection: texts are cleared, optional tags, the photo and
            // the progress views are hidden, and alphas go back to 1.0.
            txtFlightNum.text = ""
            tagCallSign.visibility = View.GONE
            tagAircraftType.visibility = View.GONE

            txtAirline.text = ""
            txtAirline.visibility = View.VISIBLE

            txtAirlineOperated.text = ""
            txtAirlineOperated.visibility = View.GONE

            txtAircraft.text = ""
            txtAltitude.text = ""
            txtSpeed.text = ""

            txtFromCity.text = ""
            txtToCity.text = ""

            txtRegistration.setText(R.string.not_available)

            txtFromIata.text = ""
            txtToIata.text = ""
            txtToIata.alpha = 1.0f
            txtToCity.alpha = 1.0f

            photoContainer.visibility = View.INVISIBLE
            imgPhotoGradient.visibility = View.GONE
            txtCopyright.text = ""
            txtCopyright.visibility = View.GONE

            frameCustomViewContainer.visibility = View.GONE

            progressFlight.visibility = View.INVISIBLE
            imgProgressIcon.visibility = View.INVISIBLE
            progressFlightBackground.visibility = View.INVISIBLE
            txtTimeArriving.text = ""
            txtTimeDeparted.text = ""
            txtTimeArriving.alpha = 1.0f
            txtTimeDeparted.alpha = 1.0f

            imgLargePlane.visibility = View.INVISIBLE
            txtDivertingTo.visibility = View.GONE

            txtCopyright.setBackgroundResource(R.drawable.gray_transparent)
        }

        fun showCallSign(callSign: String?) {
            if (callSign.isNullOrEmpty()) {
                tagCallSign.visibility = View.GONE
            } else {
                tagCallSign.text = callSign
                tagCallSign.contentDescription = context.getString(R.string.content_description_call_sign, callSign)
                tagCallSign.visibility = View.VISIBLE
            }
        }

        /**
         * Errors are posted to the main thread when the input is shorter than 3 characters
         * (checked before trimming, so "ab" fails) or when the settings are not loaded. Otherwise
         * the uppercased, trimmed query goes out with its search URL, and
         * FlightNumberSearchCallback receives the result.
         */
        fun searchFlight(flightNumber: String, callback: app.feed2.FlightSearchCallback?) {
            if (flightNumber.length < 3) {
                mainHandler.post { callback?.onError("Flight number is too short") }
                return
            }
            if ((mobileSettingsProvider.mobileSettings?.timestamp ?: 0) <= 0) {
                mainHandler.post { callback?.onError("SDK not initialized") }
                return
            }
            val query = flightNumber.uppercase(Locale.ROOT).trim()
            val searchUrl = mobileSettingsProvider.getSearchUrl(query)
            flightFeedService.searchFlightNumber(query, searchUrl, FlightSearchParser(), FlightNumberSearchCallback(query, this, callback))
        }

        /**
         * Puts the loaded frame on the marker whose flight ID matches and stores it as that
         * marker's icon. A blink icon is set only when a second bitmap is given, and the loop
         * stops at the first match.
         */
        inner class TrailImageCallback(val flightId: String) : FlightIconCallback {
            override fun onIconsLoaded(frame: Bitmap, bitmap: Bitmap?) {
                for (aircraft in aircraftMarkers) {
                    val id = aircraft.flightId
                    if (id == null || !id.contentEquals(flightId)) {
                        continue
                    }
                    aircraft.marker.setIcon(BitmapDescriptorFactory.fromBitmap(frame))
                    aircraft.icon = BitmapDescriptorFactory.fromBitmap(frame)
                    if (bitmap != null) {
                        aircraft.blinkIcon = BitmapDescriptorFactory.fromBitmap(bitmap)
                    }
                    break
                }
            }
        }

        /**
         * Two-outcome callback; MobileSettingsCallback implements it.
         */
        interface PanelCallback {
            fun onFailure()

            fun onSuccess()
        }

        /**
         * Refreshes the feed for the current visible bounds, unless paused or the map is missing.
         */
        inner class RefreshTask : Runnable {
            override fun run() {
                if (!isPaused) {
                    val map = googleMap ?: return
                    flightFeedService.boundingBox = MapUtils.getVisibleBounds(map)
                    flightFeedService.refreshFeed()
                }
            }
        }

        /**
         * Shows a fetched image only when its key equals the current flight's unique ID, so an
         * image for an earlier selection is dropped. A null image is only logged.
         */
        class BitmapLoadListener(private val panel: FlightMapPanel) : FlightFeedService.ImageFetchCallback {
            override fun onImageFetched(image: Bitmap?, key: String) {
                val currFlight: FlightData? = panel.currentFlight
                if (currFlight != null && StringUtils.equals(currFlight.uniqueID, key)) {
                    if (image != null) {
                        panel.showPhoto(image)
                    } else {
                        DebugLog.log("Image Bitmap was null$key")
                    }
                }
            }
        }

        class FlightDataListener(private val flightMapPanel: FlightMapPanel) : FlightCallback {
            /**
             * Any error drops the whole selection through clearSelection.
             */
            override fun onError(message: String) {
                flightMapPanel.clearSelection()
            }

            override fun onFlightData(flightData: FlightData) {
                if (flightMapPanel.flightId.length > 0) {
                    flightMapPanel.showAltitudeAndSpeed(flightData)
                    flightMapPanel.showFlightProgress(flightMapPanel.currentFlight, flightMapPanel.cabData)

                    val flight = flightMapPanel.flight
                    if (flight != null) {
                        flight.updateData(flightData)
                        flightMapPanel.setFlightProgress(flightMapPanel.flight)
                    }
                }
            }

        }

        /**
         * Every outcome is posted to the main thread, and a null callback turns each one into a
         * no-op.
         */
        class FlightSearchCallback(
            private val flightNumber: String,
            private val panel: FlightMapPanel,
            private val callback: SearchCallback?
        ) : FeedRequestListener {
            override fun onFailure(query: String, message: String, exception: Exception) {
                panel.mainHandler.post {
                    if (callback != null) {
                        callback.onError(message)
                    }
                }
            }

            override fun onSearchResponse(response: SearchResponse) {
                // Only the first live flight with a matching number is reported
                for (f in response.flightsLive) {
                    val n = f.flightNumber
                    // contentEquals compares case-sensitively, so the listed number must match the
                    // query exactly; the matched ID is asserted non-null.
                    if (n.contentEquals(flightNumber)) {
                        val id = f.id
                        panel.mainHandler.post {
                            if (callback != null) {
                                callback.onSuccess(id!!)
                            }
                        }
                        return
                    }
                }

                // No live flight matched, so the search is reported as not found.
                panel.mainHandler.post {
                    if (callback != null) {
                        callback.onError("Flight $flightNumber not found")
                    }
                }
            }

        }

        /**
         * Clears settingsLoading on either outcome, and only success goes on to setupMap.
         */
        class MobileSettingsCallback(private val panel: FlightMapPanel) : PanelCallback {
            override fun onFailure() {
                DebugLog.log("Mobile settings error (3)")
                panel.settingsLoading = false
            }

            override fun onSuccess() {
                DebugLog.log("Mobile settings parsed (3)")
                panel.settingsLoading = false
                panel.setupMap()
            }

        }
    }
}
