package app.pnr.ui

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import origin.LoginOrigin

/**
 * How the PNR login was opened: its origin and the credentials it was handed, if any.
 */
class PnrLoginLaunchParams(
    private val origin: LoginOrigin,
    private val initialPnrCredentials: PNRCredentials?,
) {
    fun origin(): LoginOrigin = origin

    fun initialPnrCredentials(): PNRCredentials? = initialPnrCredentials
}
