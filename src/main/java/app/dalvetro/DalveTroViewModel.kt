package app.dalvetro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.locale2.ApplicationLocaleProvider
import app.locale5.LocaleResolver
import app.preferences3.CountryPreferences
import settings.CountrySettings
import java.util.Locale

/**
 * State of the country switcher: whether the app's country follows the device's, and the country
 * in use, read from and stored in the country preferences.
 */
class DalveTroViewModel(
    private val countrySettings: CountrySettings,
    private val countryPreferences: CountryPreferences,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val localeResolver: LocaleResolver,
) : ViewModel() {

    private val state = MutableLiveData(DalveTroUiModel.default)
    val uiState: LiveData<DalveTroUiModel> = state

    /**
     * The stored choice. Setting it stores it at once: following the device stores the device's
     * country, choosing by hand keeps the country in use.
     */
    var useSystemSetting: Boolean
        get() = countryPreferences.isUsingSystemSettings()
        set(useSystemSettings) {
            countrySettings.set(
                useSystemSettings,
                if (useSystemSettings) null else applicationLocaleProvider.refreshLastCountry(),
            )
            refreshData()
        }

    init {
        refreshData()
    }

    /** Re-reads the stored flag and country; the screen is rebuilt only when one changed elsewhere (the country chooser). */
    fun refreshUseSystemSetting() {
        val region = Locale("", applicationLocaleProvider.refreshLastCountry()).displayCountry
        if (state.value?.useSystemSettings != useSystemSetting || state.value?.region != region) refreshData()
    }

    fun refreshData() {
        val useSystemSettings = useSystemSetting
        val country = applicationLocaleProvider.refreshLastCountry()
        val deviceLocale = localeResolver.getPrimaryLocale()
        state.value = DalveTroUiModel(
            useSystemSettings = useSystemSettings,
            region = Locale("", country).displayCountry,
            deviceDisplayCountry = deviceLocale.displayCountry,
            showOtherCountryDescription = !useSystemSettings && country != deviceLocale.country,
        )
    }
}
