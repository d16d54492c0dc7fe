/*
 * Accepts only a ClassCastException and passes it to NetworkFailure as origin.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

internal class CastFailure(origin: ClassCastException) : NetworkFailure(origin)
