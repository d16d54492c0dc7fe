/*
 * Sealed wrapper that keeps a caught exception as its cause under one of four subtypes, so a when
 * over ExceptionType can be exhaustive.
 */
package com.ixlelia.lhgroupapp.customerService.domain.model

sealed class ExceptionType(error: Exception) : Exception(error) {
    class IoException(error: Exception) : ExceptionType(error)
    class FileErrorException(error: Exception) : ExceptionType(error)
    class ServerErrorException(error: Exception) : ExceptionType(error)
    class ClientErrorException(error: Exception) : ExceptionType(error)
}
