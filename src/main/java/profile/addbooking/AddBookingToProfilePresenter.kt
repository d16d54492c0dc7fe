/*
 * Drives the add-booking screen by reacting to proceed, checkbox, alternative check-in and loading
 * events, and by reading the entered credentials from the host's view model. On proceed, the
 * credentials first go through the early-access identity check, and only a NoAction result leads
 * on to validation and adding the booking. Each validation failure is tracked and marked on its
 * field, then summed up in a single banner. attachUiComponent suspends in-app messages for
 * AddBooking and stopListening resumes them, so the two belong together. Every other method
 * reaches the view through component.
 */
package profile.addbooking

import app.auth3.AutoSwitchAction
import app.auth3.HashedIdentityChecker
import ui.error.ErrorBannerUiModelFactory
import inappmessages.FirebaseInAppMessagesSuspendConfigurator
import inappmessages.InAppMessagesSuspendSource
import app.flavor.AlternativeCheckInUrlProvider
import app.pnr.validation.PnrValidationError
import app.pnr.validation.PnrValidationResult
import app.pnr.validation.PnrValidator
import app.resources3.ResourceIds
import tracking.TrackingManager
import app.ui.base.ComponentHolder
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import result.Result

internal class AddBookingToProfilePresenter(
  private val firebaseInAppMessagesSuspendConfigurator: FirebaseInAppMessagesSuspendConfigurator,
  private val pnrCredentialsValidator: PnrValidator,
  private val errorBannerUiModelFactory: ErrorBannerUiModelFactory,
  private val trackingManager: TrackingManager,
  private val alternativeCheckInUrlProvider: AlternativeCheckInUrlProvider,
  private val switchEarlyAccessUserInteractor: HashedIdentityChecker,
) : ComponentHolder<AddBookingToProfileUiComponent>() {

  fun onCheckedChanged(isChecked: Boolean) {
    // The checkbox state goes only to the view model; the presenter keeps no copy of it.
    component.host.addBookingViewModel.setAutoRefreshEnabled(isChecked)
  }

  override fun attachUiComponent(uiComponent: AddBookingToProfileUiComponent) {
    super.attachUiComponent(uiComponent)
    // In-app messages stay suspended under the AddBooking source until stopListening resumes that
    // same source.
    firebaseInAppMessagesSuspendConfigurator.suspendFor(InAppMessagesSuspendSource.AddBooking)
  }

  fun onAddBookingProceed() {
    // Tracking runs before any check, so every proceed tap is counted, including taps with empty
    // or invalid input.
    trackingManager.trackPnrProceed(component.host.addBookingViewModel.shouldRefresh())

    component.host.hideLoading()

    val credentials = component.host.addBookingViewModel.credentialsOrEmpty
    // Any action other than NoAction stops here without validation, and no booking is added. For
    // example, SwitchedOn reports true, and any other non-NoAction value reports false.
    when (val action = resolveEarlyAccessSwitch(credentials)) {
      AutoSwitchAction.NoAction -> validateCredentials(credentials)
      else -> onEarlyAccessUserResult(
        action == AutoSwitchAction.SwitchedOn,
      )
    }
  }

  private fun onEarlyAccessUserResult(earlyAccessUserResult: Boolean) {
    trackingManager.trackEnabledState(
      enabled = earlyAccessUserResult,
      isProfileLogin = true,
    )
    // The component then sends a refresh event, runs the early-access tracker and shows the toast.
    component.onEarlyAccessUserChanged(earlyAccessUserResult)
  }

  /**
   * Only the number and the two names take part in the identity check.
   */
  private fun resolveEarlyAccessSwitch(pnrCredentials: PNRCredentials) =
    switchEarlyAccessUserInteractor.check(
      number = pnrCredentials.number,
      firstName = pnrCredentials.firstName,
      lastName = pnrCredentials.lastName,
    )

  fun onAlternativeCheckInClick() {
    trackingManager.trackAlternativeCheckIn()
    component.host.openUrl(alternativeCheckInUrlProvider.getUrl())
  }

  /**
   * Success is shown only for an Ok result whose pnr and successType are both non-null. Any other
   * result is ignored without feedback.
   */
  fun onAddBookingResult(result: Result) {
    (result as? Result.Ok)?.let { okResult ->
      okResult.pnr?.let { nonNullPnr ->
        okResult.successType?.let { successType ->
          component.host.showAddBookingSuccess(
            pnr = nonNullPnr,
            addBookingSuccessType = successType,
          )
        }
      }
    }
  }

  fun stopListening() {
    firebaseInAppMessagesSuspendConfigurator.resumeFor(InAppMessagesSuspendSource.AddBooking)
  }

  fun onAction(action: UpdateAction) {
    when (action) {
      UpdateAction.GET_UPDATE -> component.host.onUpdateRequested()
    }
  }

  private fun validateCredentials(pnrCredentials: PNRCredentials) {
    // If the credentials equal default-constructed ones, nothing is cleared, tracked or shown.
    if (pnrCredentials == PNRCredentials()) {
      return
    }

    // Banner flags from an earlier attempt are cleared before the new outcome can post its own.
    component.host.addBookingViewModel.clearUiModelFlags()
    when (val validationResult = pnrCredentialsValidator.validate(pnrCredentials.toAuthPnrData())) {
      is PnrValidationResult.Failure -> handleValidationErrors(validationResult.errorList)
      is PnrValidationResult.Success -> component.host.addBookingViewModel.addBookingToProfile(
        pnrCredentials,
      )
    }
  }

  private fun handleValidationErrors(errorList: List<PnrValidationError>) {
    // Every error is both tracked and shown on its field. MissingPnr and InvalidPnr both mark the
    // booking number field.
    errorList.forEach { error ->
      when (error) {
        is PnrValidationError.MissingPnr -> {
          trackingManager.trackMissingPnr()
          component.showPnrError()
        }

        is PnrValidationError.InvalidPnr -> {
          trackingManager.trackInvalidPnr()
          component.showPnrError()
        }

        is PnrValidationError.InvalidFirstName -> {
          trackingManager.trackInvalidFirstName()
          component.showFirstNameError()
        }

        is PnrValidationError.InvalidLastName -> {
          trackingManager.trackInvalidLastName()
          component.showLastNameError()
        }
      }
    }

    showErrorMessage(errorList)
  }

  private fun hasNameError(errorList: List<PnrValidationError>) =
    errorList.contains(PnrValidationError.InvalidFirstName) ||
      errorList.contains(PnrValidationError.InvalidLastName)

  private fun hasPnrError(errorList: List<PnrValidationError>) =
    errorList.contains(PnrValidationError.MissingPnr) ||
      errorList.contains(PnrValidationError.InvalidPnr)

  private fun showPnrErrorMessage() {
    component.host.addBookingViewModel.postUiModel(
      errorBannerUiModelFactory.createWithParams(ResourceIds.addBookingPnrError, emptyArray()),
    )
  }

  private fun showNameErrorMessage() {
    component.host.addBookingViewModel.postUiModel(
      errorBannerUiModelFactory.createWithParams(ResourceIds.addBookingNameError, emptyArray()),
    )
  }

  private fun showErrorMessage(errors: List<PnrValidationError>) {
    // PNR errors take priority for the banner. For example, [InvalidPnr, InvalidLastName] shows
    // only the PNR banner, though both fields were already marked.
    when {
      hasPnrError(errors) -> showPnrErrorMessage()

      hasNameError(errors) -> showNameErrorMessage()
    }
  }

  fun onLoading(loading: Boolean) {
    if (loading) component.showLoading() else component.hideLoading()
  }

  fun resetErrors() {
    component.clearErrors()
  }

  fun onEarlyAccessReset() {
    // This turns the early-access flag off in the view model after the booking flow is cancelled.
    trackingManager.trackEarlyAccessReset()
    component.host.addBookingViewModel.setEarlyAccessUserEnabled(false)
  }
}
