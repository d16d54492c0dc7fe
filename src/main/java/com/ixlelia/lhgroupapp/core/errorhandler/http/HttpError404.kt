/*
 * Unchecked exception whose only state is the message passed in.
 */
package com.ixlelia.lhgroupapp.core.errorhandler.http

class HttpError404(override val message: String) : RuntimeException()
