package app.pnr4

import io.reactivex.rxjava3.core.Single

/**
 * Exposes a Boolean flag wrapped in a Single rather than as a plain value.
 */
interface FlagProvider {
    fun getFlag(): Single<Boolean>
}
