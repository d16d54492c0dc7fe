/*
 * Holds two flags that record whether the captcha step failed and whether its auth token failed.
 */
package app.lannetix

data class LannetixConnect(
    val captchaFailed: Boolean,
    val captchaAuthTokenFailed: Boolean,
)
