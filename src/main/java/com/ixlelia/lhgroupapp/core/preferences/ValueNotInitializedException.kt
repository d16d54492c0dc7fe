/*
 * Unchecked exception whose message is the given description.
 */
package com.ixlelia.lhgroupapp.core.preferences

class ValueNotInitializedException(description: String) : RuntimeException(description)
