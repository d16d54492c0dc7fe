package origin

/**
 * Where the PNR login was opened from: on top of the screen that asked for it (EMBEDDED), or as
 * the start of a flow that drops the back stack to the navigation start (START).
 */
enum class LoginOrigin {
    EMBEDDED,
    START,
}
