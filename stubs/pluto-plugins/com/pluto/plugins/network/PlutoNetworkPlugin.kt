// Stand-in for Pluto's network plugin (com.androidpluto.plugins:network, which the registry here does not serve): a
// debug-tools plugin that installs into Pluto (the real library, in aar-deps) and shows an empty screen.
package com.pluto.plugins.network

import androidx.fragment.app.Fragment
import com.pluto.plugin.Plugin
import com.pluto.plugin.PluginConfiguration

class PlutoNetworkPlugin(identifier: String = "network") : Plugin(identifier) {
    override fun getConfig() = PluginConfiguration(name = "Network", version = "1.0")
    override fun getView(): Fragment = Fragment()
    override fun onPluginInstalled() = Unit
    override fun onPluginDataCleared() = Unit
}
