/*
 * Wraps one FirebaseRemoteConfig. It writes defaults from the FeatureFlags map and a 12-hour fetch
 * interval, reads values by key, and offers two start modes. fetchConfigs applies defaults and
 * settings only. fetchAndListen also runs a traced fetch-and-activate, records the outcome on both
 * the fetch trace and the cold-start trace, then registers a listener that activates each pushed
 * update.
 */
package app.setup

import app.concurrency.AppExecutors
import app.config2.FeatureFlags
import logging.Logger
import app.tracing.ColdStartLoadingProcess
import app.tracing.FetchAndActivate
import app.tracing.TraceAttributeName
import app.tracing.TraceMetricName
import app.tracing.TraceRecorder
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import java.util.concurrent.TimeUnit
import remoteconfig2.remoteConfigSettings

class RemoteConfigHandler(
    private val executors: AppExecutors,
    private val remoteConfig: FirebaseRemoteConfig,
    private val configItems: FeatureFlags,
    private val performanceMonitor: TraceRecorder
) {

    /**
     * 12 × 3600 = 43,200 seconds. Within that window after a successful fetch, Remote Config
     * serves cached values instead of contacting the server.
     */
    private val fetchIntervalSeconds = TimeUnit.HOURS.toSeconds(12)

    /**
     * Sets defaults and the minimum fetch interval but does not fetch. Only the settings task is
     * returned; the defaults write is neither chained nor returned.
     */
    private fun fetchAndActivate(): Task<Void> {
        val settings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = fetchIntervalSeconds
        }
        remoteConfig.setDefaultsAsync(configItems.asMap())
        return remoteConfig.setConfigSettingsAsync(settings)
    }

    fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    /**
     * Applies defaults and fetch settings and returns the settings task to the caller.
     */
    fun fetchConfigs(): Task<Void> {
        return fetchAndActivate()
    }

    fun fetchAndListen(): ConfigUpdateListenerRegistration {
        // Its tasks are not awaited, so the fetch below starts without waiting for defaults and
        // settings to finish.
        fetchAndActivate()
        val coldStartProcess = ColdStartLoadingProcess
        val fetchAndActivateTrace = FetchAndActivate
        // Every outcome must stop this trace exactly once. The complete listener covers success
        // and cancellation, and the failure listener covers exceptions.
        val traceHandle = performanceMonitor.startTrace(fetchAndActivateTrace)
        // Runs on the app executor. A task that failed with an exception is left to the failure
        // listener. A Boolean result picks which metric is counted, and both
        // branches stop the handle trace and the cold-start trace.
        remoteConfig.fetchAndActivate().addOnCompleteListener(executors.executor()) { task ->
            if (task.exception != null) return@addOnCompleteListener
            // A cancelled task has no exception and is not successful, so it lands in the else
            // branch and is recorded as "failed".
            if (task.isSuccessful) {
                // True when fetched values were activated, false when they were already active.
                val update = task.result
                Logger.debug("Remote config params task successful, updated: $update")
                traceHandle.putAttribute(TraceAttributeName.UPDATE, update.toString())
                performanceMonitor.putAttribute(coldStartProcess, TraceAttributeName.UPDATE, update.toString())
                if (update) {
                    traceHandle.incrementMetric(TraceMetricName.SUCCESSFUL_UPDATED_TRUE)
                } else {
                    traceHandle.incrementMetric(TraceMetricName.SUCCESSFUL_UPDATED_FALSE)
                }
            } else {
                Logger.debug("Remote config params task failed")
                traceHandle.putAttribute(TraceAttributeName.UPDATE, "failed")
                traceHandle.incrementMetric(TraceMetricName.UPDATE_FAILED)
                performanceMonitor.putAttribute(coldStartProcess, TraceAttributeName.UPDATE, "failed")
            }
            traceHandle.stop()
            performanceMonitor.stopTrace(coldStartProcess)
        }.addOnFailureListener {
            traceHandle.stop()
            performanceMonitor.putAttribute(coldStartProcess, TraceAttributeName.UPDATE, "exception")
            performanceMonitor.stopTrace(coldStartProcess)
        }
        // Registered at once, without waiting for the first fetch. The caller owns the
        // registration and must remove it to stop real-time updates.
        return addConfigUpdateListener()
    }

    private fun addConfigUpdateListener(): ConfigUpdateListenerRegistration {
        return remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(remoteConfig))
    }

    private class RemoteConfigUpdateListener(private val remoteConfig: FirebaseRemoteConfig) :
        ConfigUpdateListener {
        /**
         * Errors are logged only; nothing here retries or rethrows.
         */
        override fun onError(error: FirebaseRemoteConfigException) {
            Logger.debug("Error during config update: $error")
        }

        /**
         * Each pushed update calls activate() and only logs the outcome. Nothing is rethrown.
         */
        override fun onUpdate(configUpdate: ConfigUpdate) {
            remoteConfig.activate().addOnCompleteListener { task ->
                logUpdateComplete(configUpdate, task)
            }.addOnFailureListener { updateException ->
                logUpdateFailure(updateException)
            }
        }

        companion object {
            private fun logUpdateComplete(configUpdate: ConfigUpdate, task: Task<*>) {
                val success = task.isSuccessful
                // The result is read only on success, since reading the result of a failed task
                // throws.
                val updated = if (success) task.result else null
                Logger.debug("Config update complete: $configUpdate, success: $success, updated: $updated")
            }

            private fun logUpdateFailure(updateException: Exception) {
                Logger.debug("Failure during  update $updateException")
            }
        }
    }

}
