package app.idcapture

import feedback6.Feedback
import feedback6.ResourceSound
import feedback6.Sound
import feedback6.Vibration
import sound.SoundResources

/**
 * Комплект отзывов, которые могут быть выполнены во время сканирования удостоверения личности.
 */
class CaptureFeedback private constructor(
    private var idCapturedFeedback: Feedback,
    private var idRejectedFeedback: Feedback
) {
    /**
     * Доступные действия, для которых можно определить настраиваемую обратную связь.
     */
    enum class FeedbackAction {
        ID_CAPTURED,
        ID_REJECTED
    }

    /**
     * @params action FeedbackAction
     * Возвращает обратную связь, которая будет определена для этого действия
     */
    fun feedbackFor(action: FeedbackAction): Feedback {
        // Exhaustive over FeedbackAction, so a new action needs a branch here and a field to
        // return.
        return when(action) {
            FeedbackAction.ID_CAPTURED -> idCapturedFeedback
            FeedbackAction.ID_REJECTED -> idRejectedFeedback
        }
    }


    companion object {
        /**
         * Обратная связь по умолчанию:
         * успешно считанные идентификаторы вызывают вибрацию и звук, отклонённые — пустую обратную связь.
         */
        fun createDefault(): CaptureFeedback {
            // Captured IDs get vibration and sound. Rejected IDs get a Feedback with both parts
            // null, so nothing plays or vibrates.
            return CaptureFeedback(
                idCapturedFeedback = Feedback(vibration = Vibration.createDefault(), sound = defaultFeedbackType()),
                idRejectedFeedback = Feedback(vibration = null, sound = null)
            )
        }

        /**
         * Builds a new ResourceSound on every call.
         */
        fun defaultFeedbackType(): Sound = ResourceSound(SoundResources.defaultSound)
    }
}
