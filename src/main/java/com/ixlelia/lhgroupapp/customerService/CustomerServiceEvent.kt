/*
 * Lists the inputs the customer service screen can send, as a sealed hierarchy so handlers can
 * match exhaustively. Lifecycle and dialog events carry no data and are singletons. Selection
 * events carry the chosen ContactOption or MenuItem2, and the phone confirmation event carries the
 * calling code, number and consent flag together.
 */
package com.ixlelia.lhgroupapp.customerService

import menu2.MenuItem2
import app.support.ContactOption
import app.support.CountryCallingCode

sealed class CustomerServiceEvent {
    data object OnInit : CustomerServiceEvent()
    data object OnInitConfigs : CustomerServiceEvent()
    data object OnDismissChatbotLanguageDialog : CustomerServiceEvent()
    data object OnContinueChatbotLanguageDialog : CustomerServiceEvent()
    data object OnDismissDialNumberDialog : CustomerServiceEvent()
    data object OnRegionSwitchClick : CustomerServiceEvent()
    data object OnHelpCenterWebClick : CustomerServiceEvent()
    data object OnAppFeedbackClick : CustomerServiceEvent()
    data object OnBack : CustomerServiceEvent()
    /**
     * This is a plain class, not a data class, as are the other two item-selection events, so two
     * events holding equal items still compare by identity.
     */
    class OnItemSelected(val item: ContactOption) : CustomerServiceEvent()
    class OnRegionItemSelected(val item: MenuItem2) : CustomerServiceEvent()
    data class OnToggleRegionBannerExpandedState(val isExpanded: Boolean) : CustomerServiceEvent()
    class OnRegionSubItemSelected(val item: MenuItem2.Item.NonExpandableItem) : CustomerServiceEvent()
    data class OnCallNotSupported(val phoneNumber: String) : CustomerServiceEvent()
    data class OnConfirmPhoneNumberConfirmationDialog(
        val countryCallingCode: CountryCallingCode,
        val phoneNumber: String,
        val isConsent: Boolean
    ) : CustomerServiceEvent()
    data object OnClosePhoneNumberConfirmationDialog : CustomerServiceEvent()
    data object OnContinueWithoutPhoneNumberConfirmationDialog : CustomerServiceEvent()
}
