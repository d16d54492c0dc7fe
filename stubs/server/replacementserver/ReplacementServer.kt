package replacementserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeParseException
import java.util.concurrent.Executors

/**
 * Stands in for the airline's back end behind the app's Retrofit APIs (networking.errors.ServiceUrls), which cannot
 * be reached from here: a small HTTP server on this machine (the JDK's com.sun.net.httpserver) answering the calls the
 * app makes from its start with JSON it computes from its own data files ([ServerData], stubs/server/data):
 * - GET {api}/mds/v2/airports/?timestamp=T: the airport data set (airportdata.AirportService, AirportResponse); its
 *   airports only when T, the timestamp of the app's data set, is older than the set's own (else nothing new).
 * - GET {api}/mds/v2/airlines/?timestamp=T: the airline data set (app.airline.api.AirlineService, AirlineResponse), by
 *   the same rule.
 * - GET {api}/mds/v2/lounges?modification_after=T: the lounge data set (app.lounge3.LoungeService, LoungeResponse): per
 *   airport its departure lounges with access, opening hours per weekday and facilities, by the same rule.
 * - GET {api}/gs/v1/configuration/{platform}: the app version policy of the platform (app.remoteconfig.RemoteConfigApi).
 * - GET {api}/gs/v1/configuration/protection/exceptions: the paths exempted from bot protection.
 * - GET {api}/midavia: the page whose [from, until) window holds the current time, as a URL on this server; "" if none.
 * - GET {api}/messageCenter/messages: the messages sent by now (timestamp not after the current time), newest first.
 * - GET {api}/fss/v1/flight/{airline}/{number}/{date}, flightRoute/{from}/{to}/{window}, flightFrom/{airport}/{window},
 *   flightTo/{airport}/{window} (window: date/time/date/time, local): the flights of the schedule ([FlightSchedule],
 *   flight4.FlightStatusApi); 404 when none.
 * - POST {api}/mbp/v3/mbp and mbp/v3/mbp/profile: the boarding passes of the bookings in the request
 *   (app.boardingpass2.BoardingPassApi).
 * - GET /web/images/{name}.png: a picture of the what's-new page (data/web/images); 404 when none.
 * - GET /web/mbp/{file}: a boarding pass's page (the htmlUrl of the mbp answer) or wallet pass (its pkpassUrl), as stored ([PassFiles]); 404 when none.
 * - GET /web/{country}/{language}/{path}.solo_continue: a static page of the web site ([StaticPages]); 404 when none.
 * - GET /web/{country}/{language}/help: the site's help page (app.help.webview.WebViewUrlBuilder), stored as the static page "help".
 * - GET /web/onboard/{menu}-{language}.pdf: a flight's onboard menu, the PDF a booked flight's onboardDelight names ([OnboardMenus]).
 * - POST {api}/bis/v5/bookingDetails/pnr: the trips of the requested bookings ([Bookings], app.trip.network.PnrBookingsService).
 * - POST {api}/bis/v5/booking/verification: the booking matching a booking code and passenger name ([BookingVerification]).
 * - POST {api}/bis/v5/booking/addToProfile: a booking added to the signed-in customer's profile ([OneId]).
 * - GET {api}/bis/v5/bookingDetails/profile: the trips of the bookings added to the signed-in customer's profile ([OneId]).
 * - GET {api}/voucher/v1/pnr/me/{pnr}/{date}: the vouchers of a booking created on that day (yyyy-MM-dd) ([Bookings],
 *   app.voucher.VoucherService); 400 for a malformed date.
 * - POST {api}/booking/deeplink: the web-booking page of a flight search; GET /web/booking/availability: that page, POST: the
 *   same for a posted form (a destination finder's booking request); GET /web/{country}/{language}/book-a-flight/destination-finder:
 *   the destination finder page ([BookingDeeplink]).
 * - GET /web/deeplink/decryption?partnerId=..&ENC=..: the booking a partner's app link carries ([PartnerLinks]); 400 when
 *   the partner is unknown or ENC is not its.
 * - POST {api}/cis/v2/checkInUrl: the check-in page of a booking whose check-in is open ([CheckIn]); GET /web/checkin/{pnr}: that page.
 * - POST /once/documents?sessionId=..: a travel document the check-in page's document flow scanned (ScannedDocument's JSON,
 *   upload.UploadDocumentInteractor), kept for its session ([checkInDocuments]); 400 without a session or a document id.
 * - GET /web/booking/manage?pnr=..&lastName=..: the manage-booking page of a booking ([ManageBooking]); 404 when none.
 * - GET and POST /web/chat: the chat assistant's conversation page ([Chatbot]).
 * - POST {api}/feedback-ai-service/v{n}/external: a feedback of the app, taken and kept ([FeedbackService]).
 * - GET {api}/waitingtimes/{airport}: the security checkpoints' waiting times of the airport's terminals (waitingtimes.json,
 *   terminal.waiting.TerminalService), for an airport with securityWaitingTimeAvailable; 404 for others.
 * - POST {api}/fius/v{n}/whats-new: the what's-new page, a server-driven page ([WhatsNew], whatsnew.json): the news of the
 *   request's app version as texts, images and offer boxes, and a button.
 * - POST {api}/fius/v{n}/packing-list: the AI packing list of a bound, a server-driven page ([PackingList], packinglist.json);
 *   400 without the bound's id.
 * - POST {api}/drs/v{n}/subscribe: a device's push subscriptions, kept by its push token ([PushSubscriptions]); GET
 *   {api}/drs/v{n}/subscriptions/{token}: those of a device; 404 when none.
 * - POST /oneid/token/exchange: the STAT web-session cookie; GET {api}/pis/v1/dsc/image and dsc/wallet/google/: the service
 *   card of that session as a picture and as a Google Wallet token ([ServiceCard]).
 * {api} is the API root the ServiceUrls build on: /auth (ConfigStrings.authUrl) or /api (ConfigStrings.apiUrl).
 * A path under a retired service version (configuration.json "retiredServices") answers 410, other paths 404, other
 * methods 405, a malformed parameter 400. The app finds the server through the "server"
 * system property (airline.config.AppSetup): start it with [start] and set that property to [baseUrl].
 */
class ReplacementServer private constructor(
    private val http: HttpServer,
    private val data: ServerData,
    private val passFiles: PassFiles,
    private val clock: () -> Instant,
) {

    /** The address the app's "server" setting takes. */
    val baseUrl: String get() = "http://localhost:${http.address.port}"

    fun stop() = http.stop(0)

    /** [body] is written as JSON, or as it is (a ByteArray) when the answer has its own [contentType]. */
    private class Answer(val status: Int, val body: Any?, val location: String? = null, val contentType: String? = null, val headers: Map<String, String> = emptyMap())

    /** One request: the groups of its route's path pattern, its query parameters, the server's address, its JSON body. */
    private class Request(val groups: List<String>, val query: Map<String, String>, val base: String, val body: Map<String, Any?>?, val form: Map<String, String> = emptyMap(), val headers: com.sun.net.httpserver.Headers = com.sun.net.httpserver.Headers())

    private class Route(val method: String, val pattern: Regex, val answer: (Request) -> Answer)

    private val flights = FlightSchedule(data) { baseUrl }
    private val bookings = Bookings(data, flights)
    private val onboardMenus = OnboardMenus(data)
    private val oneId = OneId(data)
    private val serviceCard = ServiceCard(data)
    private val bookingVerification = BookingVerification(data)
    private val bookingDeeplink = BookingDeeplink(flights)
    /** The app's feedbacks. */
    val feedback = FeedbackService(data)
    /** The smart IVR's call contexts (profile-handover service). */
    val smartIvr = SmartIvr()
    /** The devices registered for pushes. */
    val pushSubscriptions = PushSubscriptions()
    /** The travel documents uploaded for the check-in page's document flow, by its session id. */
    val checkInDocuments = java.util.concurrent.ConcurrentHashMap<String, List<Map<String, Any?>>>()

    private val routes = listOf(
        Route("GET", Regex("/mds/v\\d+/airports/?")) { airports(it.query["timestamp"]) },
        Route("GET", Regex("/mds/v\\d+/airlines/?")) { airlines(it.query["timestamp"]) },
        Route("GET", Regex("/mds/v\\d+/lounges/?")) { lounges(it.query["modification_after"]?.takeIf(String::isNotEmpty)) },
        Route("GET", Regex("/gs/v\\d+/configuration/protection/exceptions")) { protectionExceptions() },
        Route("GET", Regex("/gs/v\\d+/configuration/([^/]+)")) { configuration(it.groups[1]) },
        Route("GET", Regex("/midavia")) { midavia(it.base) },
        Route("GET", Regex("/messageCenter/messages")) { messages() },
        Route("GET", Regex("/css/v\\d+/help-center")) { Answer(200, HelpCenter(data).menu(it.base)) },
        Route("POST", Regex("/css/v\\d+/help-center")) { Answer(200, HelpCenter(data).menuFor(it.body, it.base)) },
        Route("POST", Regex("/profile-handover-service/v\\d+/customer-care/context")) {
            if (smartIvr.handOver(it.body)) Answer(200, emptyMap<String, Any?>()) else Answer(400, error("no phone number in international form or no help context"))
        },
        Route("GET", Regex("/fss/v\\d+/flight/([^/]+)/([^/]+)/([^/]+)")) { flightByNumber(it.groups) },
        Route("GET", Regex("/fss/v\\d+/flightRoute/([^/]+)/([^/]+)/([^/]+)/([^/]+)/([^/]+)/([^/]+)")) { flightsInWindow("route", it.groups) },
        Route("GET", Regex("/fss/v\\d+/flightFrom/([^/]+)/([^/]+)/([^/]+)/([^/]+)/([^/]+)")) { flightsInWindow("from", it.groups) },
        Route("GET", Regex("/fss/v\\d+/flightTo/([^/]+)/([^/]+)/([^/]+)/([^/]+)/([^/]+)")) { flightsInWindow("to", it.groups) },
        Route("POST", Regex("/mbp/v\\d+/mbp(/profile)?")) { boardingPasses(it.body, it.base) },
        Route("GET", Regex("/web/mbp/([^/]+)")) { passFile(it.groups[1]) },
        Route("GET", Regex("/web/images/([\\w-]+\\.png)")) { r -> File(passFiles.dataDir, "web/images/" + r.groups[1]).takeIf { it.isFile }?.let { Answer(200, it.readBytes(), contentType = "image/png") } ?: Answer(404, error("no such image")) },
        Route("GET", Regex("/web/+([^/]+)/([^/]+)/(.+)\\.solo_continue")) { staticPage(it.groups[2], it.groups[3]) },
        Route("GET", Regex("/web/+([^/]+)/([^/]+)/help")) { staticPage(it.groups[2], "help") },
        Route("GET", Regex("/web/onboard/([^/]+)-([^/-]+)\\.pdf")) { r -> onboardMenus.pdf(r.groups[1], r.groups[2])?.let { Answer(200, it, contentType = "application/pdf") } ?: Answer(404, error("no such menu")) },
        Route("POST", Regex("/bis/v\\d+/bookingDetails/pnr")) { request ->
            val asked = (request.body?.get("bookings") as List<*>?)?.map { it as Map<*, *> }
            if (asked == null) Answer(400, error("no bookings in the request")) else Answer(200, bookings.tripsOf(asked, clock(), request.base))
        },
        Route("GET", Regex("/oneid/ac/authorize")) { oneId.authorize(it.query, clock()).let { a -> Answer(a.status, a.body, a.location) } },
        Route("POST", Regex("/oneid/ac/token")) { oneId.token(it.form, it.headers.getFirst("DPoP"), clock()).let { a -> Answer(a.status, a.body) } },
        Route("POST", Regex("/oneid/ac/revoke")) { oneId.revoke(it.form).let { a -> Answer(a.status, a.body) } },
        Route("POST", Regex("/oneid/token/exchange")) { serviceCard.exchange(it.headers.getFirst("Host"), clock()).let { a -> Answer(a.status, a.body, headers = a.headers) } },
        Route("GET", Regex("/pis/v\\d+/dsc/image")) { r -> serviceCard.image(r.headers.getFirst("STAT"), r.query["width"], clock()).let { a -> Answer(a.status, a.body, contentType = a.contentType) } },
        Route("GET", Regex("/pis/v\\d+/dsc/wallet/google/?")) { serviceCard.googleWallet(it.headers.getFirst("STAT"), clock()).let { a -> Answer(a.status, a.body) } },
        Route("GET", Regex("/pis/v\\d+/profile/info")) { oneId.profileInfo(it.headers.getFirst("Authorization"), it.headers.getFirst("DPoP"), clock()).let { a -> Answer(a.status, a.body, headers = a.headers) } },
        Route("POST", Regex("/oauth2/udh/token")) { oneId.udhToken(it.headers.getFirst("Authorization"), clock()).let { a -> Answer(a.status, a.body) } },
        Route("GET", Regex("/voucher/v\\d+/pnr/me/([^/]+)/([^/]+)")) { r ->
            runCatching { java.time.LocalDate.parse(r.groups[2]) }.getOrNull()?.let { Answer(200, bookings.vouchersOf(r.groups[1], it, clock())) }
                ?: Answer(400, error("the date is no yyyy-MM-dd: ${r.groups[2]}"))
        },
        Route("POST", Regex("/bis/v\\d+/booking/verification")) { request ->
            val body = request.body
            val verified = body?.let(bookingVerification::verify)
            when {
                body == null -> Answer(400, error("no credentials in the request"))
                verified == null -> Answer(404, error("no booking matches the booking code and name"))
                else -> Answer(200, verified)
            }
        },
        Route("GET", Regex("/bis/v\\d+/bookingDetails/profile")) { r -> oneId.profileTrips(r.headers.getFirst("Authorization"), r.headers.getFirst("DPoP"), bookings, clock(), r.base).let { a -> Answer(a.status, a.body, headers = a.headers) } },
        Route("POST", Regex("/bis/v\\d+/booking/addToProfile")) { r ->
            oneId.addBookingToProfile(r.headers.getFirst("Authorization"), r.headers.getFirst("DPoP"), r.body, r.body?.let(bookingVerification::verify), clock()).let { a -> Answer(a.status, a.body, headers = a.headers) }
        },
        Route("POST", Regex("/booking/deeplink")) { r -> r.body?.let { bookingDeeplink.resolve(it, r.base) }?.let { Answer(200, it) } ?: Answer(400, error("no flights in the request")) },
        Route("GET", Regex("/web/booking/availability")) { Answer(200, bookingDeeplink.availability(it.query, clock()).toByteArray(), contentType = "text/html; charset=utf-8") },
        Route("POST", Regex("/web/booking/availability")) { Answer(200, bookingDeeplink.availability(it.query + it.form, clock()).toByteArray(), contentType = "text/html; charset=utf-8") },
        Route("GET", Regex("/web/+[^/]+/[^/]+/book-a-flight/destination-finder")) { Answer(200, bookingDeeplink.destinationFinder(it.query, it.base, clock()).toByteArray(), contentType = "text/html; charset=utf-8") },
        Route("POST", Regex("/feedback-ai-service/v\\d+/external")) { request -> feedback.upload(request.body).let { Answer(it.status, it.body) } },
        Route("GET", Regex("/web/booking/manage")) { r -> ManageBooking(data).page(r.query)?.let { Answer(200, it.toByteArray(), contentType = "text/html; charset=utf-8") } ?: Answer(404, error("no such booking")) },
        Route("GET", Regex("/web/chat")) { Answer(200, Chatbot().page(it.query, it.form).toByteArray(), contentType = "text/html; charset=utf-8") },
        Route("POST", Regex("/web/chat")) { Answer(200, Chatbot().page(it.query, it.form).toByteArray(), contentType = "text/html; charset=utf-8") },
        Route("GET", Regex("/drs/v\\d+/subscriptions/([^/]+)")) { r -> pushSubscriptions.devices[r.groups[1]]?.let { Answer(200, it) } ?: Answer(404, error("no device with this push token")) },
        Route("POST", Regex("/drs/v\\d+/subscribe")) { if (pushSubscriptions.subscribe(it.body)) Answer(200, emptyMap<String, Any?>()) else Answer(400, error("no push token or no subscriptions")) },
        Route("POST", Regex("/live-activity")) { if (pushSubscriptions.subscribeLiveActivity(it.body)) Answer(200, emptyMap<String, Any?>()) else Answer(400, error("no push token or no live activity data")) },
        Route("GET", Regex("/web/checkin/([^/]+)")) { r -> CheckIn(data).page(r.groups[1])?.let { Answer(200, it.toByteArray(), contentType = "text/html; charset=utf-8") } ?: Answer(404, error("no such booking")) },
        Route("GET", Regex("/waitingtimes/([^/]+)")) { waitingTimes(it.groups[1]) },
        Route("GET", Regex("/web/deeplink/decryption")) { r -> PartnerLinks(data).decrypt(r.query["partnerId"], r.query["ENC"])?.let { Answer(200, it) } ?: Answer(400, error("unknown partner or not its link")) },
        Route("POST", Regex("/fius/v\\d+/packing-list")) { r -> if (r.body?.get("boundId") == null) Answer(400, error("no bound")) else Answer(200, PackingList(data).page()) },
        Route("POST", Regex("/fius/v\\d+/whats-new")) { r -> if (r.body?.get("appVersion") == null) Answer(400, error("no app version")) else Answer(200, WhatsNew(data).page(r.body["appVersion"].toString(), r.base)) },
        Route("POST", Regex("/once/documents")) { r ->
            val session = r.query["sessionId"].orEmpty()
            if (session.isEmpty() || r.body?.get("docId") == null) Answer(400, error("no session or no document"))
            else Answer(200, emptyMap<String, Any?>()).also { checkInDocuments.merge(session, listOf(r.body)) { a, b -> a + b } }
        },
        Route("POST", Regex("/cis/v\\d+/checkInUrl")) { request -> request.body?.let { CheckIn(data).checkInUrl(it, request.base) }?.let { Answer(it.status, it.body) } ?: Answer(400, error("no check-in request")) },
    )

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.replaceFirst(API_ROOT, "")
        val answer = try {
            val matches = routes.mapNotNull { route -> route.pattern.matchEntire(path)?.let { route to it } }
            val match = matches.firstOrNull { it.first.method == exchange.requestMethod }
            val retired = data.obj("configuration.json")["retiredServices"] as List<*>
            when {
                retired.any { path.removePrefix("/").startsWith(it as String) } -> Answer(410, error("service retired: $path"))
                matches.isEmpty() -> Answer(404, error("no such resource: ${exchange.requestURI.rawPath}"))
                match == null -> Answer(405, error("method not allowed: ${exchange.requestMethod}"))
                path.startsWith("/fss/") && exchange.requestHeaders.getFirst("Key").isNullOrEmpty() -> Answer(403, error("no API key"))
                else -> {
                    val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                    val form = exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")
                    match.first.answer(
                        Request(
                            groups = match.second.groupValues.map { URLDecoder.decode(it, "UTF-8") },
                            query = query(exchange.requestURI.rawQuery),
                            base = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "localhost:${http.address.port}"),
                            body = if (text.isBlank() || form) null else FeedbackService.multipart(text, exchange.requestHeaders.getFirst("Content-Type").orEmpty()) ?: data.parse(text),
                            form = if (form) query(text) else emptyMap(),
                            headers = exchange.requestHeaders,
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Answer(500, error(e.toString()))
        }
        val bytes = if (answer.contentType != null) answer.body as ByteArray else data.toJson(answer.body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", answer.contentType ?: "application/json; charset=utf-8")
        answer.location?.let { exchange.responseHeaders.set("Location", it) }
        answer.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        // The access log, on standard output with the app's log lines.
        println("ReplacementServer: ${exchange.requestMethod} ${exchange.requestURI.rawPath} ${answer.status}")
    }

    private fun airports(since: String?): Answer {
        val set = data.obj("airports.json")
        val timestamp = set["timestamp"] as String
        val known = if (since == null) null else instant(since) ?: return Answer(400, error("timestamp is no ISO-8601 instant: $since"))
        val upToDate = known != null && !known.isBefore(Instant.parse(timestamp))
        return Answer(200, mapOf("timestamp" to timestamp, "airports" to if (upToDate) emptyList<Any>() else set["airports"]))
    }

    private fun airlines(since: String?): Answer {
        val set = data.obj("airlines.json")
        val timestamp = set["timestamp"] as String
        val known = if (since == null) null else instant(since) ?: return Answer(400, error("timestamp is no ISO-8601 instant: $since"))
        val upToDate = known != null && !known.isBefore(Instant.parse(timestamp))
        return Answer(200, mapOf("timestamp" to timestamp, "airlines" to if (upToDate) emptyList<Any>() else set["airlines"]))
    }

    private fun lounges(since: String?): Answer {
        val set = data.obj("lounges.json")
        val timestamp = set["timestamp"] as String
        val known = if (since == null) null else instant(since) ?: return Answer(400, error("timestamp is no ISO-8601 instant: $since"))
        val upToDate = known != null && !known.isBefore(Instant.parse(timestamp))
        return Answer(200, mapOf("timestamp" to timestamp, "lounges" to if (upToDate) emptyList<Any>() else set["lounges"]))
    }

    /** The security checkpoints' waiting times of an airport that has them, each measured its minutes before now. */
    private fun waitingTimes(iata: String): Answer {
        val airport = (data.obj("airports.json")["airports"] as List<*>).map { it as Map<*, *> }.firstOrNull { it["code"] == iata }
        val terminals = data.obj("waitingtimes.json")[iata] as List<*>?
        if (airport?.get("securityWaitingTimeAvailable") != true || terminals == null) return Answer(404, error("no waiting times for airport $iata"))
        val now = clock()
        return Answer(200, terminals.map { it as Map<*, *> }.map { terminal ->
            mapOf("name" to terminal["name"], "checkpoints" to (terminal["checkpoints"] as List<*>).map { it as Map<*, *> }.map { checkpoint ->
                checkpoint.filterKeys { it != "measuredMinutesAgo" } +
                    ("lastUpdateDate" to now.minusSeconds(60 * (checkpoint["measuredMinutesAgo"] as Long)).toString())
            })
        })
    }

    private fun configuration(platform: String): Answer {
        val policy = data.obj("configuration.json").obj("platforms")[platform]
            ?: return Answer(404, error("no configuration for platform $platform"))
        return Answer(200, policy)
    }

    private fun protectionExceptions(): Answer {
        val paths = data.obj("configuration.json")["protectionExceptions"] as List<*>
        return Answer(200, mapOf("protectionExceptions" to paths.map { mapOf("path" to it) }))
    }

    private fun midavia(base: String): Answer {
        val now = clock()
        val page = (data.obj("midavia.json")["pages"] as List<*>).map { it as Map<*, *> }.firstOrNull {
            !now.isBefore(Instant.parse(it["from"] as String)) && now.isBefore(Instant.parse(it["until"] as String))
        }
        val path = page?.get("path") as String?
        val url = when {
            path == null -> ""
            path.startsWith("http://") || path.startsWith("https://") -> path
            else -> "$base/${path.removePrefix("/")}"
        }
        return Answer(200, mapOf("url" to url))
    }

    private fun messages(): Answer {
        val now = clock()
        val sent = (data.obj("messages.json")["messages"] as List<*>).map { it as Map<*, *> }
            .map { it to Instant.parse(it["timestamp"] as String) }
            .filter { (_, sentAt) -> !sentAt.isAfter(now) }
            .sortedByDescending { (_, sentAt) -> sentAt }
            .map { (message, _) -> message }
        return Answer(200, sent)
    }

    /** groups: the path, airline, flight number, yyyy-MM-dd. */
    private fun flightByNumber(groups: List<String>): Answer {
        val date = date(groups[3]) ?: return Answer(400, error("no yyyy-MM-dd date: ${groups[3]}"))
        return flightsAnswer(flights.byNumber(groups[1], groups[2], date, clock()))
    }

    /** groups: the path, the airport(s) of [kind], then the window: from date, from time, to date, to time (local). */
    private fun flightsInWindow(kind: String, groups: List<String>): Answer {
        val window = groups.takeLast(4)
        val start = localDateTime(window[0], window[1]) ?: return Answer(400, error("no yyyy-MM-dd/HH:mm: ${window[0]}/${window[1]}"))
        val end = localDateTime(window[2], window[3]) ?: return Answer(400, error("no yyyy-MM-dd/HH:mm: ${window[2]}/${window[3]}"))
        val now = clock()
        return flightsAnswer(
            when (kind) {
                "route" -> flights.departing(groups[1], groups[2], start, end, now)
                "from" -> flights.departing(groups[1], null, start, end, now)
                else -> flights.arriving(groups[1], start, end, now)
            }
        )
    }

    /** The service answers 404 when it finds no flight. */
    private fun flightsAnswer(found: List<Map<String, Any?>>): Answer =
        if (found.isEmpty()) Answer(404, error("no flights found")) else Answer(200, mapOf("flights" to found))

    /**
     * The boarding passes of the bookings in [body] (BoardingPassPnrRequest or BoardingPassProfileRequest): for a
     * group booking every passenger's of the booking code, else the passenger's with the booking's names.
     */
    private fun boardingPasses(body: Map<String, Any?>?, base: String): Answer {
        val bookings = (body?.get("bookings") as List<*>?)?.map { it as Map<*, *> }
            ?: return Answer(400, error("no bookings in the request"))
        val passes = (data.obj("boardingpasses.json")["boardingPasses"] as List<*>).map { it as Map<*, *> }
        val found = passes.filter { pass ->
            val passenger = pass["passenger"] as Map<*, *>
            bookings.any { booking ->
                (booking["bookingCode"] as String?).equals(pass["pnr"] as String, ignoreCase = true) &&
                    (booking["isGroupBooking"] == true ||
                        (booking["firstName"] as String?).equals(passenger["firstName"] as String, ignoreCase = true) &&
                        (booking["lastName"] as String?).equals(passenger["lastName"] as String, ignoreCase = true))
            }
        }
        return Answer(200, mapOf("metadata" to found.map { pass ->
            pass.filterKeys { it != "htmlPath" && it != "pkpassPath" } + ("htmlUrl" to (pass["htmlPath"] as String?)?.let { "$base/$it" }) +
                ("pkpassUrl" to (pass["pkpassPath"] as String?)?.let { "$base/$it" })
        }))
    }

    private fun staticPage(language: String, path: String): Answer =
        StaticPages(passFiles.dataDir).page(language, path)?.let { Answer(200, it, contentType = "text/html; charset=utf-8") } ?: Answer(404, error("no such page: $language/$path"))

    private fun passFile(name: String): Answer =
        passFiles.file(name)?.let { Answer(200, it, contentType = passFiles.contentType(name)) } ?: Answer(404, error("no such pass file: $name"))

    private fun date(text: String): LocalDate? = try {
        LocalDate.parse(text)
    } catch (e: DateTimeParseException) {
        null
    }

    private fun localDateTime(date: String, time: String): LocalDateTime? = try {
        LocalDateTime.of(LocalDate.parse(date), LocalTime.parse(time))
    } catch (e: DateTimeParseException) {
        null
    }

    private fun error(message: String) = mapOf("error" to message)

    private fun instant(text: String): Instant? = try {
        Instant.parse(text)
    } catch (e: DateTimeParseException) {
        null
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val name = it.substringBefore('=')
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.obj(name: String): Map<String, Any?> = this[name] as Map<String, Any?>

    companion object {
        private val API_ROOT = Regex("^/(auth|api)(?=/)")

        /**
         * Starts a server on [port] of this machine's loopback address (0: any free port), answering from the data
         * files in [dataDir] at the time [clock] tells.
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataDir: File = ServerData.findDataDir(), clock: () -> Instant = Instant::now): ReplacementServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = ReplacementServer(http, ServerData(dataDir), PassFiles(dataDir), clock)
            http.createContext("/") { exchange -> exchange.use { server.handle(it) } }
            http.executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "replacement-server").apply { isDaemon = true } }
            http.start()
            return server
        }
    }
}
