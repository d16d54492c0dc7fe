/*
 * Holds replaceable click handlers for the flight details screen. Each handler starts as a private
 * no-op, so calling one before the screen assigns it does nothing and never fails on null. Callers
 * swap handlers by assigning new lambdas to these vars.
 */
package flight.details.ui

class FlightDetailsCallbacks {
    var onPassengerDetailsClick: () -> Unit = { noopPassengerDetailsClick() }
    var onFlightClick: () -> Unit = { noopFlightClick() }
    var onLegClick: () -> Unit = { noopLegClick() }
    var onBaggageClick: () -> Unit = { noopBaggageClick() }
    var onBannerClick: () -> Unit = { noopBannerClick() }
    var onManageClick: () -> Unit = { noopManageClick() }
    var onRefreshClick: () -> Unit = { noopRefreshClick() }

    /**
     * The no-op targets are private, so only the default lambdas reach them.
     */
    private companion object {
        private fun noopPassengerDetailsClick() { /* noop */
        }
        private fun noopFlightClick() { /* noop */
        }
        private fun noopLegClick() { /* noop */
        }
        private fun noopBaggageClick() { /* noop */
        }
        private fun noopBannerClick() { /* noop */
        }
        private fun noopManageClick() { /* noop */
        }
        private fun noopRefreshClick() { /* noop */
        }
    }
}
