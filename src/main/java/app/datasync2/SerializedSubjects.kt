/*
 * Builds a BehaviorSubject that starts with data and is serialized, so several threads can emit to
 * it.
 */
package app.datasync2

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

fun <T : Any> toSerializedSubject(data: T): Subject<T> {
    return BehaviorSubject.createDefault(data).toSerialized()
}
