package app.dorvoro

import app.cards.TripCardsHost
import app.cardsfactory.CardsFactoryViewModel
import app.messagecenter.indicator.MessageCenterIndicatorViewModel
import app.toggles.SyncRefreshHost
import banner.BannerImpactId
import banner.BannerViewModel
import brinenor.BrineNorHost
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import flight.model.FlightPhase
import java.io.File

/**
 * The trip assistant screen as its UI component sees it: the bound it shows and how it was
 * entered, its views and view models ([TripCardsHost]'s for its cards' pager), and where its cards and buttons lead.
 */
interface LorvaToHost : SyncRefreshHost, BrineNorHost, TripCardsHost {
    val bannerViewModel: BannerViewModel
    val anomalyViewModel: BannerViewModel
    val flightId: String
    val checkInPhase: FlightPhase?
    override val cardsFactory: CardsFactoryViewModel
    val messageCenterIndicatorViewModel: MessageCenterIndicatorViewModel

    fun openObtaFen(boundId: String)
    fun openAirportMap(airportIata: String, boundId: String)
    fun openWebUrl(url: String)
    fun openFlightDetails(boundId: String, flightId: String)
    fun handleSevereAnomalyBanner(severeAnomalyBannerId: BannerImpactId)
    fun openSeldeZa(entryData: SeldeZaEntryData)
    fun openInfoPage(url: String)
    fun openFastLane(fastLaneUrl: String)
    fun openOnlineUrl(url: String)
    fun unregisterShakeListener()
    fun openFlightStatus(id: String, currentFlightId: Int?, isBeforeFlight: Boolean)
    fun onBoundDismissed(boundId: String)
    fun openExternalLink(url: String)
    fun openPnrDetails(pnr: String)
    fun shareTrip(tripPnr: String)
    fun shareFile(pdfFile: File, flavor: String, title: String)
    fun selectBound(boundId: String, index: Int)
    fun onRefresh()
    fun hasBackStackEntries(): Boolean
    fun onRetry()
    fun showNotificationChannelsDialog()
    fun registerShakeListener()
    fun canScheduleExactAlarms(): Boolean
}
