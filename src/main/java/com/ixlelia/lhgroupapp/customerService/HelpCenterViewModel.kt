/*
 * Two coroutines start with the view model: one collects the repository's flow, and one loads the
 * trip bound for args.boundId. Their results come back as Event values through the same sendEvent
 * queue as the screen's events, so every state change happens in reduce. The menu itself is held
 * in contactOptionNavigator.data, and the reducer reads and writes the fields hasData and loadJob.
 * Screen commands leave through sendEffect; for the smart IVR the dial command waits until the
 * transfer has finished. Until a menu arrives, path changes are kept but the shown items stay as
 * they were.
 */
package com.ixlelia.lhgroupapp.customerService

import androidx.lifecycle.viewModelScope
import app.customerService.TopicGroup
import app.customerservice.state.ContactOptionNavigator
import app.customerservice.state.DialogData
import app.customerservice.state.HelpCenterFragmentArgs
import app.customerservice.state.LoadingType
import app.customerservice.state.Path
import app.customerservice.state.PhoneNumberConfirmationDialogData
import app.customerservice.state.State
import app.flight.bounds.BoundByIdInteractor
import app.ivr.HelpCenterBoundData
import app.ivr.HelpCenterItem
import app.ivr.HelpCenterMenuItemModel
import app.ivr.HelpCenterMenuModel
import app.ivr.ReloadTrigger
import app.profile.bound.ProfileBoundResolver
import app.resource.BaseViewModel
import app.resource.DrawableIds
import app.resources3.ResourceIds
import app.locale2.ApplicationLocaleProvider
import app.profile.bound.BoundRequestMapper
import app.support.CountryCodeProvider
import repository.RemoteDataSource
import app.support.ContactOption
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkMethod
import com.ixlelia.lhgroupapp.customerService.models.CustomerServiceOption
import com.ixlelia.lhgroupapp.customerService.models.HelpCenterLinkBuilder
import dispatchers.DispatcherProvider
import errors.ErrorInfo
import flight.mapper.FlightBoundMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import menu2.MenuItem2
import repository.HelpCenterRepository
import selderen.SeldeRenUiModel

/**
 * The help centre: walks the menu tree of the help-centre data along [State.path] (topics, then
 * the contact options of a topic) and turns the chosen contact option into a screen command.
 * Screen events come in through [push], data and load results through [updateState].
 */
class HelpCenterViewModel internal constructor(
    private val args: HelpCenterFragmentArgs,
    private val helpCenterRepository: HelpCenterRepository,
    val contactOptionNavigator: ContactOptionNavigator,
    private val linkBuilder: HelpCenterLinkBuilder,
    private val reducer: CustomerServiceReducer,
    private val dispatcherProvider: DispatcherProvider,
    val boundByIdInteractor: BoundByIdInteractor,
    val seldeRenUiMapper: FlightBoundMapper,
    val helpCenterBoundMapper: ProfileBoundResolver,
    val flightStatusGroupsMapper: app.customerService.BoundAnomalyTopics,
    val smartIvrMapper: BoundRequestMapper,
    val dataInteractor: RemoteDataSource,
    val localeProvider: ApplicationLocaleProvider,
    private val countryCodeProvider: CountryCodeProvider,
) : BaseViewModel<State, Any, CustomerServiceAction>(
    initialState = State(path = listOf(Path(title = "", key = ROOT_KEY))),
    uiDispatcher = dispatcherProvider.main,
    eventDispatcher = dispatcherProvider.default,
) {

    /** Creates the view model for the screen's navigation arguments. */
    fun interface Factory {
        fun create(args: HelpCenterFragmentArgs): HelpCenterViewModel
    }

    /** Results of loads, reduced like the screen's events. */
    sealed class Event {
        /**
         * A plain menu list: it is stored in the navigator, and the current path is shown again
         * with it.
         */
        data class OnDataReceived(val menu: List<HelpCenterMenuItemModel>) : Event()
        /**
         * A menu that comes with eligibility data; only its menu is used here.
         */
        data class OnEligibilityDataReceived(val model: HelpCenterMenuModel) : Event()
        /**
         * Keeps the current path and items. The error's primary action OnInit loads again, and its
         * secondary action OnBack first just clears the error.
         */
        data class OnDataFailed(val error: Throwable) : Event()
        /**
         * The trip's bound with its help-centre data and anomaly topics. Storing them starts a
         * load that asks for the menu of that booking.
         */
        data class OnBoundLoaded(
            val bound: SeldeRenUiModel,
            val data: HelpCenterBoundData,
            val statusInfo: List<TopicGroup>,
        ) : Event()
    }

    /**
     * Set by the first menu that arrives and never reset. It decides whether showPath fills in
     * items and whether OnInitConfigs loads.
     */
    private var hasData = false
    /**
     * The running callApi request. Only one is kept, so each new load cancels the one before it.
     */
    private var loadJob: Job? = null

    init {
        // Collection runs on the io dispatcher for as long as viewModelScope lives.
        viewModelScope.launch(dispatcherProvider.io) {
            helpCenterRepository.get().collect(ViewModelStateCollector(this@HelpCenterViewModel))
        }
        // The action gets the bound id and this view model, so its results can come back through
        // updateState.
        viewModelScope.launch(dispatcherProvider.io, block = FetchBoundDataAction(args.boundId, this))
    }

    /**
     * Screen events and data events share one queue, so they are reduced one after another against
     * a single current state.
     */
    fun push(event: CustomerServiceEvent) = sendEvent(event)

    fun updateState(event: Event) = sendEvent(event)

    /**
     * Any other kind of event is ignored and the state is returned unchanged.
     */
    override fun reduce(state: State, event: Any): State = when (event) {
        is Event -> reduceData(state, event)
        is CustomerServiceEvent -> reduceScreen(state, event)
        else -> state
    }

    private fun reduceData(state: State, event: Event): State = when (event) {
        is Event.OnDataReceived -> {
            // The navigator is shared mutable data. It is set here inside the reducer, before
            // showPath reads it.
            contactOptionNavigator.data = event.menu
            hasData = true
            // Shows the current path again. For example, a path [root, baggage] chosen before any
            // data arrived now gets baggage's items.
            showPath(state.copy(loading = null, error = null), state.path)
        }
        is Event.OnEligibilityDataReceived -> {
            contactOptionNavigator.data = event.model.menu
            hasData = true
            showPath(state.copy(loading = null, error = null), state.path)
        }
        is Event.OnDataFailed -> state.copy(
            loading = null,
            error = ErrorInfo(
                titleRes = ResourceIds.genericErrorTitle,
                imageRes = DrawableIds.img_help_center_warning,
                descriptionRes = ResourceIds.errorMessage,
                primaryAction = CustomerServiceEvent.OnInit,
                secondaryAction = CustomerServiceEvent.OnBack,
            ),
        )
        is Event.OnBoundLoaded -> load(state.copy(
            seldeRenUiModel = event.bound,
            boundData = event.data,
            topicGroups = event.statusInfo,
        ))
    }

    private fun reduceScreen(state: State, event: CustomerServiceEvent): State = when (event) {
        // Unlike OnInitConfigs, this always loads again, even when a menu is already shown.
        CustomerServiceEvent.OnInit -> load(state)
        // Sent on every start of the screen: loads only while there is nothing to show yet.
        CustomerServiceEvent.OnInitConfigs ->
            if (hasData || state.loading != null) state else load(state)
        is CustomerServiceEvent.OnRegionItemSelected -> openPath(state, reducer.mergeItemPath(state, event))
        is CustomerServiceEvent.OnRegionSubItemSelected -> openPath(state, reducer.addPathItem(state, event))
        is CustomerServiceEvent.OnItemSelected -> selectOption(state, event.item)
        // The order of the checks matters: an open error is closed first, then the path steps
        // back, and only at the root does the page close.
        CustomerServiceEvent.OnBack -> when {
            state.error != null -> state.copy(error = null)
            // The shorter path is shown, not opened, so no NavigateToPath effect is sent for it.
            state.canGoBack() -> showPath(state, reducer.trimPath(state.path))
            else -> state.also { sendEffect(CustomerServiceAction.ClosePage) }
        }
        is CustomerServiceEvent.OnCallNotSupported ->
            state.copy(callDialogData = DialogData(showDialog = true, phoneNumber = event.phoneNumber))
        // The default DialogData hides the dialog and drops its phone number.
        CustomerServiceEvent.OnDismissDialNumberDialog -> state.copy(callDialogData = DialogData())
        CustomerServiceEvent.OnDismissChatbotLanguageDialog -> state.copy(chatbotLanguageDialogData = DialogData())
        CustomerServiceEvent.OnContinueChatbotLanguageDialog -> {
            // Opens the chat type stored when the language dialog was shown. With none stored, the
            // dialog just closes.
            state.chatbotLanguageDialogData.chatOptionType?.let { openChat(it) }
            state.copy(chatbotLanguageDialogData = DialogData())
        }
        CustomerServiceEvent.OnRegionSwitchClick -> state.also { sendEffect(CustomerServiceAction.NavigateToRegionChooser) }
        CustomerServiceEvent.OnHelpCenterWebClick -> state.also { sendEffect(CustomerServiceAction.NavigateToHelpCenterWeb) }
        CustomerServiceEvent.OnAppFeedbackClick -> state.also { sendEffect(CustomerServiceAction.NavigateToAppFeedback) }
        is CustomerServiceEvent.OnToggleRegionBannerExpandedState ->
            state.copy(regionBanner = state.regionBanner?.copy(isCollapsed = !event.isExpanded))
        is CustomerServiceEvent.OnConfirmPhoneNumberConfirmationDialog -> {
            // The transfer runs on io. A second job on default joins it, so NavigateToDial is sent
            // only after the transfer has ended, however it ended. A missing serviceKey is passed
            // as an empty string.
            state.phoneNumberConfirmationDialogData.callContactOption?.let {
                // The call-back context goes to the smart IVR before the hotline is dialled.
                val transferJob = viewModelScope.launch(
                    dispatcherProvider.io,
                    block = TransferPhoneNumberConfirmationAction(
                        event.countryCallingCode.callingCode, event.phoneNumber, this, state.path,
                        state.boundData, it.serviceKey.orEmpty(), event.isConsent,
                    ),
                )
                viewModelScope.launch(dispatcherProvider.default) {
                    transferJob.join()
                    sendEffect(CustomerServiceAction.NavigateToDial(it.phoneNumber))
                }
            }
            // The dialog closes at once, while the transfer may still be running.
            state.copy(phoneNumberConfirmationDialogData = PhoneNumberConfirmationDialogData())
        }
        // Dials the same hotline without handing the number to the IVR.
        CustomerServiceEvent.OnContinueWithoutPhoneNumberConfirmationDialog -> {
            state.phoneNumberConfirmationDialogData.callContactOption?.let {
                sendEffect(CustomerServiceAction.NavigateToDial(it.phoneNumber))
            }
            state.copy(phoneNumberConfirmationDialogData = PhoneNumberConfirmationDialogData())
        }
        CustomerServiceEvent.OnClosePhoneNumberConfirmationDialog ->
            state.copy(phoneNumberConfirmationDialogData = PhoneNumberConfirmationDialogData())
    }

    /**
     * Always returns NORMAL loading with no error. The menu itself arrives later as an event.
     */
    private fun load(state: State): State {
        // The booking's menu replaces a general one still loading.
        loadJob?.cancel()
        // Without boundData the booking is null. With it, the booking uses the key of the first
        // topic group (empty when there is none) plus the PNR and last name.
        val booking = state.boundData?.let { HelpCenterItem(state.topicGroups.firstOrNull()?.key.orEmpty(), it.pnr, it.lastName) }
        loadJob = viewModelScope.launch(dispatcherProvider.io) {
            // The call's return value is not used. The state changes only through later events.
            helpCenterRepository.callApi(ReloadTrigger.VIEWMODEL, booking, true)
        }
        return state.copy(loading = LoadingType.NORMAL, error = null)
    }

    /**
     * Opens [path]: the contact options of its last node when it has any (the node's options are
     * then marked as shown), otherwise the node's sub-topics. The feedback hears of the new path.
     */
    private fun openPath(state: State, path: List<Path>): State {
        // The effect gets the keys without the root entry; for example, [root, baggage, lost]
        // becomes [baggage, lost]. It is sent even before any menu has arrived.
        sendEffect(CustomerServiceAction.NavigateToPath(path.drop(1).map { it.key }))
        val options = contactOptionNavigator.getContactOptions(path)
        // markLastSelected is given the state with the new path, so it marks the node being
        // opened, not the previous one.
        return if (options.isNotEmpty()) {
            state.copy(path = reducer.markLastSelected(state.copy(path = path)), items = options)
        } else {
            showPath(state, path)
        }
    }

    /**
     * Without data only the path is stored, and items stay as they were until reduceData calls
     * this again.
     */
    private fun showPath(state: State, path: List<Path>): State {
        if (!hasData) return state.copy(path = path)
        val last = path.lastOrNull()
        // When the last node is marked to show options, its contact options are listed. Otherwise,
        // including for an empty path, its navigation options are listed.
        val items: List<MenuItem2> = if (last?.showOptions == true) {
            contactOptionNavigator.getContactOptions(path)
        } else {
            contactOptionNavigator.getNavigationOptions(path)
        }
        return state.copy(path = path, items = items)
    }

    /**
     * Returns the state unchanged, except for opening the handover dialog. The other branches only
     * send effects.
     */
    private fun selectOption(state: State, option: ContactOption): State {
        when (val type = option.type) {
            // A hotline with profile handover first asks for the caller's number (smart IVR).
            is CustomerServiceOption.Call -> if (type.isProfileHandoverEnabled == true) {
                // The preselected code is the first whose iso2 matches the locale's country,
                // ignoring case ("de" matches "DE"). It is null when none matches.
                val codes = countryCodeProvider.getSortedCountryCodes()
                return state.copy(
                    phoneNumberConfirmationDialogData = PhoneNumberConfirmationDialogData(
                        showDialog = true,
                        countryCallingCodes = codes,
                        countryCallingCode = codes.firstOrNull { it.iso2.equals(localeProvider.country, ignoreCase = true) },
                        callContactOption = type,
                    ),
                )
            } else {
                sendEffect(CustomerServiceAction.NavigateToDial(type.phoneNumber))
            }
            is CustomerServiceOption.SelfService -> {
                // The GET link of the self-service option opens with the option's title.
                val link = linkBuilder.findSelfServiceLink(type, HelpCenterOptionLinkMethod.GET)
                sendEffect(CustomerServiceAction.NavigateToWebLink(link.url, option.title, null))
            }
            is CustomerServiceOption.LinksOption -> openChat(type)
        }
        return state
    }

    /**
     * The chat assistant opens on the chatbot screen with a fixed title resource. Live chat opens
     * as a plain web link without a title.
     */
    private fun openChat(option: CustomerServiceOption.LinksOption) {
        val link = linkBuilder.findChatAssistantLink(option, HelpCenterOptionLinkMethod.GET)
        sendEffect(
            when (option) {
                is CustomerServiceOption.LinksOption.ChatAssistant ->
                    CustomerServiceAction.NavigateToChatAssistant(link.url, ResourceIds.chatAssistantTitle, null)
                is CustomerServiceOption.LinksOption.LiveChat ->
                    CustomerServiceAction.NavigateToWebLink(link.url, null, null)
            }
        )
    }

    private companion object {
        /** Key of the root entry of every path; the menu navigator skips it. */
        const val ROOT_KEY = "root"
    }
}
