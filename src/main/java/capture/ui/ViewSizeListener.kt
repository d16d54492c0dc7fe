package capture.ui

/** Listener for changes to the view's size. */
interface ViewSizeListener {
    /** Called when the capture view resizes. */
    fun onViewSizeChanged(width: Int, height: Int, screenRotation: Int)
}
