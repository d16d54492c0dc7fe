/*
 * The base for add-ons that a PluginHost passes itself to during initialize.
 */
package app.ui.component

import app.host.ActivityHost

abstract class Plugin {
    abstract fun attach(uiComponent: PluginHost<out ActivityHost>)
}
