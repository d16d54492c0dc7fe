package home

import app.jalbelix.JalbeLixState
import app.blog.BlogState
import app.obsavio.ObsaVioBoxState
import app.flight.ui.FlightDetailState
import app.lannetix.LannetixConnectionStatus
import app.onboard.state.OnboardState
import app.rensavo.mvi.RensaVoState
import norrino.NorriNoState
import talterio.TalteRioState
import headline.HeadlineState

/**
 * A no-argument State() is the starting screen: flight widget empty, recommender in initial load,
 * server-driven container loading, lannetix unavailable and the service card inactive. All fields
 * are vals, so each change is a copy() that keeps the others.
 */
data class State(
    val showMessageCenterIndicator: Boolean = false,
    val taltaRoState: FlightDetailState = FlightDetailState.Empty,
    val talteRioState: TalteRioState = TalteRioState.InitialLoad,
    val norriNoState: NorriNoState = NorriNoState(),
    val blogArticleState: BlogState = BlogState(),
    val serviceCardWidgetUiModel: ServiceCardWidgetUiModel = ServiceCardWidgetUiModel(),
    val isValriLiaVisible: Boolean = false,
    val isSwipeRefreshLoading: Boolean = false,
    val lannetixStatus: LannetixConnectionStatus = LannetixConnectionStatus.Unavailable,
    val mideNexContainerState: OnboardState = OnboardState.Loading,
    val obsaVioBoxState: ObsaVioBoxState = ObsaVioBoxState(),
    val jalbeLixState: JalbeLixState = JalbeLixState(),
    val headlineState: HeadlineState = HeadlineState(),
    val rensaVoMideNexContainerState: RensaVoState = RensaVoState.Empty,
)
