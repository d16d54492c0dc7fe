package navigation.route

/**
 * Interface for handlers that process navigation events.
 */
interface NavigationHandler {
    /**
     * canHandle takes no event, so its answer cannot depend on the target.
     */
    fun canHandle(): Boolean
    fun handle(to: NavigationEvent)
}
