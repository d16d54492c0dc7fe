/*
 * Inherits everything from RefreshConfig unchanged and is open for subclassing.
 */
package app.setup

import app.config2.RefreshConfig

open class FallbackFeatureSet : RefreshConfig() {
}
