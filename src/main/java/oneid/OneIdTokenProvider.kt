/*
 * Provides the customer id to FlightInfoProvider by reading ucid from the OneId token store on
 * every call.
 */
package oneid

import app.session.OneIdTokensStore
import pnr.provider.FlightInfoProvider
import profile2.UniqueCustomerId

class OneIdTokenProvider(private val oneIdTokensStore: OneIdTokensStore) : FlightInfoProvider {
    override fun getUcid(): UniqueCustomerId {
        return oneIdTokensStore.ucid
    }
}
