package app.resources

import app.bridge.AppContext

/**
 * Small helpers for looking up Android resource identifiers by name.
 */
object ResourceLookup {
    /**
     * Looks up an Android resource identifier by name and type.
     *
     * This is used to resolve resource identifiers dynamically by name, which is useful when the
     * resource identifier is not known at compile time.
     *
     * @param name The name of the resource.
     * @param type The type of the resource.
     * @return The resource identifier.
     */
    fun getResourceId(name: String, type: String): Int {
        val context = AppContext
        // getIdentifier returns 0 when no resource matches. Only resources in the app's own
        // package are found. The lookup is by name at runtime, so renamed or removed resources go
        // unnoticed until then.
        return context.applicationContext.resources.getIdentifier(name, type, context.applicationContext.packageName)
    }

    /**
     * Gets the Android resource identifier for a string resource by name.
     *
     * This is used to resolve string resource identifiers dynamically by name, which is useful when
     * the resource identifier is not known at compile time.
     *
     * @param name The name of the string resource.
     * @return The string resource identifier.
     */
    fun getStringResourceId(name: String): Int {
        // Returns 0 for an unknown name, which is not a valid resource id.
        return getResourceId(name, "string")
    }
}
