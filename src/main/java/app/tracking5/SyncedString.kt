/*
 * Holds one string whose getter and setter both lock on the instance.
 */
package app.tracking5

import app.booking.emptyString

class SyncedString {
    private var _value: String = emptyString()

    var value: String
        @Synchronized
        get() = _value
        @Synchronized
        set(value) {
            _value = value
        }
}
