package countrycode

/**
 * Gives a country code for building URLs and requests.
 */
interface CountryCodeSource {
    fun getCountryCode(): String
}
