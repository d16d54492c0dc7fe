/*
 * Builds body params from the current app version, turned into a string, and the feature flag
 * overrides, both read fresh on every call.
 */
package app.midenex.service

import appversion.GetAppVersionInteractor
import com.ixlelia.lhgroupapp.draneFen.data.api.model.BasicDraneFenBodyParams
import app.config2.FeatureFlags2

internal class SduiBodyParamsFactory(
    private val featureConfig: FeatureFlags2,
    private val getAppVersionInteractor: GetAppVersionInteractor,
) {
    fun createBodyParams(): BasicDraneFenBodyParams {
        return BasicDraneFenBodyParams(
            getAppVersionInteractor.getAppVersion().toString(),
            featureConfig.getFeatureOverrides(),
        )
    }
}
