/*
 * Runs when the dispatcher starts the job scheduled by the messaging service. onStartJob only
 * logs, and returning false tells the dispatcher the work is already finished.
 */
package gr.garrorel.shellsmart.network.push.jobDispatcher;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import timber.log.Timber;

public class CoralJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Timber.e("GoodysJobService:  Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
