package app.membership.usecase

import app.pnr3.PnrCredentialsProvider
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.reactive.asFlow

/**
 * The PNRs signed in on this device that can be transferred to the profile, as they change; none is nothing to offer.
 */
class GetPnrsToTransferInteractor(
    private val pnrCredentialsProvider: PnrCredentialsProvider,
) {
    fun observe(): Flow<List<PNRCredentials>> =
        pnrCredentialsProvider.getPnrCredentials().asFlow().filter { it.isNotEmpty() }

    operator fun invoke(): Flow<List<PNRCredentials>> = observe()
}
