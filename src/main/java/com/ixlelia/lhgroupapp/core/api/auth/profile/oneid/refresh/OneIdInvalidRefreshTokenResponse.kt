package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import com.ixlelia.lhgroupapp.core.auth.RefreshTokenException

/**
 * The answer to the OneID token refresh could not be read.
 */
class OneIdInvalidRefreshTokenResponse(message: String) : RefreshTokenException(message)
