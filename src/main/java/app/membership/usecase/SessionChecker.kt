package app.membership.usecase

import javax.inject.Inject
import profile.ProfileDataSource

/**
 * Use case: check if user has valid session.
 */
class SessionChecker @Inject constructor(
    private val repository: ProfileDataSource
) {
    /**
     * A session counts as valid exactly when the profile source reports a member.
     */
    fun hasValidSession() : Boolean {
        return repository.isMember()
    }
}
