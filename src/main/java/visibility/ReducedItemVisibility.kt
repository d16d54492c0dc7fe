/*
 * Produces the more menu table for the reduced layout, where rate app and support sit right after
 * status and the feedback flag decides between them and the feedback item. The base policy drops
 * hidden entries and adds category headers.
 */
package visibility

import auth.AuthStateStream
import app.category.CategoryTitleProvider
import app.config2.FeatureFlags2 as FeatureFlags
import membership.MembershipChecker
import menu.MenuItem
import app.moremenu.MoreMenuItems

/**
 * Rate app and support items are shown only when the feedback item is not.
 */
class ReducedItemVisibility(
    private val featureConfig: FeatureFlags,
    private val isPrivilegesMembershipStatusInteractor: MembershipChecker,
    private val authStateProvider: AuthStateStream,
    itemUiModelProvider: MoreMenuItems,
    categoryHeaderTitleProvider: CategoryTitleProvider,
) : ItemVisibilityPolicy(itemUiModelProvider, categoryHeaderTitleProvider) {

    override fun MoreMenuItems.visibilityFor(): List<Pair<MenuItem, Boolean>> {
        // Example: with feedback off and notifications on, the kept order runs home, titled if
        // enabled, status if a member, rateApp, support, notifications, privacy, theme, then
        // updates and wallet as their checks allow.
        return listOf(
            home to true,
            titled() to featureConfig.isTitledEnabled(),
            status to isPrivilegesMembershipStatusInteractor.isMember(),
            rateApp to !featureConfig.isFeedbackEnabled(),
            support to !featureConfig.isFeedbackEnabled(),
            notifications to featureConfig.isNotificationsEnabled(),
            feedback to featureConfig.isFeedbackEnabled(),
            privacy to true,
            theme to true,
            updates to authStateProvider.isProfile(),
            wallet to featureConfig.isWalletEnabled(),
        )
    }
}
