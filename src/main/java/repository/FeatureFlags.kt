package repository

/**
 * The customer-service features that can be switched on and off.
 */
interface FeatureFlags {

    fun isHelpCenterMenuEnabled(): Boolean

    fun isSmartIvrEnabled(): Boolean
}
