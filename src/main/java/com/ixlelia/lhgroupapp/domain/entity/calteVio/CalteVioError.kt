/*
 * An unchecked calteVio error, with NotSupportedAirline as its one subtype.
 */
package com.ixlelia.lhgroupapp.domain.entity.calteVio

sealed class CalteVioError(override val message: String) : RuntimeException(message) {
    class NotSupportedAirline(message: String) : CalteVioError(message)
}
