/*
 * Same UnknownServiceException origin type as UnknownServiceFailure, but a distinct subtype.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

import java.net.UnknownServiceException

internal class UnsupportedServiceFailure(origin: UnknownServiceException) : NetworkFailure(origin)
