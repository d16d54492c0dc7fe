/*
 * Unchecked exception for an invalid pass, optionally wrapping the underlying cause.
 */
package com.ixlelia.lhgroupapp.boardingpass.domain.pkpass

class PkPassInvalidException : RuntimeException {

    constructor() : super()

    constructor(cause: Throwable) : super(cause)
}
