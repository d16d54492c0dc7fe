// Stand-in for Pluto's exceptions plugin (com.androidpluto.plugins:exceptions, which the registry here does not serve):
// a debug-tools plugin that installs into Pluto (the real library, in aar-deps) and shows an empty screen.
package com.pluto.plugins.exceptions

import androidx.fragment.app.Fragment
import com.pluto.plugin.Plugin
import com.pluto.plugin.PluginConfiguration

class PlutoExceptionsPlugin(identifier: String = "exceptions") : Plugin(identifier) {
    override fun getConfig() = PluginConfiguration(name = "Exceptions", version = "1.0")
    override fun getView(): Fragment = Fragment()
    override fun onPluginInstalled() = Unit
    override fun onPluginDataCleared() = Unit
}
