/*
 * Builds the more menu table with billing and help center entries and no feedback item, so rate
 * app and support are kept whatever the feedback flag says. Its constructor takes
 * categoryHeaderTitleProvider before itemUiModelProvider, the reverse of the sibling policies,
 * though both still reach the base in the base's order. Callers passing arguments by position must
 * follow this order.
 */
package visibility

import auth.AuthStateStream
import app.category.CategoryTitleProvider
import app.config2.FeatureFlags2 as FeatureFlags
import membership.MembershipChecker
import menu.MenuItem
import app.moremenu.MoreMenuItems

/**
 * Rate app and support items are always visible.
 * */
class ExtendedItemVisibility(
    private val featureConfig: FeatureFlags,
    private val isPrivilegesMembershipStatusInteractor: MembershipChecker,
    private val authStateProvider: AuthStateStream,
    categoryHeaderTitleProvider: CategoryTitleProvider,
    itemUiModelProvider: MoreMenuItems,
) : ItemVisibilityPolicy(itemUiModelProvider, categoryHeaderTitleProvider) {

    override fun MoreMenuItems.visibilityFor(): List<Pair<MenuItem, Boolean>> {
        // home, legal, rateApp, support, privacy and theme are always true; the nine others depend
        // on flags, membership or profile state.
        return listOf(
            home to true,
            titled() to featureConfig.isTitledEnabled(),
            status to isPrivilegesMembershipStatusInteractor.isMember(),
            legal to true,
            account to featureConfig.isAccountEnabled(),
            language to featureConfig.isLanguageEnabled(),
            billing to featureConfig.isBillingEnabled(),
            helpCenter to featureConfig.isHelpCenterEnabled(),
            notifications to featureConfig.isNotificationsEnabled(),
            updates to authStateProvider.isProfile(),
            rateApp to true,
            support to true,
            privacy to true,
            theme to true,
            wallet to featureConfig.isWalletEnabled(),
        )
    }
}
