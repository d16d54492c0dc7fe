package app.setup

import app.config2.StaticFeatureFlags

/**
 * The switches fixed in this build: every one as StaticFeatureFlags declares it. Open, so a build
 * that turns a feature on overrides only that switch. This build publishes the launcher shortcuts.
 */
open class BuildFeatureFlags : StaticFeatureFlags {
    override fun isShortcutsEnabled(): Boolean = true
}
