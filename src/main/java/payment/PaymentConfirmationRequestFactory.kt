package payment

import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType

/**
 * The request that hands a payment's confirmation back to the booking pages: the parameters of the payment
 * link the app was opened with (app.servicelink), with the kind of payment, to the booking site's
 * confirmation page [confirmationPageUrl].
 */
class PaymentConfirmationRequestFactory(private val confirmationPageUrl: String) {
    fun create(stringParameters: String, type: PaymentConfirmationType?): HttpRequest =
        HttpRequest.Get("$confirmationPageUrl?type=$type&$stringParameters")
}
