package com.ixlelia.lhgroupapp.login.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth4.OneIdAuthRequestFactory
import app.auth4.OneIdLoginFragmentArgs
import app.auth4.ProfileAuthenticator
import app.dispatch.DispatcherProvider
import app.event.PublishEvent
import app.oneid.interactor.OneIdAuthParametersLoader
import auth.AuthStateStream
import auth.tokens.AccessToken
import auth.tokens.AuthState
import auth.tokens.RefreshToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.net.HttpURLConnection
import java.net.URL
import logging.Logger
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.connectivity.ConnectionBuilder
import profile2.UniqueCustomerId

/**
 * The OneID login of one login screen: builds the hosted login page's intent, exchanges the
 * authorization code it returns for the OneID tokens, and signs the profile in with them. What the
 * screen must do next arrives once each through [profileLiveData]. Created per screen by [Factory]
 * with the screen's navigation arguments.
 */
class ProfileViewModel(
    private val args: OneIdLoginFragmentArgs,
    private val applicationContext: Context,
    private val oneIdAuthRequestFactory: OneIdAuthRequestFactory,
    private val oneIdAuthParametersLoader: OneIdAuthParametersLoader,
    private val profileAuthenticator: ProfileAuthenticator,
    private val authStateProvider: AuthStateStream,
    private val coreSchedulers: DispatcherProvider,
) : ViewModel() {

    fun interface Factory {
        fun create(args: OneIdLoginFragmentArgs): ProfileViewModel
    }

    private val loginEvents = MutableLiveData<PublishEvent<LoginUiEvent>>()

    val profileLiveData: LiveData<PublishEvent<LoginUiEvent>> = loginEvents

    private val disposables = CompositeDisposable()

    /**
     * Opens the hosted OneID page: its login view, or its enrolment view when the screen was opened
     * to register.
     */
    fun launchSignIn(context: Context) {
        val authorizationService = AuthorizationService(context)
        try {
            val request = oneIdAuthRequestFactory.createAuthRequest(args.isGoToRegister)
            post(LoginUiEvent.LaunchIntent(authorizationService.getAuthorizationRequestIntent(request)))
        } catch (error: Exception) {
            post(LoginUiEvent.LoginFailed(error))
        } finally {
            authorizationService.dispose()
        }
    }

    /**
     * Exchanges the authorization code for the tokens, sending [headers] (such as the DPoP proof)
     * with the token request, then signs the profile in with them.
     */
    fun performTokenExchange(tokenExchangeRequest: TokenRequest, headers: Map<String, String>) {
        val connectionBuilder = ConnectionBuilder { uri ->
            (URL(uri.toString()).openConnection() as HttpURLConnection).apply {
                headers.forEach { (name, value) -> setRequestProperty(name, value) }
            }
        }
        val authorizationService = AuthorizationService(
            applicationContext,
            AppAuthConfiguration.Builder().setConnectionBuilder(connectionBuilder).build(),
        )
        authorizationService.performTokenRequest(tokenExchangeRequest) { response, exception ->
            authorizationService.dispose()
            when {
                response != null -> signIn(response)
                else -> post(LoginUiEvent.LoginFailed(exception ?: IllegalStateException("No token response")))
            }
        }
    }

    /**
     * Leaving the login page may skip the login only on the screens that offer it as a choice,
     * the onboarding ones.
     */
    fun canSkipLogin(): Boolean = args.screenTag == SCREEN_TAG_ONBOARDING

    fun isSignedIn(): Boolean = authStateProvider.isProfile()

    private fun signIn(response: TokenResponse) {
        disposables.add(
            Single.fromCallable { response.toTokens() }
                .flatMap(oneIdAuthParametersLoader::loadAuthParameters)
                .flatMapCompletable(profileAuthenticator::authenticate)
                .subscribeOn(coreSchedulers.networkIO)
                .observeOn(coreSchedulers.mainThread)
                .subscribe(
                    { post(LoginUiEvent.LoginSuccessful(fromProfileTab = args.screenTag == SCREEN_TAG_PROFILE_TAB)) },
                    { error ->
                        Logger.error("OneID sign-in failed: ${error.message}", error)
                        post(LoginUiEvent.LoginFailed(error))
                    },
                ),
        )
    }

    /**
     * The token endpoint answers with the customer's UCID next to the tokens. Validity
     * timestamps are seconds since the epoch; the refresh token's comes from its own lifetime when
     * the answer gives one.
     */
    private fun TokenResponse.toTokens(): AuthState.AccessAndRefreshTokens {
        val ucid = additionalParameters[PARAM_UCID] ?: throw IllegalStateException("Token response without $PARAM_UCID")
        val accessTokenValue = accessToken ?: throw IllegalStateException("Token response without access token")
        val refreshTokenValue = refreshToken ?: throw IllegalStateException("Token response without refresh token")
        val nowSeconds = System.currentTimeMillis() / 1000
        val refreshValidity = additionalParameters[PARAM_REFRESH_EXPIRES_IN]?.toLongOrNull()?.let { nowSeconds + it } ?: 0L
        return AuthState.AccessAndRefreshTokens(
            ucid = UniqueCustomerId(ucid),
            accessToken = AccessToken(accessTokenValue, (accessTokenExpirationTime ?: 0L) / 1000),
            refreshToken = RefreshToken(refreshTokenValue, refreshValidity),
        )
    }

    private fun post(event: LoginUiEvent) {
        loginEvents.value = PublishEvent(event)
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        /** The screen tag of a login opened from the profile tab: success returns there. */
        const val SCREEN_TAG_PROFILE_TAB = "profileTab"

        /** The screen tag of a login offered during onboarding, which the user may skip. */
        const val SCREEN_TAG_ONBOARDING = "onboarding"

        private const val PARAM_UCID = "ucid"
        private const val PARAM_REFRESH_EXPIRES_IN = "refresh_expires_in"
    }
}
