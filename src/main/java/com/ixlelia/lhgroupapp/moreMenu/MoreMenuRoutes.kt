/*
 * Builds the action that MoreMenuFragment.showLoginScreen uses to open the login screen from the
 * more menu.
 */
package com.ixlelia.lhgroupapp.moreMenu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import moremenu.R

class MoreMenuRoutes {
    companion object {
        fun destination(): NavDirections = ActionOnlyNavDirections(R.id.action_more_menu_to_login)
    }
}
