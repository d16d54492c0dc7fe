package app.screen

import com.quantummetric.instrument.QuantumMetric
import javax.inject.Inject

/**
 * Reports each tracked screen to Quantum Metric as a new page, so its session replay is split by
 * screen.
 */
class QuantumMetricScreenTracker @Inject constructor() {

    fun trackScreen(screenName: String) {
        QuantumMetric.sendNewPageNamed(screenName)
    }
}
