package app.bookingresult

/**
 * Host callback for a triggered action.
 */
 interface ActionHandler {

  /**
   * Takes no arguments, so the implementer alone decides what the action means.
   */
  fun onActionTriggered()
}
