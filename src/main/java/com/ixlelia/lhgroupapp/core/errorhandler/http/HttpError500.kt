/*
 * Unchecked exception that wraps a single caller-supplied message and nothing else.
 */
package com.ixlelia.lhgroupapp.core.errorhandler.http

class HttpError500(override val message: String) : RuntimeException()
