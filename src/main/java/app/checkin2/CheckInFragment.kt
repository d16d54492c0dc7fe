package app.checkin2

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.base.BaseActivity
import app.booking3.FlightBooking
import app.destination2.NavigationEvent
import app.dispatch.DispatcherProvider
import app.flight.bounds.BoundByIdInteractor
import app.http.PrepareHttpRequestInteractor
import app.ui.viewBinding
import app.webview.TitleIdMapper
import app.webview.WebViewNavigator
import app.webview.WebViewPresenter
import app.webview.WebViewViewModel
import app.webviewconfig.HttpRequest
import checkinurl.CheckInUrlData
import com.ixlelia.lhgroupapp.domain.checkin.CheckInError
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.ComponentWebViewBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import toolbar.CompactToolbarBinder
import toolbar.ToolbarConfig
import ui.fragment.BaseFragment
import webview.R

/**
 * The check-in screen (dest_check_in, [CheckInFragmentArgs]): its web view loads the check-in page the back end names for
 * the args' bound and flight, for a booking code and passenger name, or the given address. An address the app is not
 * to open itself goes out of the app and the screen closes; a failure shows its check-in error ([CheckInErrorFactory]).
 * The first commit's CheckInViewModel, with the page's document-capture messages, is not in the build yet.
 */
class CheckInFragment : BaseFragment(), WebViewNavigator {

    lateinit var webViewUiComponent: WebViewPresenter
    lateinit var checkInInformationRepository: CheckInInformationRepository
    lateinit var boundByIdInteractor: BoundByIdInteractor
    lateinit var errorFactory: CheckInErrorFactory
    lateinit var toolbarConfigurator: CompactToolbarBinder
    lateinit var webViewTitleProvider: TitleIdMapper
    lateinit var prepareHttpRequestInteractor: PrepareHttpRequestInteractor
    lateinit var coreSchedulers: DispatcherProvider

    private val args by navArgs<CheckInFragmentArgs>()
    private val binding by viewBinding(FragmentSubpageBinding::bind) { webViewUiComponent.detachWebView() }
    private val disposables = CompositeDisposable()

    // Set with the flight, so errors name its operating airline; empty for the code and address entries.
    private var operatingAirlineIata: String = ""

    override val layoutResId: Int = R.layout.fragment_subpage

    override val navigationState: WebViewViewModel by viewModels {
        viewModelFactory { initializer { WebViewViewModel(prepareHttpRequestInteractor, coreSchedulers) } }
    }

    override val webViewConfig: ComponentWebViewBinding get() = binding.componentWebView

    override val errorOverlay: OverlayInfoLayout get() = webViewConfig.componentOverlayError

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { webViewUiComponent.goBackOrRun(::popBackStack) }
        toolbarConfigurator.bind(
            binding.componentToolbar,
            ToolbarConfig(showBackButton = true, showCloseButton = true, title = webViewTitleProvider.mapTitle(args.titleId), onCloseClick = ::popBackStack)
        )
        webViewUiComponent.attachHost(this)
        webViewUiComponent.initialize()
        if (webViewUiComponent.isUrlEmpty()) startCheckIn()
    }

    private fun startCheckIn() {
        val boundId = args.boundId
        val flightId = args.flightId
        val pnr = args.pnr
        val checkInUrl: Single<CheckInUrlData> = when {
            args.url != null -> Single.just(CheckInUrlData(args.url!!, shouldLoadInWebView = true))
            boundId != null && flightId != null -> boundByIdInteractor.getBoundById(boundId).firstOrError()
                .map { bound -> bound.flightBookings.first { it.flight.id == flightId } }
                .doOnSuccess { operatingAirlineIata = it.flight.operatingAirline.iataCode }
                .flatMap { flightBooking: FlightBooking -> checkInInformationRepository.fetchCheckInInformation(flightBooking) }
            pnr != null -> checkInInformationRepository.fetchCheckInInformationByPnr(pnr, args.firstName.orEmpty(), args.lastName.orEmpty())
            else -> Single.error(CheckInError.CheckInNotPossible)
        }
        disposables.add(checkInUrl.observeOn(coreSchedulers.mainThread).subscribe(::onCheckInUrl, ::onCheckInError))
    }

    private fun onCheckInUrl(checkInUrlData: CheckInUrlData) {
        if (checkInUrlData.shouldLoadInWebView) {
            webViewUiComponent.loadRequest(HttpRequest.Get(checkInUrlData.url))
        } else {
            navigator().navigate(NavigationEvent.NavigationEventExternalLinkRequest(checkInUrlData.url))
            popBackStack()
        }
    }

    private fun onCheckInError(throwable: Throwable) {
        val error = when (throwable) {
            is CheckInError.CheckInNotPossible -> errorFactory.notPossibleError(operatingAirlineIata)
            is CheckInError.CheckInDataMismatch -> errorFactory.dataMismatchError(operatingAirlineIata)
            is CheckInError.CheckInEmptyUrl -> errorFactory.emptyUrlError(operatingAirlineIata)
            is CheckInError.CheckInWindowClosed -> errorFactory.windowClosedError()
            is CheckInError.NoInternetConnection -> errorFactory.errorFromMessage(throwable.message.orEmpty())
            is CheckInError.CheckInAkamaiError -> errorFactory.akamaiError()
            // An invalid address, and any other failure (a flight the bound does not hold), shows the not-yet-open error.
            else -> errorFactory.notYetOpenError(operatingAirlineIata)
        }
        navigationState.showErrorDialog(error)
        webViewUiComponent.showOverlayError(error)
    }

    private fun navigator() = (requireActivity() as BaseActivity).navigator()

    override fun popBackStack() = navigator().navigateBack()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        webViewUiComponent.onDestroy()
        super.onDestroy()
    }
}
