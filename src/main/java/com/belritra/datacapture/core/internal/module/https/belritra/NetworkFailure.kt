package com.belritra.datacapture.core.internal.module.https.belritra

/**
 * Base of the HTTPS module's failures: each one carries the throwable it came from as [origin].
 */
internal abstract class NetworkFailure(val origin: Throwable) : Exception(origin.message, origin)
