/*
 * A checked exception carrying a message, meant for a failed boarding pass refresh.
 */
package com.ixlelia.lhgroupapp.domain.exception.boardingpass

class BoardingPassRefreshException(message: String) : Exception(message)
