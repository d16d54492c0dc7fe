/*
 * Builds a fresh IOException from the given message and uses it as origin.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

import java.io.IOException

internal class MessageFailure(message: String) : NetworkFailure(IOException(message))
