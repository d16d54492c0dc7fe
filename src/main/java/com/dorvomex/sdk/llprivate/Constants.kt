/*
 * Holds the string keys, ids, limits and tuning numbers that the package's map, venue, search,
 * theming, navigation and analytics code reads in place of repeated literals. Most entries are
 * const vals, which the compiler copies into every use site, so they cost nothing at runtime. The
 * lists, maps, regexes, arrays, empty values and lngMin live in the file's facade class. Its
 * property initializers run together, top to bottom, the first time any one of those members is
 * used, so an initializer should only read non-const vals declared above it. Several names hold
 * the same string as separate literals, so editing one leaves its twin unchanged.
 */
package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.R
import com.dorvomex.sdk.llpublic.LLSegment

internal const val DORVOMEX = "dorvomex"

internal const val CATEGORY_SMARTCAMPUS = "smartcampus"

/**
 * Written as a "#rrggbb" hex string that starts with HASH_CHAR, while
 * GRAB_ORDERING_CUSTOM_ACTION_NORMAL_COLOR_STRING further down has no hash, so code handling both
 * forms has to add or strip it.
 */
internal const val COLOR_NOT_SET = "#ff00ff"

internal const val DOUBLE_NOT_SET = -22.123456789

/**
 * Computed at compile time as float division, giving the float nearest one third (about
 * 0.33333334f); multiplying it back by 3f rounds to exactly 1f.
 */
internal const val ONE_THIRD = 1f / 3f

internal const val KEY_DARK_FILL_COLOR = "darkFillColor"

internal const val KEY_DARK_FILL_COLOR_OPACITY = "darkFillColorOpacity"

internal const val KEY_DARK_HALO_COLOR = "darkHaloColor"

internal const val KEY_DARK_SELECTED_TEXT_COLOR = "darkSelectedTextColor"

internal const val KEY_DARK_STROKE_COLOR = "darkStrokeColor"

internal const val KEY_DARK_TEXT_COLOR = "darkTextColor"

internal const val KEY_FILL_COLOR = "fillColor"

internal const val KEY_FILL_COLOR_OPACITY = "fillColorOpacity"

internal const val KEY_HALO_COLOR = "haloColor"

internal const val KEY_NORMAL_COLOR = "normalColor"

internal const val KEY_SELECTED_TEXT_COLOR = "selectedTextColor"

internal const val KEY_STROKE_COLOR = "strokeColor"

internal const val KEY_TEXT_COLOR = "textColor"

/**
 * Prefixing a light theme key with this and capitalizing that key's first letter gives its dark
 * twin: "dark" + "FillColor" is KEY_DARK_FILL_COLOR. KEY_NORMAL_COLOR has no dark twin here.
 */
internal const val KEY_PREFIX_DARK = "dark"

internal const val KEY_ID = "id"

/**
 * These three keys start with an underscore, unlike the other keys, and the underscore is part of
 * the stored name.
 */
internal const val KEY__EVENT_TYPE = "_eventType"

internal const val KEY__EVENT_VERSION = "_eventVersion"

internal const val KEY__EVENT_ID = "_eventId"

internal const val KEY_TIMESTAMP = "timestamp"

internal const val KEY_USER_POSITION_SOURCE = "userPositionSource"

internal const val KEY_RADIUS = "radius"

internal const val KEY_ZOOM_RADIUS = "zoomRadius"

internal const val KEY_VENUE_RADIUS = "venueRadius"

internal const val KEY_HEADING = "heading"

internal const val KEY_PITCH = "pitch"

internal const val KEY_LATITUDE = "latitude"

internal const val KEY_LONGITUDE = "longitude"

internal const val KEY_PLACES = "places"

internal const val KEY_X = "x"

internal const val KEY_Y = "y"

internal const val KEY_SUBID = "subid"

internal const val KEY_VALUE = "value"

internal const val KEY_TYPE = "type"

internal const val KEY_BADGE = "badge"

internal const val KEY_CUSTOM_BADGE = "customBadge"

/**
 * Hyphenated rather than camelCase, so these two keys cannot be derived from the camelCase naming
 * used by the keys around them.
 */
internal const val KEY_CUSTOM_MARKER_IMAGE = "custom-marker-image"

internal const val KEY_CUSTOM_MARKER_ID = "custom-marker-id"

internal const val KEY_LEVEL_ID = "levelID"

internal const val KEY_GEO_JSON = "geoJson"

internal const val KEY_ENTITY_ID = "entityId"

internal const val KEY_NAME = "name"

internal const val KEY_FEATURES = "features"

internal const val KEY_KEYWORDS = "keywords"

internal const val KEY_ADDITIONAL_ATTRIBUTES = "additionalAttributes"

internal const val KEY_CATEGORY = "category"

internal const val KEY_ENTITIES = "entities"

internal const val KEY_EDGES = "edges"

internal const val KEY_NODES = "nodes"

internal const val KEY_ACTION_TYPE = "actionType"

internal const val KEY_ACTION_TYPES = "actionTypes"

internal const val KEY_ACTION_VALUE = "actionValue"

internal const val VALUE_POINT = "point"

internal const val KEY_VISIBLE_ENTITIES = "visibleEntities"

internal const val KEY_BEACON_REGIONS = "beaconRegions"

internal const val KEY_PROPERTIES = "properties"

/**
 * layers, style, source, sources, source-layer, paint, layout, sprite, glyphs, text-font and
 * background-color are Mapbox style JSON names, where the hyphenated spellings are required
 * exactly as written.
 */
internal const val KEY_LAYERS = "layers"

internal const val KEY_STYLE = "style"

internal const val KEY_SOURCE = "source"

internal const val KEY_SOURCES = "sources"

internal const val KEY_SOURCE_LAYER = "source-layer"

internal const val KEY_DISPLAY_TAGS = "displayTags"

internal const val KEY_DETAILS = "details"

internal const val KEY_MAP_LABEL = "mapLabel"

internal const val KEY_DESCRIPTION = "description"

internal const val KEY_EXTERNAL_IDS = "externalIds"

internal const val KEY_IMAGE_URLS = "imageURLs"

internal const val KEY_OPERATION_HOURS = "operationHours"

internal const val KEY_HOURS = "hours"

internal const val KEY_DISPLAY_TEXT = "displayText"

internal const val KEY_DATA = "data"

internal const val KEY_PAINT = "paint"

internal const val KEY_LAYOUT = "layout"

internal const val KEY_SPRITE = "sprite"

internal const val KEY_GLYPHS = "glyphs"

internal const val KEY_BACKGROUND_COLOR = "background-color"

internal const val KEY_H = "h"

internal const val KEY_HEIGHT = "height"

internal const val KEY_WIDTH = "width"

internal const val KEY_FROM_POSITION = "fromPosition"

internal const val KEY_TO_POSITION = "toPosition"

internal const val KEY_ICON = "icon"

internal const val KEY_ISQUEUETIMEDEFAULT = "isQueueTimeDefault"

internal const val KEY_ISTEMPORARILYCLOSED = "isTemporarilyClosed"

internal const val KEY_QUEUETIME = "queueTime"

internal const val KEY_OPENCLOSED = "openClosed"

internal const val KEY_BUILDING_ID = "buildingID"

internal const val KEY_BUILDING_ID_TO_SHOW = "buildingIdToShow"

internal const val VAL_BACKGROUND = "background"

/**
 * VAL_BACKGROUND, LAYER_ID_BACKGROUND and SOURCE_ID_BACKGROUND all hold "background" as
 * independent literals, so renaming one does not rename the others.
 */
internal const val LAYER_ID_BACKGROUND = "background"

internal const val LAYER_ID_POLYGONS = "polygons"

/**
 * Built at file initialization from LAYER_ID_POLYGONS plus a second id that keeps spaces around
 * its hyphen, so a match against it has to use the spaced form.
 */
internal val POLYGON_LAYER_IDS = listOf(LAYER_ID_POLYGONS, "polygons - counters")

internal const val LAYER_LL_CUSTOM_MARKERS = "llCustomMarkersLayer"

internal const val CATEGORY_AIRPORT = "airport"

internal const val VENUE_CATEGORY_CASINO = "casino"

internal const val KEY_COLORS = "colors"

internal const val KEY_PHONE = "phone"

internal const val KEY_URL = "url"

internal const val KEY_VENUE_VERSION = "venueVersion"

internal const val KEY_VENUE_ID = "venueId"

internal const val KEY_ZOOM_LEVEL = "zoomLevel"

internal const val VALUE_BASEMAP_VENUE = "basemap.venue"

/**
 * Same string as VALUE_BASEMAP_VENUE, one named as a key and one as a value.
 */
internal const val KEY_BASEMAP_VENUE = "basemap.venue"

internal const val SOURCE_LL_NAV_SOURCE = "llNavSource"

internal const val SOURCE_LL_ANIMATED_NAV_SOURCE = "llAnimatedNavSource"

internal const val SOURCE_LL_BUILDING_LABELS_SOURCE = "llBuildingLabelsSource"

internal const val SOURCE_ID_BUILDING_LABELS = "building labels"

internal const val SOURCE_LL_ORDINAL_SOURCE = "llOrdinalSource"

internal const val SOURCE_LL_BACKGROUND_SOURCE = "llBackgroundSource"

internal const val SOURCE_LL_CUSTOM_MARKERS = "llCustomMarkersSource"

/**
 * Holds five of the ll source ids declared above. SOURCE_LL_CUSTOM_MARKERS is not among them, so
 * iterating this list never reaches it.
 */
internal val SOURCES_LL = listOf(SOURCE_LL_NAV_SOURCE, SOURCE_LL_BUILDING_LABELS_SOURCE, SOURCE_LL_ANIMATED_NAV_SOURCE, SOURCE_LL_ORDINAL_SOURCE, SOURCE_LL_BACKGROUND_SOURCE)

internal const val KEY_AMENITIES = "amenities"

/**
 * KEY_NAV is a compile-time constant, so the template folds to ".*-nav-.*" even though KEY_NAV is
 * declared below. The three legacy patterns nest: "a-nav-b" matches all three, "a-b-c" matches the
 * ordinal and background ones, and "a-b" matches only background. The result therefore depends on
 * testing nav, then ordinal, then background. Leading and trailing .* make whole-string matching
 * and substring search agree.
 */
internal val SOURCE_LEGACY_LAYER_NAV_REGEX = ".*-${KEY_NAV}-.*".toRegex()

internal val SOURCE_LEGACY_LAYER_ORDINAL_REGEX = ".*-.*-.*".toRegex()

internal val SOURCE_LEGACY_LAYER_BACKGROUND_REGEX = ".*-.*".toRegex()

internal const val KEY_NAV = "nav"

internal const val NAV_CATEGORY_PRIMARY = "nav.primary"

internal const val NAV_CATEGORY_SECURE = "nav.secure"

internal const val NAV_CATEGORY_ALTERNATIVE = "nav.alternative"

internal const val NAV_CATEGORY_TRAIN = "nav.train"

internal const val NAV_CATEGORY_TRANSIT = "nav.transit"

internal const val NAV_EDGE_TYPE_SHUTTLE = "shuttle"

internal const val KEY_ORDINAL_ID = "ordinalId"

internal const val KEY_REMOTE = "remote"

internal const val KEY_ASSET_VERSION = "assetVersion"

internal const val KEY_VENUE_FORMAT = "venueFormat"

internal const val ASSET_PROTOCOL = "asset://"

internal const val FILE_PROTOCOL = "file://"

internal const val LL_ACCOUNTS = "accounts"

internal const val KEY_SHORT_ACCOUNT_ID = "shortAccountId"

internal const val LL_ANDROID = "Android"

internal const val HASH_CHAR = "#"

internal const val SOURCE_ID_BACKGROUND = "background"

/**
 * Holds a single id, SOURCE_ID_BACKGROUND, so the membership check only ever hits "background".
 */
internal val SOURCE_IDS_TO_IGNORE = listOf(SOURCE_ID_BACKGROUND)

internal const val SOURCE_ID_NAV_LINE_ANIMATION = "nav - line animation"

internal const val KEY_ACCESSIBLE_ROUTE = "accessibleRoute"

internal const val KEY_FONTS = "fonts"

internal const val KEY_FILES = "files"

/**
 * LL_VENUES_LIST_FILE_NAME spells LL_ASSET_FORMAT_VERSION + JSON_EXT but is a separate literal, so
 * a version change has to edit both.
 */
internal const val LL_ASSET_FORMAT_VERSION = "v5"

internal const val LL_VENUES_LIST_FILE_NAME = "v5.json"

internal const val KEY_D = "d"

internal const val CATEGORY_DYNAMIC_LABEL = "dynamicLabel"

/**
 * Same string as CATEGORY_DYNAMIC_LABEL, used once as a key and once as a category.
 */
internal const val KEY_DYNAMIC_LABEL = "dynamicLabel"

internal const val KEY_DYNAMIC_DATA = "dynamicData"

internal const val KEY_DYNAMIC_LABEL_BUILDING = "building"

/**
 * Already ends in the .png extension, so appending PNG_EXT would double it.
 */
internal const val GRAB_ORDERING_PNG = "ll_places_icon_grabordering.png"

internal const val KEY_E = "e"

internal const val KEY_ENABLEGRAB = "enableGrab"

internal const val URL_HTTPS_PREFIX = "https://"

internal const val URL_HTTP_PREFIX = "http://"

internal const val KEY_ISOPEN = "isOpen"

internal const val KEY_IS_AFTER_SECURITY = "isAfterSecurity"

internal const val KEY_IS_NAVIGABLE = "isNavigable"

internal const val KEY_O = "o"

internal const val KEY_ORDINAL = "ordinal"

internal const val KEY_POIS = "pois"

internal const val KEY_P = "p"

/**
 * Single-character JSON delimiters with no escaping. Joined as JSON_OBJ_OPEN + JSON_DQ +
 * JSON_KEY_TYPE + JSON_DQ + JSON_COLON + JSON_DQ + "x" + JSON_DQ + JSON_OBJ_CLOSE, they spell
 * {"type":"x"}.
 */
internal const val JSON_ARR_OPEN = "["

internal const val JSON_ARR_CLOSE = "]"

internal const val JSON_OBJ_OPEN = "{"

internal const val JSON_OBJ_CLOSE = "}"

internal const val JSON_COLON = ":"

internal const val JSON_COMMA = ","

internal const val JSON_DQ = "\""

internal const val JSON_EXT = ".json"

/**
 * JSON_KEY_VALUE and JSON_KEY_TYPE hold the same strings as KEY_VALUE and KEY_TYPE.
 */
internal const val JSON_KEY_VALUE = "value"

internal const val JSON_KEY_TYPE = "type"

/**
 * Holds the same two strings as QUEUE_TYPE_ID_SECURITY_LANE and QUEUE_TYPE_ID_IMMIGRATION_LANE,
 * written as literals with the security lane first, so renaming a constant leaves this list
 * unchanged.
 */
internal val SUPPORTED_QUEUE_TYPES = listOf("SecurityLane", "ImmigrationLane")

internal const val QUEUE_TYPE_ID_SECURITY_LANE = "SecurityLane"

internal const val QUEUE_TYPE_ID_IMMIGRATION_LANE = "ImmigrationLane"

/**
 * clear and tsapre have entries in both icon maps at the end of the file; general has none, so
 * looking it up there gives null.
 */
internal const val ID_QUEUE_SUBTYPE_CLEAR = "clear"

internal const val ID_QUEUE_SUBTYPE_TSAPRE = "tsapre"

internal const val ID_QUEUE_SUBTYPE_GENERAL = "general"

internal const val KEY_QUEUE = "queue"

internal const val KEY_QUEUE_SUBTYPE = "queueSubtype"

internal const val KEY_QUEUE_TYPE = "queueType"

internal const val KEY_SUBTYPES = "subtypes"

/**
 * Kept as a pattern string rather than a Regex. The first group is greedy, so "a:b:c" yields "a:b"
 * and "c"; both sides must be non-empty, so ":b" and "a:" do not match.
 */
internal const val CATEGORY_SEARCH_TERM_REGEX_PATTERN = "(.+):(.+)"

internal const val KEY_S = "s"

internal const val KEY_SELECTED = "selected"

internal const val KEY_NOT_SELECTED = "notSelected"

internal const val KEY_TEXT = "text"

internal const val KEY_TEXT_FONT = "text-font"

internal const val KEY_THEME = "theme"

internal const val KEY_VENUEDATA = "venueData"

internal const val KEY_TYPE_SEARCH_RESULT_POI = "SearchResultPOI"

internal const val KEY_PRIMARY_QUEUE_ID = "primaryQueueId"

internal const val SHARED_PREFERENCES_VERSION = "2"

internal const val LL_MAPVIEW = "llMapView"

internal const val AMENITY_STRING_PREFIX = "ll_poi_amenity_"

internal const val AMENITY_DRAWABLE_PREFIX = "ll_poi_icon_amenity"

/**
 * The constant's name mentions securities, but the stored key is "routedThroughQueues".
 */
internal const val KEY_ROUTED_THROUGH_SECURITIES = "routedThroughQueues"

internal const val KEY_SIM_POSITION = "simPosition"

internal const val ABOUT_COLON = "about:"

/**
 * PNG_SUFFIX and PNG_EXT hold the same ".png".
 */
internal const val PNG_SUFFIX = ".png"

internal const val PNG_EXT = ".png"

internal const val SPRITE_SHEET_FILE_SUFFIX = "@2x"

/**
 * Same string as DORVOMEX.
 */
internal const val llt = "dorvomex"

internal const val VALUE_PIN_GRAB_ORDERING = "pin.grabordering"

internal const val VALUE_PRODUCT_NAME = "LocusMaps Android SDK"

/**
 * BADGE_WAYFINDING_START and BADGE_WAYFINDING_END both begin with this prefix, so a startsWith
 * test on it accepts either, while BADGE_SECURITY fails it.
 */
internal const val BADGE_WAYFINDING_PREFIX = "wayfinding."

internal const val BADGE_WAYFINDING_START = "wayfinding.start"

internal const val BADGE_WAYFINDING_END = "wayfinding.end"

internal const val BADGE_SECURITY = "security"

/**
 * Nine characters including the colon; dropping them from "llcustom:abc" leaves "abc".
 */
internal const val CUSTOM_BADGE_PREFIX = "llcustom:"

internal const val KEY_DEFAULT_LEVEL_ID = "defaultLevelId"

internal const val KEY_VENUE_CENTER = "venueCenter"

internal const val KEY_KIOSK_LOCATION = "kioskLocation"

internal const val KEY_KIOSK_NAME = "kioskName"

internal const val KEY_SHOW_WINDOW = "showWindow"

internal const val KEY_POSITION = "position"

internal const val LAYER_ID_P2_POI = "p2 - poi"

internal const val KEY_DEFAULT = "default"

internal const val KEY_SELECTION = "selection"

internal const val KEY_STRUCTURE_ID = "structureId"

internal const val KEY_DEFAULT_STRUCTURE_ID = "defaultStructureId"

internal const val KEY_LEVELS = "levels"

/**
 * Both suffixes begin with a hyphen, so appending one to "venue" gives "venue-default" or
 * "venue-global".
 */
internal const val STRUCTURE_ID_SUFFIX_DEFAULT = "-default"

internal const val STRUCTURE_ID_SUFFIX_GLOBAL = "-global"

internal const val SUBID_SUFFIX = "a"

internal const val FLOAT_NOT_SET = -11.123457f

internal const val INT_NOT_SET = -123456789

internal const val KEY_HAS_DYNAMIC_SECURITY_WAIT_TIME_POIS = "hasDynamicSecurityWaitTimePOIs"

internal const val KEY_HAS_DYNAMIC_POIS = "hasDynamicPOIs"

internal const val SPRITE_SHEET_FILES_BASE_NAME = "spritesheet"

/**
 * {fontstack} and {range} are the placeholders of the Mapbox glyphs URL template. The renderer
 * fills them with a font stack such as FONT_GLYPH_NOTO_SANS_BOLD and a glyph range such as 0-255.
 */
internal const val GLYPHS_FILES_BASE_NAME = "{fontstack}/{range}.pbf"

/**
 * Each typography key pairs a heading level with a weight, and not every pairing exists: H2 and H3
 * have Bold, only H2 has Light, and H1 has just Medium and Regular.
 */
internal const val KEY_H1_Medium = "H1_Medium"

internal const val KEY_H1_Regular = "H1_Regular"

internal const val KEY_H2_Bold = "H2_Bold"

internal const val KEY_H2_Medium = "H2_Medium"

internal const val KEY_H2_Regular = "H2_Regular"

internal const val KEY_H2_Light = "H2_Light"

internal const val KEY_H3_Bold = "H3_Bold"

internal const val KEY_H3_Medium = "H3_Medium"

internal const val KEY_H3_Regular = "H3_Regular"

internal const val KEY_H4_Medium = "H4_Medium"

internal const val KEY_H4_Regular = "H4_Regular"

internal const val KEY_H5_Medium = "H5_Medium"

internal const val KEY_H5_Regular = "H5_Regular"

internal const val KEY_H6_Medium = "H6_Medium"

internal const val KEY_H6_Regular = "H6_Regular"

internal const val FONT_GLYPH_NOTO_SANS_BOLD = "Noto Sans Bold"

internal const val FONT_GLYPH_NOTO_SANS_REGULAR = "Noto Sans Regular"

internal const val KEY_CENTER = "center"

internal const val KEY_BOUNDS_POLYGON = "boundsPolygon"

internal const val VALUE_GEO_JSON_ID = "geoJsonId"

internal const val KEY_QUERY = "query"

internal const val RESOURCE_STRING = "string"

internal const val RESOURCE_DRAWABLE = "drawable"

internal const val KEY_globalBackground = "globalBackground"

internal const val KEY_globalPrimary = "globalPrimary"

internal const val KEY_globalSecondary = "globalSecondary"

internal const val KEY_globalPrimaryText = "globalPrimaryText"

internal const val KEY_globalSecondaryText = "globalSecondaryText"

internal const val KEY_globalPrimaryButton = "globalPrimaryButton"

internal const val KEY_globalPrimaryButtonHover = "globalPrimaryButtonHover"

internal const val KEY_globalPrimaryButtonText = "globalPrimaryButtonText"

internal const val KEY_globalSecondaryButton = "globalSecondaryButton"

internal const val KEY_globalSecondaryButtonHover = "globalSecondaryButtonHover"

internal const val KEY_globalSecondaryButtonText = "globalSecondaryButtonText"

internal const val KEY_statusOnTimeAndOpenBackground = "statusOnTimeAndOpenBackground"

internal const val KEY_statusOnTimeAndOpenText = "statusOnTimeAndOpenText"

internal const val KEY_statusClosedDepartedArrivedOccupiedBackground = "statusClosedDepartedArrivedOccupiedBackground"

internal const val KEY_statusClosedDepartedArrivedOccupiedText = "statusClosedDepartedArrivedOccupiedText"

internal const val KEY_statusWaitTimeBackground = "statusWaitTimeBackground"

internal const val KEY_statusWaitTimeText = "statusWaitTimeText"

internal const val KEY_statusSuccessBackground = "statusSuccessBackground"

internal const val KEY_globalOverlay = "globalOverlay"

/**
 * UNITS_SP matches Android's unit name for scale-independent pixels.
 */
internal const val LL_FONT_WEIGHT_NORMAL = "normal"

internal const val LL_FONT_WEIGHT_BOLD = "bold"

internal const val UNITS_SP = "sp"

/**
 * Sunday comes first, matching java.util.Calendar where SUNDAY is 1, so a Calendar day-of-week
 * minus one indexes this list.
 */
internal val WEEKDAY_2_LETTER_ABBREVIATIONS = listOf("su", "mo", "tu", "we", "th", "fr", "sa")

/**
 * Each key is fetched from the list with first, which would throw NoSuchElementException during
 * file initialization if a literal were missing. That failure would make every non-const val in
 * this file unavailable. Lookup example: "th" gives "Thu".
 */
internal val WEEKDAY_2_LETTER_ABBREVIATION_TO_3_LETTER = mapOf(
    Pair(WEEKDAY_2_LETTER_ABBREVIATIONS.first { "su" == it }, "Sun"),
    Pair(WEEKDAY_2_LETTER_ABBREVIATIONS.first { "mo" == it }, "Mon"),
    Pair(WEEKDAY_2_LETTER_ABBREVIATIONS.first { "tu" == it }, "Tue"),
    Pair(WEEKDAY_2_LETTER_ABBREVIATIONS.first { "we" == it }, "Wed"),
    Pair(WEEKDAY_2_LETTER_ABBREVIATIONS.first { "th" == it }, "Thu"),
    Pair(WEEKDAY_2_LETTER_ABBREVIATIONS.first { "fr" == it }, "Fri"),
    Pair(WEEKDAY_2_LETTER_ABBREVIATIONS.first { "sa" == it }, "Sat"),
)

/**
 * THEME_ATTRIBUTES and THEME_DARK_ATTRIBUTES are parallel: both have six entries in the same
 * order, so index 2 pairs haloColor with darkHaloColor.
 */
internal val THEME_ATTRIBUTES = listOf(KEY_FILL_COLOR, KEY_FILL_COLOR_OPACITY, KEY_HALO_COLOR, KEY_STROKE_COLOR, KEY_TEXT_COLOR, KEY_SELECTED_TEXT_COLOR)

internal val THEME_DARK_ATTRIBUTES = listOf(KEY_DARK_FILL_COLOR, KEY_DARK_FILL_COLOR_OPACITY, KEY_DARK_HALO_COLOR, KEY_DARK_STROKE_COLOR, KEY_DARK_TEXT_COLOR, KEY_DARK_SELECTED_TEXT_COLOR)

internal const val ANALYTICS_USER_PROPERTY_MAX_LENGTH = 128

internal const val ANALYTICS_USER_PROPERTIES_MAX_COUNT = 10

internal const val VALUE_ANALYTICS_SEARCH_METHOD_TYPING = "typing"

internal const val VALUE_ANALYTICS_SEARCH_METHOD_KEYWORD = "keyword"

internal const val VALUE_ANALYTICS_SEARCH_METHOD_CUSTOM_ACTION = "customAction"

internal const val VALUE_ANALYTICS_SEARCH_METHOD_TAG = "tag"

internal const val KEY_CAPACITY = "capacity"

internal const val KEY_SEARCH_METHOD = "searchMethod"

internal const val KEY_LINKS = "links"

internal const val KEY_HIDDEN_TAGS = "hiddenTags"

// Captures the numeric id inside square brackets, e.g. "[123]"
internal val HIDDEN_POI_ID_QUERY_REGEX = Regex("\\[(\\d+)]")

internal const val VALUE_ANALYTICS_REFERRER_SEARCH_INPUT = "searchInput"

internal const val VALUE_ANALYTICS_REFERRER_MAP = "map"

internal const val KEY_REFERRER = "referrer"

internal const val KEY_POI_ID = "poiId"

internal const val KEY_AIRPORT_CODE = "airportCode"

internal const val KEY_EXPIRATION = "expiration"

internal const val VALUE_ANALYTICS_EVENT_TYPE_APP_AND_USER_PROPERTIES = "appAndUserProperties"

internal const val VALUE_ANALYTICS_EVENT_TYPE_SEARCH = "search"

/**
 * Shares "userPosition" with KEY_USER_POSITION, just as the entity view event type shares
 * "entityView" with VALUE_ANALYTICS_REFERRER_ENTITY_VIEW and the phone action shares "phone" with
 * KEY_PHONE.
 */
internal const val VALUE_ANALYTICS_EVENT_TYPE_USER_POSITION = "userPosition"

internal const val VALUE_ANALYTICS_EVENT_TYPE_MAP_IMPRESSION = "mapImpression"

internal const val VALUE_ANALYTICS_EVENT_TYPE_ENTITY_VIEW = "entityView"

internal const val VALUE_ANALYTICS_EVENT_TYPE_DIRECTIONS = "directions"

internal const val VALUE_ANALYTICS_EVENT_TYPE_VENUE_LOAD = "venueLoad"

internal const val VALUE_ANALYTICS_EVENT_TYPE_EXTERNAL_ACTION = "externalAction"

internal const val VALUE_ANALYTICS_EXTERNAL_ACTION_WEBSITE = "website"

internal const val VALUE_ANALYTICS_EXTERNAL_ACTION_PHONE = "phone"

internal const val VALUE_ANALYTICS_EXTERNAL_ACTION_GRAB = "grab"

internal const val VALUE_ANALYTICS_EXTERNAL_ACTION_MENU = "menu"

internal const val VALUE_ANALYTICS_EXTERNAL_ACTION_SHOP = "shop"

internal const val KEY_LOCALE = "locale"

internal const val VALUE_ANALYTICS_REFERRER_DIRECTIONS_BUTTON = "directionsButton"

internal const val VALUE_ANALYTICS_REFERRER_ENTITY_VIEW = "entityView"

internal const val VALUE_ANALYTICS_REFERRER_SEARCH_RESULT_LIST = "searchResultList"

internal const val VALUE_ANALYTICS_REFERRER_CUSTOM_ACTIONS = "customActions"

/**
 * A String, not a number, so it is written into events as text "1".
 */
internal const val VALUE_ANALYTICS_EVENT_VERSION_1 = "1"

internal const val VALUE_ANALYTICS_USER_POSITION_SOURCE_UNKNOWN = "Unknown"

internal const val KEY_PRODUCT_NAME = "productName"

internal const val KEY_PRODUCT_VERSION = "productVersion"

internal const val KEY_DEVICE_OS_NAME = "deviceOSName"

internal const val KEY_DEVICE_OS_VERSION = "deviceOSVersion"

internal const val KEY_BROWSER_NAME = "browserName"

internal const val KEY_BROWSER_VERSION = "browserVersion"

/**
 * The stored key is spelled "deviceTimezone" with a lowercase z, unlike the constant's name.
 */
internal const val KEY_DEVICE_TIME_ZONE = "deviceTimezone"

internal const val KEY_UI_LOCALE = "uiLocale"

internal const val KEY_AI_LAYER = "aiLayer"

internal const val AI_LAYER_POI = "poi"

internal const val KEY_POSITIONING_SUPPORTED = "positioningSupported"

internal const val KEY_SPRITESHEET = "spritesheet"

internal const val KEY_INITIATION = "initiation"

internal const val VALUE_ANALYTICS_INITIATION_USER = "user"

internal const val VALUE_ANALYTICS_INITIATION_PROG = "prog"

internal const val KEY_TYPE_SEARCH_SUGGESTION = "SearchSuggestion"

/**
 * HTTP auth scheme names are case-insensitive, so lowercase "bearer" is accepted. The constant has
 * no trailing space, so one has to be added before the token.
 */
internal const val BEARER_PREFIX = "bearer"

internal const val KEY_METADATA = "metadata"

internal const val KEY_LAT_LNG = "latLng"

internal const val KEY_SELECTOR_ORDER = "selectorOrder"

internal const val KEY_STRUCTURES = "structures"

internal const val KEY_LIST_ABBREVIATED_KEY_POIS = "pois"

internal const val KEY_LIST_ABBREVIATED_KEY_NAV = "nav"

internal const val KEY_LIST_ABBREVIATED_KEY_VENUEDATA = "venueData"

/**
 * Built from the abbreviated keys by constant templates: "pois-3.0-", "nav-" and "venueData-". For
 * example, KEY_LIST_KEY_NAV_PREFIX + "123" gives "nav-123".
 */
internal const val KEY_LIST_KEY_POIS_PREFIX = "$KEY_LIST_ABBREVIATED_KEY_POIS-3.0-"

internal const val KEY_LIST_KEY_NAV_PREFIX = "$KEY_LIST_ABBREVIATED_KEY_NAV-"

internal const val KEY_LIST_KEY_VENUEDATA_PREFIX = "$KEY_LIST_ABBREVIATED_KEY_VENUEDATA-"

internal const val KEY_LIST_KEY_STYLE = "style"

internal const val KEY_LIST_KEY_THEME = "theme"

internal const val KEY_LIST_KEY_ANDROID_VENUE_FILES = "android-venue-files"

internal const val KEY_NEARBY_LANDMARK = "nearbyLandmark"

internal const val CUSTOM_ACTION_VALUE_DELIMITER = ","

internal const val KEY_T = "t"

internal const val KEY_L = "l"

internal const val KEY_QUEUE_TYPES = "queueTypes"

internal const val VALUE_MISSING_POIS = "MISSING_POIS_FILE"

internal const val KEY_I = "i"

internal const val HIGH_TRANSIT_TIME_FOR_CLOSED_NAV_EDGES = 999.0

/**
 * An Int. Multiplying a Double degree difference by it yields meters as a Double, e.g. 0.0001 ×
 * 111139 ≈ 11.11 m.
 */
internal const val CONVERSION_FACTOR_DEGREES_SEPARATION_TO_METERS = 111139

/**
 * By the factor above, 2.0 m corresponds to about 2 / 111139 ≈ 0.000018 degrees of separation.
 */
internal const val MINIMUM_DISTANCE_FOR_LOGGING_ANALYTICS_EVENT_FOR_USER_POSITION_CHANGE_IN_METERS = 2.0

internal const val KEY_USER_POSITION = "userPosition"

internal const val NAVIGATION_DIJKSTRAS_ALGORITHM_LOG_PREFIX = "Navigation path calculation: Dijkstra's Algorithm for finding shortest path"

/**
 * Every finite distance is less than positive infinity, so a comparison against this limit passes
 * for any finite distance; NaN fails every comparison.
 */
internal const val MAXIMUM_ALLOWED_DISTANCE_FROM_NAV_NODE_TO_NAVIGATION_POINT_IN_METERS = Double.POSITIVE_INFINITY

/**
 * An Int. With an Int distance, the division truncates: 300 / 60 gives 5 minutes, and 90 / 60
 * gives 1, not 1.5.
 */
internal const val DEFAULT_WALKING_SPEED_M_PER_MIN = 60

internal const val CURRENT_LOCATION_RADIUS = 5

internal const val KEYWORD_LAST_FLIGHT = "lastflight"

/**
 * Latitude spans -90.0 to 90.0; longitude spans lngMin() to LNG_MAX, -180.0 to 180.0.
 */
internal const val LAT_MIN = -90.0

internal const val LAT_MAX = 90.0

/**
 * A function rather than a const, so callers write lngMin() and cannot use it where a compile-time
 * constant is required; each call returns -180.0.
 */
internal fun lngMin(): Double = -180.0

internal const val LNG_MAX = 180.0

internal const val KEY_FLOOR_ID = "floorId"

internal const val KEY_IS_QUEUE_TIME_DYNAMIC = "isQueueTimeDynamic"

internal const val KEY_URL_REFERRER = "urlReferrer"

internal const val KEY_IS_USER_SEARCHABLE = "isUserSearchable"

internal const val KEY_IS_USER_POSITION = "isUserPosition"

internal const val KEY_IS_GRAB_ENABLED = "isGrabEnabled"

internal const val KEY_INSTALL_ID = "installId"

internal const val KEY_REFERRER_INSTALL_ID = "referrerInstallId"

internal const val KEY_IS_DISPLAYED = "isDisplayed"

internal const val KEY_FONT_SIZE = "fontSize"

internal const val KEY_FONT_WEIGHT = "fontWeight"

internal const val KEY_LAT = "lat"

internal const val KEY_LNG = "lng"

internal const val SOURCE_COMPOSITE = "composite"

/**
 * All durations here are Long milliseconds, the type coroutine delay takes: 5000L is 5 s, the
 * debounces are 1 s and 2 s, and the loop delay is 50 ms.
 */
internal const val SHOW_HIDE_TOOLTIP_ANIMATION_DURATION_MILLISECONDS = 5000L

internal const val DEBOUNCE_SEARCH_ANALYTICS_EVENT_TIME_MILLIS = 1000L

internal const val DEBOUNCE_MAP_IMPRESSION_ANALYTICS_EVENT_TIME_MILLIS = 2000L

internal const val DEBOUNCE_SEARCH_TIME_MILLIS = 1000L

internal const val UPDATE_SEARCH_BOTTOM_SPACER_DELAY_MILLISECONDS = 500L

internal const val INITIALIZE_PEEK_HEIGHT_AFTER_CHILD_HEIGHT_KNOWN_DELAY_MILLISECONDS = 50L

internal const val STANDARD_DELAY_FOR_COROUTINES_WHILE_LOOPS = 50L

/**
 * Progress fractions rise from 0.0 through 0.1912 and 0.5798 to 1.0, so reported initialization
 * progress only increases if the steps run in that order.
 */
internal const val INITIALIZATION_FRACTION_START = 0.0

internal const val INITIALIZATION_FRACTION_VENUE_COMPONENTS_EXTRACTED = 0.1912

internal const val INITIALIZATION_FRACTION_MAPBOX_BASEMAP_AND_STYLING_LOADED = 0.5798

internal const val INITIALIZATION_FRACTION_RENDER_DONE = 1.0

/**
 * Six hex digits with no leading HASH_CHAR, unlike COLOR_NOT_SET.
 */
internal const val GRAB_ORDERING_CUSTOM_ACTION_NORMAL_COLOR_STRING = "71983E"

internal const val KEY_BEHAVIOR = "behavior"

internal const val KEY_widgetBackground = "widgetBackground"

internal const val KEY_widgetText = "widgetText"

internal const val KEY_widgetIcons = "widgetIcons"

internal const val KEY_mapNavBackground = "mapNavBackground"

internal const val KEY_mapNavText = "mapNavText"

internal const val KEY_mapNavSearchResults = "mapNavSearchResults"

internal const val KEY_mapNavSearchResultsText = "mapNavSearchResultsText"

internal const val KEY_myLocationPrimaryButton = "myLocationPrimaryButton"

internal const val KEY_myLocationPrimaryButtonHover = "myLocationPrimaryButtonHover"

internal const val KEY_LABEL = "label"

internal const val KEY_IMAGES = "images"

/**
 * The percent-encoded form of a space in URLs.
 */
internal const val URL_SPACE_CHAR = "%20"

internal const val DEFAULT_LL_LOCATION_FOR_POSITION_RADIUS = 0

/**
 * Left and right are both 100, while the bottom value of 380 is more than twice the top value of
 * 180.
 */
internal const val MAPBOX_BOUNDING_BOX_PADDING_LEFT = 100

internal const val MAPBOX_BOUNDING_BOX_PADDING_TOP = 180

internal const val MAPBOX_BOUNDING_BOX_PADDING_RIGHT = 100

internal const val MAPBOX_BOUNDING_BOX_PADDING_BOTTOM = 380

internal const val OFFSET_FOR_CENTERING_ABOVE_POI_WINDOW_IN_METERS = -0.00002

/**
 * 15000 ms is 15 seconds between polls.
 */
internal const val DYNAMIC_POIS_SYNCHRONIZER_POLLING_FREQUENCY_MILLIS = 15000L

/**
 * With MAX_ZOOM_THRESHOLD_RATIO, 20.0 × 0.95 gives a threshold zoom of 19.0.
 */
internal const val LL_MAXIMUM_ZOOM = 20.0

internal const val MAX_ZOOM_THRESHOLD_RATIO = 0.95

/**
 * On the 0 to 1 alpha scale, these are 10% and 5% opaque.
 */
internal const val ALPHA_ALMOST_BUT_NOT_QUITE_TRANSPARENT = 0.1f

internal const val ALPHA_ALMOST_TRANSPARENT = 0.05f

/**
 * Level changes report 0.0, then 0.5 once feature collections load, then 1.0.
 */
internal const val LEVEL_CHANGE_FRACTION_START = 0.0

internal const val LEVEL_CHANGE_FRACTION_LOAD_FEATURE_COLLECTIONS = 0.5

internal const val LEVEL_CHANGE_FRACTION_RENDER_DONE = 1.0

/**
 * Ends in a hyphen, so prefix + "7" gives "llMapboxCustomMarkersImageID-7".
 */
internal const val MAPBOX_CUSTOM_MARKER_IMAGE_ID_PREFIX = "llMapboxCustomMarkersImageID-"

/**
 * mapOf() with no arguments returns a shared read-only empty map.
 */
internal val EMPTY_LLLOCATION_TO_NAV_PATH = mapOf<LLLocation, NavPath>()

internal const val KEY_HOST_APP_PROPERTIES = "hostAppProperties"

internal const val KEY_HOST_APP_VERSION = "hostAppVersion"

internal const val KEY_HOST_APP_ID = "hostAppId"

internal const val KEY_UUID = "uuid"

internal const val KEY_SHOULD_DISPLAY = "shouldDisplay"

/**
 * Joining "a" + PROPERTY_ACCESSOR + "b" gives the dotted path "a.b".
 */
internal const val PROPERTY_ACCESSOR = "."

/**
 * Ends in a dot, so a category such as "section.food" starts with it.
 */
internal const val POI_CATEGORY_SECTION_PREFIX = "section."

/**
 * "UTC" is a valid java.util.TimeZone id.
 */
internal const val UTC_CODE = "UTC"

/**
 * An Int, unlike the Long millisecond constants above.
 */
internal const val EXIT_FADE_DURATION = 400

internal const val FINITE_ANIMATIONS_REPEAT_COUNT = 3

internal const val FIVE_FOURTHS = 1.25f

internal const val KEYBOARD_DISPLAY_RATIO = 0.45

/**
 * Cutoffs 89 and 90 and FUZZY_SEARCH_MAX of 100 are on a 0 to 100 score scale. The two
 * similarities, 1.0 and 0.86, are on a 0 to 1 scale.
 */
internal const val FUZZY_SEARCH_CUTOFF = 89

internal const val FUZZY_SEARCH_EXACT_MATCH_EXPANSION_CUTOFF = 90

internal const val FUZZY_SEARCH_EXACT_SIMILARITY = 1.0

internal const val FUZZY_SEARCH_MAX = 100

internal const val FUZZY_SEARCH_STANDARD_SIMILARITY = 0.86

/**
 * Values are Int drawable resource ids. This map and its dark-mode twin below have the same two
 * keys.
 */
internal val SECURITY_ID_TO_RESOURCE_IMAGE_ID_MAP = mapOf(
    Pair(ID_QUEUE_SUBTYPE_CLEAR, R.drawable.ll_poi_icon_security_lane_clear),
    Pair(ID_QUEUE_SUBTYPE_TSAPRE, R.drawable.ll_poi_icon_security_lane_tsapre),
)

internal val SECURITY_ID_TO_RESOURCE_IMAGE_ID_MAP_DARK_MODE = mapOf(
    Pair(ID_QUEUE_SUBTYPE_CLEAR, R.drawable.ll_poi_icon_security_lane_clear_dark_mode),
    Pair(ID_QUEUE_SUBTYPE_TSAPRE, R.drawable.ll_poi_icon_security_lane_tsapre_dark_mode),
)

/**
 * An empty state set matches every state, and StateListDrawable picks the first match. If NORMAL
 * were added before PRESSED, PRESSED would never be chosen.
 */
internal val STATE_LIST_DRAWABLE_NORMAL = intArrayOf()

internal val STATE_LIST_DRAWABLE_PRESSED = intArrayOf(android.R.attr.state_pressed)

// Maps accented and similar characters to their plain base character
internal val MAP_OF_CHARACTERS_WITH_DIACRITICAL_MARKS_TO_BASE_CHARACTERS = mapOf(
    '\u00C0' to 'A',
    '\u00C1' to 'A',
    '\u00C2' to 'A',
    '\u00C3' to 'A',
    '\u00C4' to 'A',
    '\u0104' to 'A',
    '\u00C8' to 'E',
    '\u00C9' to 'E',
    '\u00CA' to 'E',
    '\u00CB' to 'E',
    '\u0118' to 'E',
    '\u00CD' to 'I',
    '\u00CC' to 'I',
    '\u00CE' to 'I',
    '\u00CF' to 'I',
    '\u00D9' to 'U',
    '\u00DA' to 'U',
    '\u00DB' to 'U',
    '\u00DC' to 'U',
    '\u00D2' to 'O',
    '\u00D3' to 'O',
    '\u00D4' to 'O',
    '\u00D5' to 'O',
    '\u00D6' to 'O',
    '\u00D1' to 'N',
    '\u00C7' to 'C',
    '\u0106' to 'C',
    '\u0141' to 'L',
    '\u0143' to 'N',
    '\u015A' to 'S',
    '\u0179' to 'Z',
    '\u017B' to 'Z',
    '\u00AA' to 'A',
    '\u00BA' to 'O',
    '\u00A7' to 'S',
    '\u00B3' to '3',
    '\u00B2' to '2',
    '\u00B9' to '1',
    '\u00E0' to 'a',
    '\u00E1' to 'a',
    '\u00E2' to 'a',
    '\u00E3' to 'a',
    '\u00E4' to 'a',
    '\u0105' to 'a',
    '\u00E8' to 'e',
    '\u00E9' to 'e',
    '\u00EA' to 'e',
    '\u00EB' to 'e',
    '\u0119' to 'e',
    '\u00ED' to 'i',
    '\u00EC' to 'i',
    '\u00EE' to 'i',
    '\u00EF' to 'i',
    '\u00F9' to 'u',
    '\u00FA' to 'u',
    '\u00FB' to 'u',
    '\u00FC' to 'u',
    '\u00F2' to 'o',
    '\u00F3' to 'o',
    '\u00F4' to 'o',
    '\u00F5' to 'o',
    '\u00F6' to 'o',
    '\u00F1' to 'n',
    '\u00E7' to 'c',
    '\u0107' to 'c',
    '\u0142' to 'l',
    '\u0144' to 'n',
    '\u015B' to 's',
    '\u017A' to 'z',
    '\u017C' to 'z',
)

/**
 * One instance built from an empty list during file initialization; every reference gets that same
 * object.
 */
internal val EMPTY_NAV_PATH = NavPath(emptyList())

/**
 * listOf with no elements gives the shared read-only empty list, typed for LLSegment.
 */
internal val EMPTY_SEGMENT_LIST = listOf<LLSegment>()
