/*
 * Trace name with its tag; data object toString yields ColdStartLoadingProcess.
 */
package app.tracing

data object ColdStartLoadingProcess: TraceName(
    tag = "FirebaseRemoteConfig_cold_start_loading_process"
)
