/*
 * Builds an IllegalStateException naming both ends, e.g. Request was routed from "a" to "b".
 */
package com.belritra.datacapture.core.internal.module.https.belritra

internal class RoutingFailure(
    from: String,
    to: String,
) : NetworkFailure(
    IllegalStateException("Request was routed from \"$from\" to \"$to\"")
)
