package auth.api

import BD.o_2
import Oz.s_2
import wD.w_2

/**
 * Declares a parameterless call to the relative path token/exchange, with Void as the body type.
 */
interface TokenExchangeApi {
    @o_2("token/exchange")
    fun exchangeToken(): s_2<w_2<Void>>
}
