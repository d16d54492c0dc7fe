/*
 * Builds three group-app key strings from the config id on every read. For id 7 they are
 * "GroupApp7", "GROUPAPP_7" and "GroupAppHelpCenter7".
 */
package app.webview

import app.config2.ConfigSnapshot

class GroupAppKeys(private val generalConfig: ConfigSnapshot) {

    val groupAppId get() = "GroupApp${generalConfig.id}"
    val groupAppConstantKey get() = "GROUPAPP_${generalConfig.id}"
    val groupAppHelpCenterId get() = "GroupAppHelpCenter${generalConfig.id}"
}
