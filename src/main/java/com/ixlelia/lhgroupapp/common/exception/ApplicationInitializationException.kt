/*
 * IllegalStateException subtype, thrown bare or with a message and an underlying cause.
 */
package com.ixlelia.lhgroupapp.common.exception

class ApplicationInitializationException : IllegalStateException {
    constructor() : super()
    constructor(message: String, cause: Throwable) : super(message, cause)
}
