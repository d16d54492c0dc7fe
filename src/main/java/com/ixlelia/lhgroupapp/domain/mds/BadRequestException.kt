/*
 * An unchecked exception, created either without details or wrapping a cause.
 */
package com.ixlelia.lhgroupapp.domain.mds

class BadRequestException : RuntimeException {

    constructor() : super()

    constructor(cause: Throwable) : super(cause)
}
