package activity.lifecycle

/**
 * Receives the lifecycle callbacks of the activities ActivityLifecycleDispatcher lets through.
 * Every callback does nothing by default; subclasses override only what they need.
 */
abstract class BaseForegroundListener {
    open fun onCreated() {}

    open fun onStarted() {}

    open fun onResumed() {}

    open fun onPaused() {}

    open fun onStopped() {}

    open fun onSaveInstanceState() {}

    open fun onDestroyed() {}
}
