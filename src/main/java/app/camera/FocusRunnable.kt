/*
 * Restarts focusing on the controller's focus area, single-shot when focusMode is 1 and continuous
 * for any other value.
 */
package app.camera

class FocusRunnable(private val controller: CameraController) : () -> Unit {
    override fun invoke() {
        if (controller.focusMode == 1) {
            controller.startSingleShotFocusInArea(controller.focusArea)
        } else {
            controller.startContinuousFocusInArea(controller.focusArea)
        }
    }
}
