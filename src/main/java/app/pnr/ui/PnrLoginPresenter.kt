/*
 * Drives the PNR login screen. It takes the credentials held in the view's view model and runs the
 * early-access identity check on them. Depending on the result, it either handles an early-access
 * switch or validates the credentials. Valid credentials start a login through the view model,
 * while invalid ones flag each failing field and track it. Login outcomes come back through
 * onLoginResult, which closes or finishes the screen. attachUiComponent suspends in-app messages
 * for the PNR login source, and dismissInAppMessages resumes them for the same source, so the two
 * act as a pair.
 */
package app.pnr.ui

import actions.Action
import auth.AuthState
import auth.AuthStateStream
import app.flavor.AlternativeCheckInUrlProvider
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import app.config2.FeatureFlags2
import earlyaccess.tracking.EarlyAccessUserTracker
import app.auth3.AutoSwitchAction
import app.auth3.HashedIdentityChecker
import inappmessages.FirebaseInAppMessagesSuspendConfigurator
import inappmessages.InAppMessagesSuspendSource
import logging.Logger
import origin.LoginOrigin
import app.ui.base.ComponentHolder
import result.Result
import earlyaccess.toast.EarlyAccessUserToastPresenter
import tracking.TrackingManager
import banner.earlyaccess.UiEvent
import app.pnr.validation.PnrValidationError
import app.pnr.validation.PnrValidationResult
import app.pnr.validation.PnrValidator

internal class PnrLoginPresenter(
    private val authStateProvider: AuthStateStream,
    private val firebaseInAppMessagesSuspendConfigurator: FirebaseInAppMessagesSuspendConfigurator,
    private val trackingManager: TrackingManager,
    private val featureConfig: FeatureFlags2,
    private val pnrCredentialsValidator: PnrValidator,
    private val alternativeCheckInUrlProvider: AlternativeCheckInUrlProvider,
    private val earlyAccessUserTracker: EarlyAccessUserTracker,
    private val earlyAccessUserToastPresenter: EarlyAccessUserToastPresenter,
    private val switchEarlyAccessUserInteractor: HashedIdentityChecker
) : ComponentHolder<UiComponent>() {

    /**
     * Embedded-origin logins are closed with closeLogin, and all other origins are finished with
     * finishLogin, whose second argument is fixed at true. navigateAfterLogin is passed on
     * unchanged in both branches.
     */
    private fun openAfterLogin(navigateAfterLogin: Boolean) {
        if (component.view().launchParams().origin() == LoginOrigin.EMBEDDED) {
            component.view().closeLogin(navigateAfterLogin)
        } else {
            component.view().finishLogin(navigateAfterLogin, true)
        }
    }

    /**
     * Runs in place of validation whenever the early-access check returns anything other than
     * NoAction. The flag is true only for SwitchedOn, so every other switch outcome presents the
     * toast with false.
     */
    private fun handleEarlyAccessChanged(isEarlyAccessUserChanged: Boolean) {
        component.view().uiEvents().tryEmit(UiEvent.OnRefresh)
        earlyAccessUserTracker.invoke()
        earlyAccessUserToastPresenter.present(isEarlyAccessUserChanged)
    }

    /**
     * Each error sets its own view-model flag and fires its own tracking event, so a list holding
     * both InvalidFirstName and InvalidLastName marks and tracks both fields. A repeated error
     * sets the same flag again and is tracked twice. The whole list then goes to
     * handleLoginErrors, which picks at most one banner for it.
     */
    private fun handleErrors(errorList: List<PnrValidationError>) {
        errorList.forEach {
            when (it) {
                is PnrValidationError.MissingPnr -> {
                    component.view().viewModel().pnrMissing.value = true
                    trackingManager.trackMissingPnr()
                }

                is PnrValidationError.InvalidPnr -> {
                    component.view().viewModel().pnrInvalid.value = true
                    trackingManager.trackInvalidPnr()
                }

                is PnrValidationError.InvalidFirstName -> {
                    component.view().viewModel().firstNameInvalid.value = true
                    trackingManager.trackInvalidFirstName()
                }

                is PnrValidationError.InvalidLastName -> {
                    component.view().viewModel().lastNameInvalid.value = true
                    trackingManager.trackInvalidLastName()
                }
            }
        }
        component
            .view()
            .viewModel()
            .handleLoginErrors(errorList)
    }

    /**
     * Only the number and the two names are passed, in that order. The returned action decides
     * whether loginWithStoredCredentials validates or handles an early-access change.
     */
    private fun checkEarlyAccessUser(pnrCredentials: PNRCredentials): AutoSwitchAction =
        switchEarlyAccessUserInteractor.check(
            pnrCredentials.number,
            pnrCredentials.firstName,
            pnrCredentials.lastName
        )

    /**
     * The banner is hidden before validating, so a banner from an earlier attempt does not stay
     * over the new result. Validation runs on the auth form of the credentials, but on success the
     * original credentials go to loginWithPnr. On failure no login is started.
     */
    private fun validateCredentials(pnrCredentials: PNRCredentials) {
        component.view().viewModel().dismissBanner()
        when (val result = pnrCredentialsValidator.validate(pnrCredentials.toAuthPnrData())) {
            is PnrValidationResult.Success -> {
                component.view().viewModel().loginWithPnr(pnrCredentials)
            }

            is PnrValidationResult.Failure -> {
                handleErrors(result.errorList)
            }
        }
    }

    override fun attachUiComponent(uiComponent: UiComponent) {
        super.attachUiComponent(uiComponent)
        // The suspension stays in place until dismissInAppMessages calls resumeFor with the same
        // source.
        firebaseInAppMessagesSuspendConfigurator.suspendFor(InAppMessagesSuspendSource.PnrLogin)
    }

    fun openAlternativeCheckIn() {
        trackingManager.trackAlternativeCheckIn()
        component.view().openUrl(alternativeCheckInUrlProvider.getUrl())
    }

    /**
     * Closes the view only when isBusy is false, so a login still in progress is left running.
     */
    fun refreshIfNeeded() {
        val view = component.view()
        if (!view.viewModel().isBusy()) {
            view.close()
        }
    }

    fun showResult(isError: Boolean) {
        if (isError) {
            component.showErrorState()
        } else {
            component.hideErrorState()
        }
    }

    fun dismissInAppMessages() {
        firebaseInAppMessagesSuspendConfigurator.resumeFor(InAppMessagesSuspendSource.PnrLogin)
    }

    /**
     * Handles the two actions that the view model's banner buttons emit through actionEvent.
     */
    fun handleAction(action: Action) {
        when (action) {
            Action.GET_UPDATE -> component.view().openUpdate()
            Action.CONTACT_US -> component.view().openContactUs()
        }
    }

    fun resetFlow() {
        trackingManager.trackLoginClosed()
        component.view().close()
    }

    fun showEmpty() {
        component.showEmptyState()
    }

    fun showFirstNameField(isMissing: Boolean) {
        if (isMissing) {
            component.showFirstNameMissing()
        } else {
            component.hideFirstNameMissing()
        }
    }

    fun showLastNameField(isMissing: Boolean) {
        if (isMissing) {
            component.showLastNameMissing()
        } else {
            component.hideLastNameMissing()
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            component.showLoading()
        } else {
            component.hideLoading()
        }
    }

    /**
     * Tracking and hiding the keyboard happen before the guards, so they occur even when the
     * method returns early. It returns without doing anything when the auth state is PROFILE or
     * when no credentials are held.
     */
    fun loginWithStoredCredentials() {
        trackingManager.trackPnrProceed()
        component.view().hideKeyboard()
        val authState = authStateProvider.authState
        if (authState == AuthState.PROFILE) {
            return
        }

        val storedCredentials = component.view().viewModel().credentials.value ?: return
        val autoSwitchAction = checkEarlyAccessUser(storedCredentials)
        // For example, NoAction leads to validation, SwitchedOn calls
        // handleEarlyAccessChanged(true), and any other action calls
        // handleEarlyAccessChanged(false).
        when (autoSwitchAction) {
            AutoSwitchAction.NoAction -> validateCredentials(storedCredentials)
            else -> handleEarlyAccessChanged(autoSwitchAction == AutoSwitchAction.SwitchedOn)
        }
    }

    fun onLoginResult(loginResult: Result) {
        Logger.debug("onPnrResponse: $loginResult")

        // An error result leaves the screen open and triggers no navigation.
        if (loginResult == Result.Error) {
            return
        }

        // Navigation is requested only when the result equals a new Result.Ok() and the flag does
        // not disable it. For example, Ok with navigation disabled calls openAfterLogin(false).
        // Any other non-error result still leaves the screen, with false.
        val navigateAfterLogin = loginResult == Result.Ok() && !featureConfig.isNavigationAfterLoginDisabled()
        openAfterLogin(navigateAfterLogin)
    }

    fun onCredentialsCleared() {
        // Clearing the busy flag lets refreshIfNeeded close the view again.
        component.view().viewModel().setBusy(false)
        trackingManager.trackCredentialsCleared()
    }

    fun loginIfCredentialsPresent() {
        // The launch credentials are only tested for presence. The login itself uses the
        // credentials already held in the view model.
        val initialPnrCredentials = component.view().launchParams().initialPnrCredentials()
        if (initialPnrCredentials != null) {
            loginWithStoredCredentials()
        }
    }
}
