/*
 * Keeps the consent toggles in a lazily created LiveData seeded from ConsentProvider and writes
 * changes through ConsentDispatcher, calling subscribeBookings after each write. Saving normalizes
 * the toggles: newly enabling advertising forces analytics and personalization on, while turning
 * either of those off with advertising requested turns advertising off. Every exit path goes
 * through refresh, which ends by acknowledging the consent, calling setExpanded(false) on
 * FlagStore and emitting a close event.
 */
package app.privacy

import io.reactivex.rxjava3.functions.Consumer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.consent4.ConsentDispatcher
import app.consent4.ConsentSynchronizer
import app.consent5.ConsentTracker
import app.event.PublishEvent
import app.lifecycle.livedata.LiveDataFactory
import app.locale2.lazyNone
import app.preferences.FlagStore
import app.pushtoken.refresh.RefreshPushNotificationTokenRepositoryProvider
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import consent.Consent
import consent.ConsentProvider
import privacy.PrivacySettingsUiModel
import viewmodel.BaseViewModel

/**
 * Holds the user's up-to-date consent choices.
 * Provides methods to modify these choices and to respond to events of the privacy settings screen.
 */
class PrivacySettingsViewModel(
    private val getUserConsentInteractor: ConsentProvider,
    private val setUserConsentInteractor: ConsentDispatcher,
    private val navigationPreferences: FlagStore,
    private val acknowledgeCurrentConsentInteractor: ConsentSynchronizer,
    private val subscribeBookingsInteractor: RefreshPushNotificationTokenRepositoryProvider,
    private val trackingController: ConsentTracker
) : BaseViewModel() {

    /**
     * Written only by finish; closeEvents exposes it read-only.
     */
    private val mutableCloseEvents = MutableLiveData<PublishEvent<Unit>>()
    /**
     * Created on first access from the stored consent; uiModel, consent and both normalization
     * checks all read this same instance.
     */
    private val mutableUiModel by lazyNone {
        createUiModelLiveData()
    }

    // Set once a consent choice has been saved and synced, so that refresh() only closes the screen
    private var consentApplied: Boolean = false
    val closeEvents: LiveData<PublishEvent<Unit>> = mutableCloseEvents
    val uiModel: LiveData<PrivacySettingsUiModel>
        get() = mutableUiModel

    /**
     * saveConsent already syncs and sets consentApplied, so refresh here only finishes; tracking
     * reads consent after the save and reports the all-true model.
     */
    fun acceptAll() {
        setAllConsent(true)

        // track new consent value for marketing
        trackingController.trackMarketingConsent(consent)

        refresh()
    }

    /**
     * Same flow as acceptAll with every toggle off; the analytics tracking sees the all-false
     * model.
     */
    fun rejectAll() {
        setAllConsent(false)

        // track new consent value for analytics
        trackingController.trackAnalyticsConsent(consent)

        refresh()
    }

    fun trackDismissed() {
        trackingController.clearConsent()
    }

    /**
     * Reports the current model; consent is null only when the LiveData holds no value.
     */
    fun trackConfirmed() {
        trackingController.trackSocialConsent(consent)
    }

    /**
     * Runs the same refresh as the accept and reject paths, so it also ends by emitting a close
     * event.
     */
    fun onEntered() {
        refresh()
    }

    /**
     * Reads the stored consent into the model again.
     */
    fun loadPrivacySettings() {
        // Overwrites any unsaved toggle state with the stored consent; consentApplied stays as it
        // was.
        val consent = getUserConsentInteractor.getConsent()
        mutableUiModel.setValue(
            PrivacySettingsUiModel(
                analyticsChecked = consent.agreedAnalytics,
                personalizationChecked = consent.agreedPersonalization,
                advertisingChecked = consent.agreedAdvertising
            )
        )
    }

    /**
     * The toggles are normalized in saveConsent before they are stored.
     */
    fun saveUiModel(privacySettingsUiModel: PrivacySettingsUiModel) =
        saveConsent(
            analyticsChecked = privacySettingsUiModel.analyticsChecked,
            personalizationChecked = privacySettingsUiModel.personalizationChecked,
            advertisingChecked = privacySettingsUiModel.advertisingChecked
        )

    /**
     * Derived from the LiveData value on every read, so it reflects the latest setValue.
     */
    val consent: Consent?
        get() = uiModel.getValue()?.toConsent()

    fun onShowReason(reason: PrivacySettingsShowReason) {
        // Only a VERSION_UPDATE reason clears consent; any other reason leaves the model
        // unchanged.
        if (reason === PrivacySettingsShowReason.VERSION_UPDATE)
            resetConsent()
    }

    private fun noOp(){}

    private fun refresh() =
        if (consentApplied) finish()
        else {
            syncConsentWithBookings()
            finish()
        }

    private fun saveConsent(
        analyticsChecked: Boolean,
        personalizationChecked: Boolean,
        advertisingChecked: Boolean
    ) {
        consentApplied = true
        // Both checks compare against the model that still holds the previous values, so they must
        // run before setValue below.
        val autoAccept = isAutoAccepted(analyticsChecked, personalizationChecked, advertisingChecked)
        val isAdvertisingRevoked =
            hasRevokedConsent(analyticsChecked, personalizationChecked, advertisingChecked)
        // Example: previous model all off, input analytics off, personalization on, advertising on
        // gives autoAccept true, so all three are stored on. Previous analytics and advertising
        // on, input analytics off with advertising on gives a revoke, so advertising is stored
        // off.
        val uiModel = PrivacySettingsUiModel(
            analyticsChecked = analyticsChecked || autoAccept,
            personalizationChecked = personalizationChecked || autoAccept,
            advertisingChecked = advertisingChecked && !isAdvertisingRevoked
        )
        mutableUiModel.setValue(uiModel)
        syncConsentWithBookings()
    }

    private fun finish() {
        acknowledgeCurrentConsentInteractor.syncPreferences()
        navigationPreferences.setExpanded(false)
        mutableCloseEvents.setValue(PublishEvent(Unit))
    }

    private fun resetConsent() {
        // The model is cleared before the stored consent is reset, so observers see every toggle
        // off.
        mutableUiModel.setValue(
            PrivacySettingsUiModel(
                analyticsChecked = false,
                personalizationChecked = false,
                advertisingChecked = false
            )
        )
        setUserConsentInteractor.resetConsent()
    }

    private fun syncConsentWithBookings() {
        // Skipped when the LiveData holds no value; the bookings subscription runs either way.
        mutableUiModel.getValue()?.run {
            setUserConsentInteractor.applyConsent(consent = toConsent())
        }

        // Both success and error are ignored; the disposable is registered through addDisposable.
        val disposable = subscribeBookingsInteractor.subscribeBookings().subscribe(
            { noOp() },
            IgnoreErrorConsumer
        )
        addDisposable(disposable)
    }

    private fun setAllConsent(agreed: Boolean) {
        saveConsent(agreed, agreed, agreed)
    }

    private fun createUiModelLiveData(): MutableLiveData<PrivacySettingsUiModel> {
        val consent = getUserConsentInteractor.getConsent()
        val uiModel = PrivacySettingsUiModel(
            analyticsChecked = consent.agreedAnalytics,
            personalizationChecked = consent.agreedPersonalization,
            advertisingChecked = consent.agreedAdvertising
        )
        return LiveDataFactory.create(uiModel)
    }

    private fun isAutoAccepted(
        analyticsChecked: Boolean,
        personalizationChecked: Boolean,
        advertisingChecked: Boolean
    ): Boolean {
        val currentUiModel = mutableUiModel.getValue()
        // True only when advertising moves from off, or no model, to on while analytics or
        // personalization is off; for example, old advertising false with input (true, false,
        // true) gives true.
        return ((currentUiModel === null || !currentUiModel.advertisingChecked)
                && advertisingChecked && (!analyticsChecked || !personalizationChecked))
    }

    private fun hasRevokedConsent(
        analyticsChecked: Boolean,
        personalizationChecked: Boolean,
        advertisingChecked: Boolean
    ): Boolean {
        val currentUiModel = mutableUiModel.getValue()
        // A null previous model never counts as a revoke, and advertising must also be requested
        // for the result to be true.
        return (((currentUiModel != null && currentUiModel.analyticsChecked && !analyticsChecked)
                || (currentUiModel != null && currentUiModel.personalizationChecked && !personalizationChecked))
                && advertisingChecked)
    }

    private fun PrivacySettingsUiModel.toConsent(): Consent =
        Consent(
            agreedAnalytics = this.analyticsChecked,
            agreedPersonalization = this.personalizationChecked,
            agreedAdvertising = this.advertisingChecked
        )

    /**
     * Passed as the error callback so that a failed subscribeBookings is not sent on to RxJava's
     * global error handler.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // no-op
        }
    }
}
