package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import com.ixlelia.lhgroupapp.core.auth.RefreshTokenException

/**
 * The OneID server rejected the token refresh (HTTP 401) without saying why.
 */
class OneIdErrorRefreshUnknownReason(message: String) : RefreshTokenException(message)
