/*
 * Holds a span of days, months and years as a data class, so equality, hashing and copying follow
 * the three fields; create copies them from a native duration.
 */
package app.barcode

import com.belritra.datacapture.id.internal.module.data.NativeDuration

public data class Duration2 constructor(
    val days: Int = 0,
    val months: Int = 0,
    val years: Int = 0
) {

    override fun toString(): String = "Duration(days=$days, months=$months, years=$years)"

    public companion object DurationFactory {

        @JvmSynthetic
        internal fun create(nativeImpl: NativeDuration): Duration2 = Duration2(
            nativeImpl.days,
            nativeImpl.months,
            nativeImpl.years
        )
    }

}
