/*
 * Passes a possibly null network request to the builder as its required network.
 */
package app.jobs

import android.app.job.JobInfo
import android.net.NetworkRequest

fun setRequiredNetwork(builder: JobInfo.Builder, networkRequest: NetworkRequest?) {
    builder.setRequiredNetwork(networkRequest)
}
