/*
 * Returns the given scheduler's pending jobs as a list through allPendingJobs.
 */
package app.jobs

import android.app.job.JobInfo
import android.app.job.JobScheduler

internal object PendingJobs {
    fun getPendingJobs(jobScheduler: JobScheduler): List<JobInfo> {
        return jobScheduler.allPendingJobs
    }
}
