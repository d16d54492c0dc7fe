/*
 * Events that OneIdLoginPresenter.handleUiEvent handles: a completed login, an intent to launch,
 * or a failure with its throwable.
 */
package com.ixlelia.lhgroupapp.login.profile

import android.content.Intent

sealed class LoginUiEvent {
    data class LoginSuccessful(
        val fromProfileTab: Boolean,
    ) :
        LoginUiEvent()

    data class LaunchIntent(val intent: Intent) : LoginUiEvent()

    data class LoginFailed(val throwable: Throwable) : LoginUiEvent()
}
