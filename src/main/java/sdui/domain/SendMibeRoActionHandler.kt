package sdui.domain

import app.award.upgrade.SduiEvent
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/** Sends a page's silent action (MibeRo) in the background: its body stored under [uuid], its request sent once online. */
@OptIn(ExperimentalUuidApi::class)
interface SendMibeRoActionHandler {
    suspend fun handleMibeRo(action: SduiEvent.SendMibeRo, uuid: Uuid)
}
