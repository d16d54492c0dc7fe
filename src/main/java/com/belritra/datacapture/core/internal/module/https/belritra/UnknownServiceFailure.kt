/*
 * Takes an UnknownServiceException and forwards it unchanged to NetworkFailure.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

import java.net.UnknownServiceException

internal class UnknownServiceFailure(origin: UnknownServiceException) : NetworkFailure(origin)
