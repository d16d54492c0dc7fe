package repository

import app.ivr.HelpCenterItem
import app.ivr.ReloadTrigger

/**
 * Refreshes the help center data: [softTrigger] may answer from a fresh cache, [hardTrigger]
 * always asks the server.
 */
interface DataSynchronizer {

    suspend fun softTrigger(stream: ReloadTrigger, pnr: HelpCenterItem?, shouldReloadUi: Boolean)

    suspend fun hardTrigger(stream: ReloadTrigger, pnr: HelpCenterItem?, shouldReloadUi: Boolean)
}
