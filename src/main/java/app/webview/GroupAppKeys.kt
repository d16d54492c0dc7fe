package app.webview

import app.config2.ConfigSnapshot

class GroupAppKeys(private val generalConfig: ConfigSnapshot) {

    /**
     * All three keys end with the same config id, which is read on every call.
     */
    fun getGroupAppId() = "GroupApp${generalConfig.getId()}"
    fun getGroupAppConstantKey() = "GROUPAPP_${generalConfig.getId()}"
    fun getGroupAppHelpCenterId() = "GroupAppHelpCenter${generalConfig.getId()}"
}
