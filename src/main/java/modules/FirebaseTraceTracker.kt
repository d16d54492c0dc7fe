/*
 * Records Firebase Performance traces for the TraceRecorder contract in three ways: around a
 * Completable, around a block, or as a trace started by name. A trace started with remember set is
 * kept in a concurrent map keyed by TraceName, so stopTrace and putAttribute can later reach it by
 * name. A trace started without remember can be reached only through the handle that was returned.
 */
package modules

import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.ConcurrentHashMap

import com.google.firebase.perf.FirebasePerformance
import app.tracing.TraceAttributeName
import app.tracing.TraceHandle
import app.tracing.TraceName
import app.tracing.TraceRecorder
import com.google.firebase.perf.metrics.Trace

/**
 * Implementation of [TraceRecorder] using Firebase.
 *
 * @property firebasePerformance Firebase Performance interface
 */
class FirebaseTraceTracker(firebasePerformance: FirebasePerformance) : TraceRecorder {
    private val firebasePerformance: FirebasePerformance
    private val activeTraces: MutableMap<TraceName, TraceHandle> = ConcurrentHashMap()

    init {
        this.firebasePerformance = firebasePerformance
    }

    /**
     * A remembered trace starts on each subscription and stops on completion, error or disposal;
     * overlapping subscriptions share one key, so a later start replaces the earlier handle in the
     * map.
     */
    override fun traceCompletable(completable: Completable, traceName: TraceName): Completable {
        return completable
            .doOnSubscribe { this.startTrace(traceName, true) }
            .doFinally { this.stopTrace(traceName) }
    }

    override fun traceBlock(traceName: TraceName, block: () -> Unit) {
        val trace = firebasePerformance.newTrace(traceName.tag)
        trace.start()
        try {
            block()
        } finally {
            trace.stop()
        }
    }

    override fun startTrace(traceName: TraceName, remember: Boolean): TraceHandle {
        val fbTrace: Trace = firebasePerformance.newTrace(traceName.tag)
        fbTrace.start()
        val handle: TraceHandle = FirebaseTraceHandle(fbTrace)
        if (remember) {
            activeTraces[traceName] = handle
        }
        return handle
    }

    override fun stopTrace(traceName: TraceName) {
        // Removing rather than reading makes a second stopTrace for the same name do nothing.
        val trace = activeTraces.remove(traceName)
        trace?.stop()
    }

    override fun putAttribute(traceName: TraceName, attributeName: TraceAttributeName, value: String) {
        activeTraces[traceName]?.putAttribute(attributeName, value)
    }
}
