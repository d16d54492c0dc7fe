/*
 * Holds a user's yes/no consent choices for analytics, personalization and advertising.
 */
package consent

data class Consent(
    val agreedAnalytics: Boolean,
    val agreedPersonalization: Boolean,
    val agreedAdvertising: Boolean
)
