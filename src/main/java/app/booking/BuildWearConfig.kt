/*
 * Two string settings for the wear build, each defaulting to emptyString().
 */
package app.booking

data class BuildWearConfig(
    val capabilityAppInstalled: String = emptyString(),
    val messageAppLaunch: String = emptyString()
)
