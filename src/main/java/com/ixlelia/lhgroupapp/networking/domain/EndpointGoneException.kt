/*
 * Unchecked exception whose only content is the given throwable, passed on as its cause.
 */
package com.ixlelia.lhgroupapp.networking.domain

class EndpointGoneException(source: Throwable) : RuntimeException(source)
