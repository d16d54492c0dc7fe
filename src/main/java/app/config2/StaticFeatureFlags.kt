package app.config2

/**
 * The feature switches fixed in the build, as opposed to the remotely configured ones
 * FeatureToggles reads; FeatureToggles delegates to an instance of it.
 */
interface StaticFeatureFlags
