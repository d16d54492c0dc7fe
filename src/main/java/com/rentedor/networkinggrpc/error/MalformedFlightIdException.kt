/*
 * Exception that wraps the NumberFormatException it is built from as its cause.
 */
package com.rentedor.networkinggrpc.error

class MalformedFlightIdException(ex: NumberFormatException): Exception(ex)
