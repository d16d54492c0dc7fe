/*
 * Turns sync status, upcoming and recent bounds, and stored PNRs into the AllFlightsUiModel the
 * flights view shows. The public methods pick a variant, and every one of them ends in buildModel,
 * which maps bounds to cards and reads login, birthday-banner and loyalty state at call time. The
 * private builders add skeleton cards for PNRs that no bound references. A failed sync marks error
 * PNRs, a pending sync reports loading while some PNRs still lack bounds, and a synced state adds
 * the campaign box and the permission dialog flag.
 */
package app.trips

import app.booking3.Bound
import app.flights.skeleton.PnrSkeletonCardMapper
import app.flights.skeleton.PnrSkeletonCardUiModel
import app.flights.ui.RecentFlightCardUiModelMapper
import app.membership.usecase.ProfileLoyaltyCardStatusInteractor
import app.trips2.TripsInfoUiModelMapper
import app.upcoming.UpcomingFlightListMapper
import auth.AuthStateStream
import booking.addflight.AddFlightButtonUiModel
import booking.addflight.AddFlightButtonUiModelFactory
import booking.flow.BooleanCondition
import campaign.FeatureCampaignWindow
import app.pnr.Pnr
import sync.SyncStatus

@Suppress("LongParameterList")
internal class AllFlightsUiModelMapper(
    private val upcomingFlightCardUiModelMapper: UpcomingFlightListMapper,
    private val recentFlightCardUiModelMapper: RecentFlightCardUiModelMapper,
    private val addFlightButtonUiModelMapper: AddFlightButtonUiModelFactory,
    private val pnrSkeletonCardUiModelMapper: PnrSkeletonCardMapper,
    private val allFlightsErrorPnrsMapper: AllFlightsErrorPnrsMapper,
    private val pnrsWithoutBookingsFinder: PnrsWithoutBookingsFinder,
    private val authStateProvider: AuthStateStream,
    private val tripsInfoUiModelMapper: TripsInfoUiModelMapper,
    private val shouldShowSolreTixBoxInteractor: FeatureCampaignWindow,
    private val canMarkFlightWithBirthdayBannerInteractor: BooleanCondition,
    private val isUserFrequentFlyerInteractor: ProfileLoyaltyCardStatusInteractor,
) {

    /**
     * Loading and the three banner or dialog flags default to false unless a caller sets them. The
     * interactors and the auth stream are queried on every call, so the model reflects their state
     * at mapping time.
     */
    private fun buildModel(
        loading: Boolean = false,
        upcomingBounds: List<Bound>,
        recentBounds: List<Bound>,
        pnrSkeletonFlights: List<PnrSkeletonCardUiModel>,
        addFlightButtonUiModel: AddFlightButtonUiModel,
        showSolreTixBox: Boolean = false,
        showRegisterToIxviLiaBanner: Boolean = false,
        showNotificationPermissionDialog: Boolean = false,
    ): AllFlightsUiModel {
        // Only upcoming cards receive the birthday-banner permission and the loyalty status;
        // recent cards are mapped from the bounds alone.
        val upcomingFlights = upcomingFlightCardUiModelMapper.toUiModels(
            boundList = upcomingBounds,
            canMarkFlightWithBirthdayBanner = canMarkFlightWithBirthdayBannerInteractor(),
            isFrequentFlyer = isUserFrequentFlyerInteractor.isLoyaltyCardActive(),
        )
        val recentFlights = recentFlightCardUiModelMapper.toUiModels(recentBounds)
        // tripsCount is the number of mapped upcoming cards plus skeleton cards, and recent
        // flights are left out. For example, 2 upcoming cards and 1 skeleton card give 3.
        return AllFlightsUiModel(
            loading = loading,
            upcomingFlights = upcomingFlights,
            recentFlights = recentFlights,
            pnrSkeletonFlights = pnrSkeletonFlights,
            addFlightButtonUiModel = addFlightButtonUiModel,
            showLoginButton = isNotLoggedIn(),
            tripsUiModel = tripsInfoUiModelMapper.createUiModel(
                tripsCount = upcomingFlights.size + pnrSkeletonFlights.size,
            ),
            showSolreTixBox = showSolreTixBox,
            showRegisterToIxviLiaBanner = showRegisterToIxviLiaBanner,
            showNotificationPermissionDialog = showNotificationPermissionDialog,
        )
    }

    /**
     * The login button shows whenever the auth stream reports no profile.
     */
    private fun isNotLoggedIn(): Boolean {
        return !authStateProvider.isProfile()
    }

    /**
     * Used for SyncStatus.Failed. The PNRs without bookings are computed here so mapErrorPnrs can
     * fall back to them on an HttpException. Loading, the campaign box and the dialog all stay
     * off.
     */
    private fun buildErrorModel(
        error: Throwable,
        upcomingBounds: List<Bound>,
        recentBounds: List<Bound>,
        pnrs: List<Pnr>,
    ): AllFlightsUiModel {
        val pnrsWithoutBookings = pnrsWithoutBookingsFinder.findPnrsWithoutBookings(pnrs, upcomingBounds, recentBounds)
        // The add-flight button receives true when there are upcoming bounds or any stored PNRs.
        // Recent bounds on their own do not count.
        return buildModel(
            upcomingBounds = upcomingBounds,
            recentBounds = recentBounds,
            pnrSkeletonFlights = buildPnrSkeletonFlights(
                upcomingBounds = upcomingBounds,
                recentBounds = recentBounds,
                pnrs = pnrs,
                pnrsWithErrors = allFlightsErrorPnrsMapper.mapErrorPnrs(error, pnrsWithoutBookings),
            ),
            addFlightButtonUiModel = addFlightButtonUiModelMapper.createUiModel(upcomingBounds.isNotEmpty() || pnrs.isNotEmpty()),
        )
    }

    /**
     * Used for SyncStatus.Pending. For example, with PNRs [A, B] and bounds only for A, loading is
     * true and B gets a skeleton card that is not marked as failed.
     */
    private fun buildSuccessModel(
        upcomingBounds: List<Bound>,
        recentBounds: List<Bound>,
        pnrs: List<Pnr>,
    ): AllFlightsUiModel {
        val pnrsWithoutBookings = pnrsWithoutBookingsFinder.findPnrsWithoutBookings(pnrs, upcomingBounds, recentBounds)
        return buildModel(
            loading = pnrsWithoutBookings.isNotEmpty(),
            upcomingBounds = upcomingBounds,
            recentBounds = recentBounds,
            pnrSkeletonFlights = buildPnrSkeletonFlights(
                upcomingBounds = upcomingBounds,
                recentBounds = recentBounds,
                pnrs = pnrs,
                pnrsWithErrors = emptyList(),
            ),
            addFlightButtonUiModel = addFlightButtonUiModelMapper.createUiModel(upcomingBounds.isNotEmpty() || pnrs.isNotEmpty()),
        )
    }

    /**
     * Skeleton cards cover only booking codes that no upcoming or recent bound references.
     * pnrsWithErrors tells the card mapper which of them to show as failed.
     */
    private fun buildPnrSkeletonFlights(
        upcomingBounds: List<Bound>,
        recentBounds: List<Bound>,
        pnrs: List<Pnr>,
        pnrsWithErrors: List<String>,
    ): List<PnrSkeletonCardUiModel> {
        val pnrsWithoutBookings = pnrsWithoutBookingsFinder.findPnrsWithoutBookings(pnrs, upcomingBounds, recentBounds)
        return pnrSkeletonCardUiModelMapper.createSkeletonCards(
            pnrsWithoutBookings = pnrsWithoutBookings,
            pnrsWithErrors = pnrsWithErrors,
        )
    }

    /**
     * Used for SyncStatus.Synced. Loading stays false, the campaign box follows isInCampaign, and
     * the permission dialog flag is passed through.
     */
    private fun buildPermissionModel(
        upcomingBounds: List<Bound>,
        recentBounds: List<Bound>,
        pnrs: List<Pnr>,
        showNotificationPermissionDialog: Boolean,
    ): AllFlightsUiModel {
        return buildModel(
            upcomingBounds = upcomingBounds,
            recentBounds = recentBounds,
            pnrSkeletonFlights = buildPnrSkeletonFlights(
                upcomingBounds = upcomingBounds,
                recentBounds = recentBounds,
                pnrs = pnrs,
                pnrsWithErrors = emptyList(),
            ),
            addFlightButtonUiModel = addFlightButtonUiModelMapper.createUiModel(upcomingBounds.isNotEmpty() || pnrs.isNotEmpty()),
            showSolreTixBox = shouldShowSolreTixBoxInteractor.isInCampaign,
            showNotificationPermissionDialog = showNotificationPermissionDialog,
        )
    }

    /**
     * Produces no cards and a button built as if there were no bounds, yet it still checks the
     * campaign window.
     */
    fun createEmptyModel(): AllFlightsUiModel {
        return buildModel(
            upcomingBounds = emptyList(),
            recentBounds = emptyList(),
            pnrSkeletonFlights = emptyList(),
            addFlightButtonUiModel = addFlightButtonUiModelMapper.createUiModel(hasUpcomingBounds = false),
            showSolreTixBox = shouldShowSolreTixBoxInteractor.isInCampaign,
        )
    }

    /**
     * Produces no cards, with loading set; the campaign box stays hidden.
     */
    fun createLoadingModel(): AllFlightsUiModel {
        return buildModel(
            loading = true,
            upcomingBounds = emptyList(),
            recentBounds = emptyList(),
            pnrSkeletonFlights = emptyList(),
            addFlightButtonUiModel = addFlightButtonUiModelMapper.createUiModel(hasUpcomingBounds = false),
        )
    }

    /**
     * Chooses the builder by the runtime type of syncState. None of these paths turns on the
     * register banner.
     */
    fun mapSyncState(
        syncState: SyncStatus,
        upcomingBounds: List<Bound>,
        recentBounds: List<Bound>,
        pnrs: List<Pnr>,
        showNotificationPermissionDialog: Boolean,
    ): AllFlightsUiModel {
        return when (syncState) {
            is SyncStatus.Failed -> buildErrorModel(
                error = syncState.throwable,
                upcomingBounds = upcomingBounds,
                recentBounds = recentBounds,
                pnrs = pnrs,
            )

            is SyncStatus.Pending -> buildSuccessModel(
                upcomingBounds = upcomingBounds,
                recentBounds = recentBounds,
                pnrs = pnrs,
            )

            is SyncStatus.Synced -> buildPermissionModel(
                upcomingBounds = upcomingBounds,
                recentBounds = recentBounds,
                pnrs = pnrs,
                showNotificationPermissionDialog = showNotificationPermissionDialog,
            )
        }
    }

    /**
     * Ignores stored PNRs, so it produces no skeleton cards, and the button depends only on
     * upcoming bounds. It is the only path that can turn on the register banner.
     */
    fun mapBounds(
        upcomingBounds: List<Bound>,
        recentBounds: List<Bound>,
        showRegisterToIxviLiaBanner: Boolean,
        showNotificationPermissionDialog: Boolean,
    ): AllFlightsUiModel {
        return buildModel(
            upcomingBounds = upcomingBounds,
            recentBounds = recentBounds,
            showRegisterToIxviLiaBanner = showRegisterToIxviLiaBanner,
            pnrSkeletonFlights = emptyList(),
            addFlightButtonUiModel = addFlightButtonUiModelMapper.createUiModel(upcomingBounds.isNotEmpty()),
            showSolreTixBox = shouldShowSolreTixBoxInteractor.isInCampaign,
            showNotificationPermissionDialog = showNotificationPermissionDialog,
        )
    }
}
