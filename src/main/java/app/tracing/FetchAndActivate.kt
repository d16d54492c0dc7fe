/*
 * Trace name object; the generated data object toString gives FetchAndActivate.
 */
package app.tracing

data object FetchAndActivate: TraceName(
    tag = "FirebaseRemoteConfig_initWithFirebase_fetchAndActivate"
)
