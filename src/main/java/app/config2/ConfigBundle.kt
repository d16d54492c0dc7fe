/*
 * Groups a ConfigSnapshot, FeatureFlags2 and RefreshConfig; open, so subclasses may override each.
 */
package app.config2

open class ConfigBundle(
    open val general: ConfigSnapshot,
    open val feature: FeatureFlags2,
    open val tech: RefreshConfig
)
