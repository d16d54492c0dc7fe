/*
 * Builds banner models and display strings for the contact screen. Eligibility banners take their
 * type from the eligibility flag and their icon from the action. The update warning exists only
 * when the version settings require an update. Phone numbers are formatted for the app's current
 * country.
 */
package app.support

import android.telephony.PhoneNumberUtils
import app.config2.VersionInfo
import app.ivr.HelpCenterMessageModel
import app.ivr.HelpCenterMessageModel.EligibilityAction
import app.locale2.ApplicationLocaleProvider
import app.locale2.StringResources
import app.resource.DrawableIds
import app.resources3.ResourceIds
import banner.BannerType
import banner.BannerUiModel

class ContactMessageFactory(
    private val stringProvider: StringResources,
    private val localeProvider: ApplicationLocaleProvider,
    private val settingsProvider: VersionInfo
) {

    fun buildMessage(
        message: String,
        messageType: HelpCenterMessageModel.EligibilityAction,
        eligible: Boolean?
    ): BannerUiModel {
        // A null eligible value counts as not eligible, so both false and null give an INFO
        // banner; only true gives SUCCESS.
        return BannerUiModel(
            bannerType = if (eligible == true)
                BannerType.SUCCESS
            else
                BannerType.INFO,
            iconRes = when (messageType) {
                    EligibilityAction.ELIGIBILITY_REFUND -> DrawableIds.iconEligibilityRefund
                    EligibilityAction.ELIGIBILITY_REBOOKING -> DrawableIds.iconEligibilityRebooking
                    EligibilityAction.NONE -> DrawableIds.iconEligibilityNone
                },
            message = message,
            withAnimation = true,
            isVisible = true
        )
    }

    /**
     * Formats with the upper-cased country of the app locale; when PhoneNumberUtils returns null,
     * the input string is returned unchanged.
     */
    fun formatPhoneNumber(phoneNumber: String): String =
        PhoneNumberUtils.formatNumber(
            phoneNumber,
            localeProvider.country.uppercase()
        ) ?: phoneNumber

    fun buildWarningMessage(
        isExpanded: Boolean
    ): BannerUiModel? {
        return if (settingsProvider.isUpdateRequired) {
            // The banner cannot be closed, only collapsed, and it starts collapsed whenever
            // isExpanded is false.
            BannerUiModel(
                bannerType = BannerType.WARNING,
                title = stringProvider.getFormatted(ResourceIds.warningTitle),
                message = stringProvider.getFormatted(ResourceIds.warningMessage),
                actionText = stringProvider.getFormatted(ResourceIds.warningAction),
                showCloseButton = false,
                showCollapseButton = true,
                isCollapsed = !isExpanded,
                isVisible = true
            )
        } else {
            null
        }
    }
}
