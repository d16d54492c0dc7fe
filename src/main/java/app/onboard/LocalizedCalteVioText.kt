/*
 * Resolves localized onboard texts from availability states and finds dictionary resources by
 * trying two letter cases of a key.
 */
package app.onboard

import app.availability.Availability
import app.locale4.LocalizedStringResolver
import app.locale5.LocaleResolver
import app.onboard2.OnboardResourceTranslator
import app.onboard.resource.OnboardResource
import java.util.Locale

class LocalizedCalteVioText(localeProvider: LocaleResolver) :
    LocalizedStringResolver<OnboardResource>(localeProvider), OnboardResourceTranslator {

    /**
     * Available yields its teaser text, and PdfAvailable the text of whichever resource
     * findResource picks. Any other state, or no resource found, yields an empty string.
     */
    override fun getMenuKey(calteVio: Availability): String {
        return when (calteVio) {
            is Availability.Available -> calteVio.teaserResource.text
            is Availability.PdfAvailable -> findResource(calteVio.pdfUrlsResources)?.text
            else -> null
        }.orEmpty()
    }

    override fun lookupKey(key: String, dict: Map<String, OnboardResource>): OnboardResource? {
        // Keys are tried lowercased, then uppercased, in the default locale: key En checks en,
        // then EN, so a mixed-case dictionary key is never found.
        return dict[key.lowercase(Locale.getDefault())]
            ?: dict[key.uppercase(Locale.getDefault())]
    }
}
