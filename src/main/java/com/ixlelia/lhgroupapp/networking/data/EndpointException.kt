/*
 * Wraps a failure with an untyped error value and keeps the given throwable as the cause.
 */
package com.ixlelia.lhgroupapp.networking.data

internal class EndpointException(
    val error: Any,
    val source: Throwable
) : RuntimeException(source)
