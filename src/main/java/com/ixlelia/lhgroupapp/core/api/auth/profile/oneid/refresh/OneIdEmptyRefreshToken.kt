package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import com.ixlelia.lhgroupapp.core.auth.RefreshTokenException

/**
 * No OneID refresh token is stored, so the session cannot be refreshed.
 */
class OneIdEmptyRefreshToken : RefreshTokenException("OneID refresh token is empty")
