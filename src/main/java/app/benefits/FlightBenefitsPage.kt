package app.benefits

import app.config.ProgramUrls

class FlightBenefitsPage : BenefitsPageBase() {
    /**
     * Both URLs append a fixed path to the shared base segment.
     */
    private val frequentTravellerUrl = ProgramUrls.instance.baseSegment +
            "/de/de/program/flight-benefits/frequent-traveller-for-a-day.plain.html"
    private val senatorUrl = ProgramUrls.instance.baseSegment +
            "/de/de/program/flight-benefits/senator-for-a-day.plain.html"
}
