/*
 * Describes one flag as a FeatureFlag key plus a fixed Boolean or String value; key reads
 * configKey.firebaseKey, and each data class compares equal when key and default match.
 */
package app.config2

sealed interface FeatureItem {

    val key: String
        get() = configKey.firebaseKey

    val value: Any

    val configKey: FeatureFlag

    data class DynamicFeatureConfigBooleanItem(
        override val configKey: FeatureFlag,
        private val defaultValue: Boolean,
    ) : FeatureItem {
        override val value: Boolean
            get() = defaultValue
    }

    data class DynamicFeatureConfigStringItem(
        override val configKey: FeatureFlag,
        private val defaultValue: String,
    ) : FeatureItem {
        override val value: String
            get() = defaultValue
    }
}
