/*
 * Lets the migration controller pass credentials to the activity and reach its migration view
 * model.
 */
package app.hilt.fragment2

import app.host.ActivityHost
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

interface LegacyMigrationHost : ActivityHost {
    fun setCredentials(pnrCredentials: PNRCredentials)
    fun getViewModel(): LegacyMigrationViewModel
}
