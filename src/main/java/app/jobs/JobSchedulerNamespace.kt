/*
 * Scopes a JobScheduler to one fixed namespace through forNamespace.
 */
package app.jobs

import android.app.job.JobScheduler

private const val WORKMANAGER_NAMESPACE = "androidx.work.systemjobscheduler"

internal object JobSchedulerNamespace {
    fun getNamespacedScheduler(jobScheduler: JobScheduler): JobScheduler {
        return jobScheduler.forNamespace(WORKMANAGER_NAMESPACE)
    }
}
