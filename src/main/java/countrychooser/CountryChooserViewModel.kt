package countrychooser

import androidx.lifecycle.ViewModel
import app.config2.GeneralConfig
import app.format2.AircraftType
import app.format2.CountryNames
import app.locale2.ApplicationLocaleProvider
import settings.CountrySettings

/** The brand's supported countries, in their configured order, and the one in use. */
class CountryChooserViewModel(
    countryNames: CountryNames,
    generalConfig: GeneralConfig,
    private val countrySettings: CountrySettings,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
) : ViewModel() {

    val countries: List<AircraftType> = countryNames.toCountryItems(generalConfig.tags)

    val selectedCode: String get() = applicationLocaleProvider.refreshLastCountry()

    /** A country chosen by hand no longer follows the device's. */
    fun select(country: AircraftType) = countrySettings.set(false, country.code)
}
