package search

/**
 * Addresses of the benefit pages.
 */
interface SearchConfig {
    fun benefitsDuringTravel(): String
    fun baggageBenefits(): String
    fun exclusiveServices(): String
}
