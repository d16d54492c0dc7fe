/*
 * Forwards an IOException origin to NetworkFailure; nothing else is added.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

import java.io.IOException

internal class SocketFailure(origin: IOException) : NetworkFailure(origin)
