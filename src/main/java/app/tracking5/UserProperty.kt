/*
 * Models user properties as pairs of a key string and a value string that every case passes up to
 * the sealed root, so a consumer can read key and value without knowing the concrete case.
 * Properties with a fixed set of values are grouped in nested sealed classes, one per key, whose
 * data objects each supply one value string. Free-form properties such as the device model are
 * data classes that carry the value directly. Because the hierarchy is sealed, a when over
 * UserProperty or over any group can be checked for exhaustiveness.
 */
package app.tracking5

/**
 * value is open so subclasses can redeclare it, as the data classes below do to make it part of
 * their generated equals, hashCode and copy; key is final, so a subclass sets it only through the
 * constructor call.
 */
sealed class UserProperty(val key: String, open val value: String) {
    /**
     * Each group fixes its key once for all its objects, so a case can never pair this key with
     * another group's value; only the detail string varies.
     */
    sealed class StartReason(detail: String) : UserProperty("start_reason", detail) {
        /**
         * Redeclares value from detail, which is the same string passed to the root constructor;
         * every group below repeats this pattern.
         */
        override val value: String = detail

        /**
         * toString drops the group prefix, so StartReasonAlarm prints Alarm while its value is
         * alarm; short names repeat across groups, and DarkModeNo and PrefersBoldFontsNo both
         * print No, leaving key to tell them apart.
         */
        data object StartReasonAlarm : StartReason("alarm") {
            override fun toString(): String = "Alarm"
        }

        data object StartReasonBackup : StartReason("backup") {
            override fun toString(): String = "Backup"
        }

        data object StartReasonBootComplete : StartReason("boot_complete") {
            override fun toString(): String = "BootComplete"
        }

        data object StartReasonBroadcast : StartReason("broadcast") {
            override fun toString(): String = "Broadcast"
        }

        data object StartReasonContentProvider : StartReason("content_provider") {
            override fun toString(): String = "ContentProvider"
        }

        data object StartReasonJob : StartReason("job") {
            override fun toString(): String = "Job"
        }

        data object StartReasonLauncher : StartReason("launcher") {
            override fun toString(): String = "Launcher"
        }

        data object StartReasonLauncherRecents : StartReason("launcher_recents") {
            override fun toString(): String = "LauncherRecents"
        }

        data object StartReasonOther : StartReason("other") {
            override fun toString(): String = "Other"
        }

        data object StartReasonPush : StartReason("push") {
            override fun toString(): String = "Push"
        }

        data object StartReasonService : StartReason("service") {
            override fun toString(): String = "Service"
        }

        data object StartReasonStartActivity : StartReason("start_activity") {
            override fun toString(): String = "StartActivity"
        }
    }
    /**
     * StartType uses its own key, start_type, so one app start can be described by one object from
     * this group and one from StartReason.
     */
    sealed class StartType(detail: String) : UserProperty("start_type", detail) {
        override val value: String = detail

        data object StartTypeCold : StartType("cold") {
            override fun toString(): String = "Cold"
        }

        data object StartTypeHot : StartType("hot") {
            override fun toString(): String = "Hot"
        }

        data object StartTypeUnset : StartType("unset") {
            override fun toString(): String = "Unset"
        }

        data object StartTypeWarm : StartType("warm") {
            override fun toString(): String = "Warm"
        }
    }

    sealed class LoginState(detail: String) : UserProperty("login_state", detail) {
        override val value: String = detail

        data object LoginStatePnr : LoginState("pnr") {
            override fun toString(): String = "Pnr"
        }

        data object LoginStateProfile : LoginState("profile") {
            override fun toString(): String = "Profile"
        }

        /**
         * Name, toString and value disagree here: the object prints ProfileBrineNor but sends
         * profile_soft_logout under login_state.
         */
        data object LoginStateProfileBrineNor : LoginState("profile_soft_logout") {
            override fun toString(): String = "ProfileBrineNor"
        }

        data object LoginStateUnauthenticated : LoginState("unauthenticated") {
            override fun toString(): String = "Unauthenticated"
        }
    }

    sealed class PrefersBoldFonts(detail: String) : UserProperty("prefers_bold_fonts", detail) {
        override val value: String = detail

        data object PrefersBoldFontsNo : PrefersBoldFonts("no") {
            override fun toString(): String = "No"
        }

        data object PrefersBoldFontsYes : PrefersBoldFonts("yes") {
            override fun toString(): String = "Yes"
        }
    }

    sealed class DarkMode(detail: String) : UserProperty("dark_mode", detail) {
        override val value: String = detail

        data object DarkModeNo : DarkMode("no") {
            override fun toString(): String = "No"
        }

        data object DarkModeYes : DarkMode("yes") {
            override fun toString(): String = "Yes"
        }
    }

    /**
     * Two DeviceModel instances are equal when their value strings match, and any string is passed
     * through unchecked.
     */
    data class DeviceModel(override val value: String) : UserProperty("device_model", value)
    /**
     * The class name and key differ, so this property is reported under device_form_factor rather
     * than a key named after the class.
     */
    data class DeviceScreenType(override val value: String) : UserProperty("device_form_factor", value)
    sealed class EarlyAccessUser(detail: String) : UserProperty("early_access_user", detail) {
        override val value: String = detail

        data object EarlyAccessUserNo : EarlyAccessUser("no") {
            override fun toString(): String = "No"
        }

        data object EarlyAccessUserYes : EarlyAccessUser("yes") {
            override fun toString(): String = "Yes"
        }
    }

    /**
     * This group has three values, bigger, default and smaller, rather than the yes and no pair
     * used by several other groups.
     */
    sealed class FontSizeDeviation(detail: String) : UserProperty("font_size_deviation", detail) {
        override val value: String = detail

        data object FontSizeDeviationBigger : FontSizeDeviation("bigger") {
            override fun toString(): String = "Bigger"
        }

        data object FontSizeDeviationDefault : FontSizeDeviation("default") {
            override fun toString(): String = "Default"
        }

        data object FontSizeDeviationSmaller : FontSizeDeviation("smaller") {
            override fun toString(): String = "Smaller"
        }
    }

    sealed class NotificationPermission(detail: String) : UserProperty("notification_permission", detail) {
        override val value: String = detail

        data object NotificationPermissionDeclined : NotificationPermission("declined") {
            override fun toString(): String = "Declined"
        }

        data object NotificationPermissionGranted : NotificationPermission("granted") {
            override fun toString(): String = "Granted"
        }
    }

    /**
     * As in the other yes and no groups, the two objects map to the lowercase strings no and yes.
     */
    sealed class UsesTextToSpeech(detail: String) : UserProperty("uses_text_to_speech", detail) {
        override val value: String = detail

        data object UsesTextToSpeechNo : UsesTextToSpeech("no") {
            override fun toString(): String = "No"
        }

        data object UsesTextToSpeechYes : UsesTextToSpeech("yes") {
            override fun toString(): String = "Yes"
        }
    }
}
