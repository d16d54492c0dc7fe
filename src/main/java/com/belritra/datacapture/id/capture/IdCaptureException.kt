/*
 * A RuntimeException with no message or cause that only this module can construct.
 */
package com.belritra.datacapture.id.capture

public class IdCaptureException internal constructor() : RuntimeException()
