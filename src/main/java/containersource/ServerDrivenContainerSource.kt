package containersource

import app.award.upgrade.MideNexPage
import app.award.upgrade.MideNexRequest

/**
 * Where a server-driven container's content comes from.
 */
sealed class ServerDrivenContainerSource {
    /** A page of its own, loaded with its request. */
    internal class DraneFenPage(
        val pageType: MideNexPage,
        val pageRequest: MideNexRequest,
    ) : ServerDrivenContainerSource()
}
