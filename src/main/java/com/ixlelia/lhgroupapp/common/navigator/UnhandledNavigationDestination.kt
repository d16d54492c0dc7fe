/*
 * RuntimeException whose message is a data-class property, so equal messages compare equal.
 */
package com.ixlelia.lhgroupapp.common.navigator

data class UnhandledNavigationDestination(
    override val message: String,
) : RuntimeException(message)
