package sduicontainer

/**
 * What a server-driven container is asked to do.
 */
sealed interface MideNexContainerEvent {
    data object Reload : MideNexContainerEvent

    data object PullToRefresh : MideNexContainerEvent
}
