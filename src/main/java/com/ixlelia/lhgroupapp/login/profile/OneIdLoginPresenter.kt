/*
 * Drives the OneId login flow. On attach, it secures the window and suspends Firebase in-app
 * messages, and onScreenShown undoes both. startLogin hands sign-in to the view model.
 * handleActivityResult turns the AppAuth authorization response into a token exchange on the
 * view's ProfileViewModel, with a DPoP header when that feature is on. handleUiEvent ends each
 * outcome (success, user cancel or failure) in tracking and a view call. Most methods read
 * component, which attachUiComponent sets, so attachUiComponent must run first.
 */
package com.ixlelia.lhgroupapp.login.profile

import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener
import android.content.Context
import androidx.activity.result.ActivityResult
import app.auth4.ProfilePresenter
import app.config2.FeatureFlags2 as FeatureFlags
import app.dpop.DPopHeaderProvider
import logging.Logger
import inappmessages.FirebaseInAppMessagesSuspendConfigurator
import inappmessages.InAppMessagesSuspendSource
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import app.ui.base.ComponentHolder
import logging.ErrorLog
import app.session.OneIdConfig
import app.tracking2.TrackingEvents

class OneIdLoginPresenter(
    private val firebaseInAppMessagesSuspendConfigurator: FirebaseInAppMessagesSuspendConfigurator,
    private val trackingManager: TrackingEvents,
    private val technicalTracker: TrackingListener,
    private val dPopRepository: DPopHeaderProvider,
    private val oneIdConfig: OneIdConfig,
    private val featureConfig: FeatureFlags,
) : ComponentHolder<ProfilePresenter>() {

    override fun attachUiComponent(uiComponent: ProfilePresenter) {
        // The view is read from the argument because super.component is only assigned at the end
        // of this method.
        uiComponent.view.enableSecureWindow()
        firebaseInAppMessagesSuspendConfigurator.suspendFor(InAppMessagesSuspendSource.GoToProfile)
        super.component = uiComponent
    }

    fun handleActivityResult(activityResult: ActivityResult) {
        try {
            // A result with no data throws NullPointerException here. The catch below turns it
            // into a non-cancel login error.
            val authorizationIntent = activityResult.data!!

            // An error carried in the intent wins, and no token exchange is attempted.
            val lastError = AuthorizationException.fromIntent(authorizationIntent)
            if (lastError != null) {
                handleLoginError(lastError)
                return
            }

            val authorizationResponse = AuthorizationResponse.fromIntent(authorizationIntent)

            // Throws when the intent holds neither an error nor a response, which also ends in
            // handleLoginError.
            authorizationResponse!!

            val tokenRequestHeaders = mutableMapOf<String, String>()

            // With DPoP enabled, a proof for a POST to the token URL is sent under the dpop key.
            // Otherwise the header map stays empty.
            if (featureConfig.isDpopEnabled()) {
                val dpop = dPopRepository.provideDPopHeader("POST", oneIdConfig.tokenUrl())
                tokenRequestHeaders["dpop"] = dpop
            }

            val tokenExchangeRequest = authorizationResponse.createTokenExchangeRequest()

            component.view.getProfileData().performTokenExchange(tokenExchangeRequest, tokenRequestHeaders)
        } catch (error: Exception) {
            handleLoginError(error)
        }
    }

    fun onScreenShown() {
        component.view.disableSecureWindow()
        firebaseInAppMessagesSuspendConfigurator.resumeFor(InAppMessagesSuspendSource.GoToProfile)
    }

    private fun handleLoginError(it: Throwable) {
        // AppAuth compares AuthorizationException by type and code, so any user-cancel exception
        // matches whatever its message.
        if (it == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW) {
            technicalTracker.onEvent(AnalyticsEvent.OneIdLogin.OneIdLoginCancel)

            val canSkipLogin = component.view.getProfileData().canSkipLogin()

            // On cancel with canSkipLogin true and alternOneIdEvents false, the skip is tracked
            // and showContent runs. With the flag true, the alternate skip is tracked and
            // hideLoading runs. If skipping is not allowed, only hideLoading runs.
            if (canSkipLogin) {
                if (featureConfig.alternOneIdEvents()) {
                    trackLoginSuccessAlternate()
                    component.view.hideLoading()
                } else {
                    trackLoginSuccess()
                    component.view.showContent()
                }
            } else {
                component.view.hideLoading()
            }
        } else {
            // Every other throwable, including the NullPointerException from handleActivityResult,
            // is logged, tracked, reported wrapped in OneIdLoginResultError, and then shown
            // through showLoading.
            Logger.error("Login error ${it.message}", it)
            technicalTracker.onEvent(AnalyticsEvent.OneIdLogin.OneIdLoginError)
            ErrorLog.report(OneIdLoginResultError(it))
            component.view.showLoading()
        }
    }

    fun startLogin(context: Context) {
        component.view.getProfileData().launchSignIn(context)
    }

    fun handleUiEvent(loginUiEvent: LoginUiEvent) {
        when (loginUiEvent) {
            is LoginUiEvent.LaunchIntent -> component.view.openIntent(loginUiEvent.intent)
            is LoginUiEvent.LoginSuccessful -> handleLoginSuccess(loginUiEvent.fromProfileTab)
            is LoginUiEvent.LoginFailed -> handleLoginError(loginUiEvent.throwable)
        }
    }

    fun onClose() {
        trackingManager.trackCloseClicked()
    }

    /**
     * Records the success both as a technical event and as a completed login. Then it calls
     * showError when launched from the profile tab, and showContent otherwise.
     */
    private fun handleLoginSuccess(isLaunchedFromProfileTab: Boolean) {
        technicalTracker.onEvent(AnalyticsEvent.OneIdLogin.OneIdLoginSuccess)
        trackingManager.trackLoginCompleted()
        if (isLaunchedFromProfileTab) {
            component.view.showError()
        } else {
            component.view.showContent()
        }
    }

    /**
     * Chooses the skipped event by whether the user is already signed in.
     * trackLoginSuccessAlternate does the same with the alternate events.
     */
    private fun trackLoginSuccess() {
        val signedIn = component.view.getProfileData().isSignedIn()
        if (signedIn) {
            trackingManager.trackLoginSkippedSignedIn()
        } else {
            trackingManager.trackLoginSkipped()
        }
    }

    private fun trackLoginSuccessAlternate() {
        val signedIn = component.view.getProfileData().isSignedIn()
        if (signedIn) {
            trackingManager.trackAlternateLoginSkippedSignedIn()
        } else {
            trackingManager.trackAlternateLoginSkipped()
        }
    }
}
