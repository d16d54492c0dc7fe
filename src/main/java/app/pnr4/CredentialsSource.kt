/*
 * Contract to load a possibly null list of PNR credentials and to clear them.
 */
package app.pnr4

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

interface CredentialsSource {
    fun loadCredentials(): List<PNRCredentials>?
    fun clear()
}
