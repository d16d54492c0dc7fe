package auth3

import auth.AuthService
import Oz.b_2
import app.pnr.RecentPnrData
import auth.action.AuthAction

/**
 * Adds state observation, event access and action execution to AuthService.
 */
interface AuthProvider : AuthService {

    fun observeAuthState(): b_2

    fun getAuthEvents(): RecentPnrData

    fun performAuthAction(authAction: AuthAction): b_2
}
