/*
 * Gives a shorter more menu table than the other policies, with no rate app entry. The base policy
 * keeps the entries marked true, in order, and adds category headers.
 */
package visibility

import auth.AuthStateStream
import app.category.CategoryTitleProvider
import app.config2.FeatureFlags2 as FeatureFlags
import membership.MembershipChecker
import menu.MenuItem
import app.moremenu.MoreMenuItems

/**
 * Shorter list; support and feedback items depend on the same flag, never together.
 * */
class CompactItemVisibility(
    private val featureConfig: FeatureFlags,
    private val isPrivilegesMembershipStatusInteractor: MembershipChecker,
    private val authStateProvider: AuthStateStream,
    itemUiModelProvider: MoreMenuItems,
    categoryHeaderTitleProvider: CategoryTitleProvider,
) : ItemVisibilityPolicy(itemUiModelProvider, categoryHeaderTitleProvider) {

    /**
     * Runs on the base class's MoreMenuItems each time visibleItems is called, so flags,
     * membership and profile state are read fresh and nothing is cached here.
     */
    override fun MoreMenuItems.visibilityFor(): List<Pair<MenuItem, Boolean>> {
        // home, privacy and theme are fixed true and appear whatever the flags say.
        return listOf(
            home to true,
            titled() to featureConfig.isTitledEnabled(),
            status to isPrivilegesMembershipStatusInteractor.isMember(),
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
