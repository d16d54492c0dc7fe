package injection

/** What the baggage details screen is given by the app's wiring; it reads nothing of it yet. */
interface BaggageDetailsDependency
