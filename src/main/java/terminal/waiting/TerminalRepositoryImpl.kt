/*
 * Maps the service's terminal answers to domain terminals. Names, waiting ranges and last-update
 * times are copied, and each checkpoint's workload key becomes an AvailabilityStatus.
 */
package terminal.waiting

import availability.AvailabilityStatus
import io.reactivex.rxjava3.core.Single

/**
 * Loads the waiting times from the back end; an unknown workload key counts as closed.
 */
class TerminalRepositoryImpl(private val service: TerminalService) : TerminalRepository {

    /**
     * A service error passes through the Single unchanged, and an empty list maps to an empty
     * list.
     */
    override fun getTerminals(iataCode: String): Single<List<Terminal>> =
        service.getTerminals(iataCode).map { terminals ->
            terminals.map { terminal ->
                Terminal(terminal.name, terminal.checkpoints.map { checkpoint ->
                    Checkpoint(
                        checkpoint.name,
                        checkpoint.minTime,
                        checkpoint.maxTime,
                        AvailabilityStatus.fromKey(checkpoint.waitingTimeIndicator),
                        checkpoint.lastUpdateDate,
                    )
                })
            }
        }
}
