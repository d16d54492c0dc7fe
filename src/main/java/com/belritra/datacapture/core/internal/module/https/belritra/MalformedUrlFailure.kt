/*
 * Restricts its origin to MalformedURLException and forwards it to NetworkFailure unchanged.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

import java.net.MalformedURLException

internal class MalformedUrlFailure(origin: MalformedURLException) : NetworkFailure(origin)
