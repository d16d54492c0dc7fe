/*
 * Defines a closed set of analytics events, each holding a fixed title and a string-to-string
 * parameter map that is built when the event is constructed. Events without parameters are
 * singletons with empty maps. Events with parameters are data classes that turn their constructor
 * values into strings when they fill the map. Nested sealed groups share one title and tell their
 * outcomes apart only through the map contents. Because the hierarchy is sealed, a when over
 * AnalyticsEvent can be exhaustive.
 */
package app.tracking5

/**
 * data is open so the nested sealed groups can override it with their own constructor parameter,
 * which is the same map they pass up to this constructor.
 */
sealed class AnalyticsEvent(
    val title: String,
    open val data: Map<String, String>
) {

    /**
     * A null receiver becomes the literal N/A, so no map value is null; as a member extension it
     * can only be called with some AnalyticsEvent in scope as receiver.
     */
    fun String?.orNotAvailable(): String = this ?: "N/A"

    // General

    data class WebViewErrorHandlingEvent(
        private val url: String?,
        private val errorCode: Int
    ) : AnalyticsEvent("webview_network_error_handled", mapOf(
        // orNotAvailable is a member extension, so an event instance serves as its receiver here
        "url_host" to with(AlarmsReminderResult.AlarmsCancelResult) { url.orNotAvailable() },
        "error_code" to errorCode.toString())
    )

    // Notifications

    object NotificationNotFound : AnalyticsEvent("notification_irreg_not_found", emptyMap())
    /**
     * The notification type is stored exactly as given, with no fallback for an empty string.
     */
    data class FlightUpdateFromNotification(private val notificationType: String) :
            AnalyticsEvent("flight_update_from_notification_payload", mapOf("notification_type" to notificationType))

    // Destination Finder

    data class NorriNoClick(private val type: String) :
            AnalyticsEvent("destination_finder_button_click", mapOf("df_entry_type" to type))

    // CKI and MBP

    sealed class MissingHtmlOrCkiFlag(override val data: Map<String, String>) :
            AnalyticsEvent("missing_html_or_cki_flag_false", data) {

        // Every subclass of this group reports under the same title, so only the map value
        // cki_flag_false or missing_mbp tells them apart.
        object CkiFlagFalse : MissingHtmlOrCkiFlag(mapOf("missing_html_or_cki_flag_false" to "cki_flag_false"))
        object MissingMbp : MissingHtmlOrCkiFlag(mapOf("missing_html_or_cki_flag_false" to "missing_mbp"))
    }

    // Sync
    data object SyncFullRefreshEvent : AnalyticsEvent("sync_profile_full", emptyMap())
    data object SyncSelectiveRefreshEvent : AnalyticsEvent("sync_profile_selective", emptyMap())
    data object SyncPnrAuthEvent : AnalyticsEvent("sync_profile_pnr_authentication", emptyMap())
    data class SyncTriggerEvent(private val syncType: String, private val trigger: String) :
            AnalyticsEvent("synchronization_triggered", mapOf("type" to syncType, "trigger" to trigger))

    data object MultipleRunningProcessesDetekted :
            AnalyticsEvent("multiple_running_processes_detected", emptyMap())

    // Database decryption

    data class KeyDecryptionFallbackAllowed(private val deviceBrand: String) :
            AnalyticsEvent("key_decryption_fallback_allowed", mapOf("deviceBrand" to deviceBrand))

    /**
     * Both ints become decimal strings, e.g. keyLength 32 and attempt 2 give keyLength="32" and
     * attempt="2".
     */
    data class KeyDecryptionSuccessOnRetry(private val keyLength: Int, private val attempt: Int) : AnalyticsEvent(
            "local_db_data_recovered",
            mapOf("keyLength" to keyLength.toString(), "attempt" to attempt.toString())
    )

    data object KeyDecryptionFallbackSucceeded :
            AnalyticsEvent("key_decryption_fallback_succeeded", emptyMap())

    // Alarms and reminders
    sealed class AlarmsReminderResult(override val data: Map<String, String>) :
            AnalyticsEvent("go_to_alarms_reminders", data) {

        /**
         * Each result object sends the title go_to_alarms_reminders, and its result key carries
         * go_to_settings, granted or cancel.
         */
        object AlarmsGoToSettingsResult : AlarmsReminderResult(mapOf("result" to "go_to_settings"))
        object AlarmsGrantedResult : AlarmsReminderResult(mapOf("result" to "granted"))
        object AlarmsCancelResult : AlarmsReminderResult(mapOf("result" to "cancel"))
    }

    /**
     * The title is built per instance: fragmentName HomeFragment with slowFrames true and
     * frozenFrames false yields poor_rendering_homefragment with slow_frames="true" and
     * frozen_frames="false".
     */
    data class PoorRenderingFragment(
            private val fragmentName: String,
            private val slowFrames: Boolean,
            private val frozenFrames: Boolean
    ) :
            AnalyticsEvent(
                    "poor_rendering_${fragmentName.lowercase()}",
                    mapOf("slow_frames" to slowFrames.toString(), "frozen_frames" to frozenFrames.toString())
            )

    // one id login mbp
    sealed class OneIdLogin(override val data: Map<String, String>) :
            AnalyticsEvent("one_id_login", data) {

        /**
         * Like the alarm results, these three share the title one_id_login and differ only in the
         * one_id_login_result value.
         */
        object OneIdLoginSuccess : OneIdLogin(mapOf("one_id_login_result" to "success"))
        object OneIdLoginError : OneIdLogin(mapOf("one_id_login_result" to "error"))
        object OneIdLoginCancel : OneIdLogin(mapOf("one_id_login_result" to "cancel"))
    }

    data class OneIdAuthError(
        private val flightPhase: String
    ) :
            AnalyticsEvent("one_id_auth_error", mapOf("one_id_auth_error_trip_phase" to flightPhase))

    // App startup metrics

    data class StartupComponentExecuteEvent(
            private val componentName: String,
    ) :
            AnalyticsEvent("startup_component_execute", mapOf("component_name" to componentName))

    /**
     * Uses the same component_name key as the execute event, so only the title separates a failure
     * from a run.
     */
    data class StartupComponentFailureEvent(
            private val componentName: String,
    ) :
            AnalyticsEvent("startup_component_failure", mapOf("component_name" to componentName))

    // LorvaTo

    data object LorvaToAirportInformationShown :
            AnalyticsEvent(title = "trip_assistant_airport_information_show", data = emptyMap())

    data object LorvaToAirportInformationTeaser :
            AnalyticsEvent(title = "trip_assistant_airport_information_click", data = emptyMap())
}
