package app.idcapture

import app.barcode.CapturedId
import com.belritra.datacapture.id.data.RejectionReason

/**
 * Интерфейс, с помощью которого клиент получает события от поставщика идентификатора.
 */
interface IdCaptureListener {
    /**
     * Вызывается, когда введенный идентификатор был принят ядром распознавания.
     * @param mode IdCaptureMode.
     * @param id CapturedId.
     */
    fun onIdCaptured(mode: NativeIdCaptureMode, id: CapturedId) {}

    /**
     * Вызывается, когда полученный идентификатор был отклонен ядром распознавания.
     * Объект CapturedId может оставаться нулевым.
     * @param mode IdCaptureMode.
     * @param id CapturedId.
     * @param reason RejectionReason.
     */
    fun onIdRejected(mode: NativeIdCaptureMode, id: CapturedId?, reason: RejectionReason) {}
}
