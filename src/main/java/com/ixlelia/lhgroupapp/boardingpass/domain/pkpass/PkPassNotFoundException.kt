/*
 * Unchecked exception for a pass that is not found, optionally wrapping the underlying cause.
 */
package com.ixlelia.lhgroupapp.boardingpass.domain.pkpass

class PkPassNotFoundException : RuntimeException {

    constructor() : super()

    constructor(cause: Throwable) : super(cause)
}
