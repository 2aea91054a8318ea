/*
 * Cancels the job, then suspends until it has fully completed.
 */
package com.ss.android.commons.dynamic.installer.execute

import kotlinx.coroutines.Job

internal suspend fun awaitJob(job: Job) {
    job.cancel()
    job.join()
}
