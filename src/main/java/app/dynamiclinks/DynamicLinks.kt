package app.dynamiclinks

import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * Returns the result of getInstance() on each call; the receiver is unused.
 */
fun Firebase.firebaseDynamicLinks(): FirebaseDynamicLinks = FirebaseDynamicLinks.getInstance()
