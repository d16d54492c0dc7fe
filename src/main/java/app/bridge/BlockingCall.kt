package app.bridge

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Invokes [call] and blocks the current thread until the callback handed to it
 * has been invoked, then returns the value passed to that callback.
 */
fun <T> callAndWait(call: ((T) -> Unit) -> Unit): T {
    val lock = ReentrantLock()
    val condition = lock.newCondition()
    val isFinished = AtomicBoolean()
    val result = AtomicReference<T>(null)

    // The callback may fire synchronously inside call; the flag then stops the wait below from
    // blocking.
    call { t ->
        lock.withLock {
            isFinished.set(true)
            result.set(t)
            condition.signalAll()
        }
    }

    // Loops to survive spurious wakeups; if the callback never fires, this waits forever.
    lock.withLock {
        while (!isFinished.get()) {
            condition.await()
        }
    }

    return result.get()
}
