/*
 * Exposes a version string and a flag marking that an update is required.
 */
package app.config2

interface VersionInfo {
    val version: String
    val isUpdateRequired: Boolean
}
