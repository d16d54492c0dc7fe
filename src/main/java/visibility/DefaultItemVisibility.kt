/*
 * Defines the fullest flag-driven more menu table, adding legal, account, language and about
 * entries to the common set. The base policy filters it by the boolean in each pair and inserts
 * category headers.
 */
package visibility

import auth.AuthStateStream
import app.category.CategoryTitleProvider
import app.config2.FeatureFlags2 as FeatureFlags
import membership.MembershipChecker
import menu.MenuItem
import app.moremenu.MoreMenuItems

/**
 * Support and feedback items are shown depending on the same flag, never together.
 */
class DefaultItemVisibility(
    private val featureConfig: FeatureFlags,
    private val isPrivilegesMembershipStatusInteractor: MembershipChecker,
    private val authStateProvider: AuthStateStream,
    itemUiModelProvider: MoreMenuItems,
    categoryHeaderTitleProvider: CategoryTitleProvider,
) : ItemVisibilityPolicy(itemUiModelProvider, categoryHeaderTitleProvider) {

    override fun MoreMenuItems.visibilityFor(): List<Pair<MenuItem, Boolean>> {
        // updates sits before support here, unlike the shorter tables, which changes display order
        // and can change where category headers fall. With feedback disabled, support is shown and
        // feedback hidden.
        return listOf(
            home to true,
            titled() to featureConfig.isTitledEnabled(),
            status to isPrivilegesMembershipStatusInteractor.isMember(),
            legal to true,
            account to featureConfig.isAccountEnabled(),
            language to featureConfig.isLanguageEnabled(),
            about to true,
            notifications to featureConfig.isNotificationsEnabled(),
            updates to authStateProvider.isProfile(),
            support to !featureConfig.isFeedbackEnabled(),
            feedback to featureConfig.isFeedbackEnabled(),
            privacy to true,
            theme to true,
            wallet to featureConfig.isWalletEnabled(),
        )
    }
}
