/*
 * Supplies the app Version as config by parsing the first x.y.z run found in the version name;
 * when the parsed major is 0 and the general config is named "prod", the major is swapped for
 * generalConfig.version.
 */
package app.config3

import app.booking3.Version
import app.config2.GeneralConfig
import app.data.source.ConfigProvider
import app.deviceinfo.AppVersionProvider
import codec.VersionParser

class AppConfigVersionProvider(
    private val appVersionProvider: AppVersionProvider,
    private val versionParser: VersionParser,
    private val generalConfig: GeneralConfig
) : ConfigProvider {

    private val versionRegex = "\\d+\\.\\d+\\.\\d+".toRegex()

    override fun getConfig(): Version {
        val base = versionParser.parse(extractVersion())
        // E.g. parsed 0.4.1 in prod with generalConfig.version 7 gets major 7, with the other
        // parsed fields kept.
        return if (base.isProdEnvironment()) base.copy(major = generalConfig.version) else base
    }

    private fun extractVersion(): String =
        versionRegex.find(appVersionProvider.getVersionName())?.value.orEmpty()

    private fun Version.isProdEnvironment() =
        major == 0 && generalConfig.name == "prod"

    private companion object
}
