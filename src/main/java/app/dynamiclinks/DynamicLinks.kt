package app.dynamiclinks

/**
 * Returns the result of b() on each call; the receiver is unused.
 */
fun D7.a_2.firebaseDynamicLinks(): Q6.a_2 = Q6.a_2.b()
