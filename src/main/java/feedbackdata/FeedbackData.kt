package feedbackdata

/**
 * What a feedback says of the app and the device it was sent from (the tenant, the app version and
 * language, how the user is logged in, the device's id, type and OS); the tracking headers of a
 * server-driven form's submission carry it.
 */
data class FeedbackData(
    val tenant: String,
    val appVersion: String,
    val language: String,
    val loginType: String,
    val deviceId: String,
    val deviceType: String,
    val os: String,
)
