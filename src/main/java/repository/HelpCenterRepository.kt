package repository

import app.ivr.HelpCenterItem
import app.ivr.HelpCenterMenuModel
import app.ivr.ReloadTrigger
import kotlinx.coroutines.flow.SharedFlow

/**
 * The help center menu, from the server or from the file it was last cached in. Every load also
 * emits its result (the menu or the failure) through [get].
 */
interface HelpCenterRepository {

    fun hasLocalData(): Boolean

    /**
     * The name of the cache file of the current brand, region and language.
     */
    fun localFileName(): String

    suspend fun loadDataFromLocal(stream: ReloadTrigger, shouldReloadUi: Boolean): HelpCenterMenuModel?

    /**
     * The general menu when [pnr] is null, otherwise the menu for that topic and booking.
     */
    suspend fun callApi(stream: ReloadTrigger, pnr: HelpCenterItem?, shouldReloadUi: Boolean): HelpCenterMenuModel?

    fun get(): SharedFlow<Result<HelpCenterMenuModel>>
}
