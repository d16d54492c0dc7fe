/*
 * Turns the three service responses into app models: the connect response becomes two captcha
 * failure flags, device info keeps only its status, and the session check keeps only its exists
 * flag.
 */
package app.lorvato.remote

import app.lannetix.LannetixConnect
import app.lannetix.LannetixDeviceInfo
import app.lannetix.LannetixSessionInfo
import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerConnectResponse
import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerDeviceInfoResponse
import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerSessionExistsResponse

/**
 * Comparing with == true turns both null and false into false, so an absent captcha field reads as
 * not failed.
 */
fun AdvancedIntegratedServicesManagerConnectResponse.toCaptchaState() = LannetixConnect(
    captchaFailed = captchaFailed == true,
    captchaAuthTokenFailed = captchaAuthTokenFailed == true
)

fun AdvancedIntegratedServicesManagerDeviceInfoResponse.toDeviceInfoModel() = LannetixDeviceInfo(
    status = status
)

fun AdvancedIntegratedServicesManagerSessionExistsResponse.toSessionExistsModel() =
    LannetixSessionInfo(sessionExists = sessionExists)
