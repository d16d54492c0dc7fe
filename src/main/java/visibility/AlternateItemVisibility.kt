/*
 * Supplies the ordered table of more menu items and their visibility conditions, which
 * ItemVisibilityPolicy filters and groups under category headers. The feedback flag chooses
 * between the feedback item and the rate app plus support pair, so only one side is shown.
 */
package visibility

import auth.AuthStateStream
import app.category.CategoryTitleProvider
import app.config2.FeatureFlags2 as FeatureFlags
import membership.MembershipChecker
import menu.MenuItem
import app.moremenu.MoreMenuItems

/**
 * The feedback flag decides whether the feedback item or the rate app and support items are visible.
 * */
class AlternateItemVisibility(
    private val featureConfig: FeatureFlags,
    private val isPrivilegesMembershipStatusInteractor: MembershipChecker,
    private val authStateProvider: AuthStateStream,
    itemUiModelProvider: MoreMenuItems,
    categoryHeaderTitleProvider: CategoryTitleProvider,
) : ItemVisibilityPolicy(itemUiModelProvider, categoryHeaderTitleProvider) {

    override fun MoreMenuItems.visibilityFor(): List<Pair<MenuItem, Boolean>> {
        // List order is display order and decides where each category header lands. With feedback
        // enabled, rateApp and support drop out and feedback stays between notifications and
        // privacy.
        return listOf(
            home to true,
            titled() to featureConfig.isTitledEnabled(),
            status to isPrivilegesMembershipStatusInteractor.isMember(),
            notifications to featureConfig.isNotificationsEnabled(),
            rateApp to !featureConfig.isFeedbackEnabled(),
            support to !featureConfig.isFeedbackEnabled(),
            feedback to featureConfig.isFeedbackEnabled(),
            privacy to true,
            theme to true,
            updates to authStateProvider.isProfile(),
            wallet to featureConfig.isWalletEnabled(),
        )
    }
}
