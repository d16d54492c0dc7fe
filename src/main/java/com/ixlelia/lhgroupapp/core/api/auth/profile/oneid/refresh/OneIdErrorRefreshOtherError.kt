package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import com.ixlelia.lhgroupapp.core.auth.RefreshTokenException

/**
 * The OneID token refresh failed for a reason other than an invalid answer or a rejected token.
 */
class OneIdErrorRefreshOtherError(message: String) : RefreshTokenException(message)
