/*
 * Declares a dialog telling the user a system version update is required. It reports its tag and
 * the screen route it uses, and sets its title and subtitle text in onCreateContent after the base
 * content setup runs. Once attached, it cannot be cancelled.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import app.resources3.ResourceIds
import app.tracking5.ScreenRoute

class SystemVersionUpdateDialog : BaseHiltService() {

    override fun getDialogTag(): String = "SYSTEM_VERSION_UPDATE_REQUIRED"

    /**
     * The same route object is returned on every call to getContentUiModel.
     */
    private val contentUiModel: ScreenRoute = ScreenRoute.SystemVersionUpdateRequired

    override fun getContentUiModel(): ScreenRoute = contentUiModel

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        setTitleText(ResourceIds.system_version_update_required_title)
        setMessageText(ResourceIds.system_version_update_required_subtitle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The user cannot dismiss this dialog with back or outside taps.
        isCancelable = false
    }

    companion object
}
