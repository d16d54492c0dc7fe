package wallet

import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayApiAvailabilityStatus
import com.google.android.gms.pay.PayClient
import kotlinx.coroutines.tasks.await

/**
 * The service card's side of Google Wallet (the Google Pay API's PayClient): whether the device can save passes, and
 * saving the card as a pass from the JSON web token the server signed for it. [initialize] binds it to the screen's
 * activity before the other calls.
 */
class GoogleWalletHelper {

    private lateinit var walletClient: PayClient

    fun initialize(activity: Activity) {
        walletClient = Pay.getClient(activity)
    }

    /** False also when the API fails (no Google Play services). */
    suspend fun isPayClientAvailable(): Boolean = try {
        walletClient.getPayApiAvailabilityStatus(PayClient.RequestType.SAVE_PASSES).await() == PayApiAvailabilityStatus.AVAILABLE
    } catch (e: ApiException) {
        false
    }

    /** Opens Google Wallet's save flow for the pass of [jsonWebToken]; its answer comes to [activity]. */
    fun savePass(jsonWebToken: String, activity: Activity) {
        walletClient.savePassesJwt(jsonWebToken, activity, SAVE_PASS_REQUEST_CODE)
    }

    private companion object {
        const val SAVE_PASS_REQUEST_CODE = 1001
    }
}
