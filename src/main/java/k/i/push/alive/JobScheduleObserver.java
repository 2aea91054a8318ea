/*
 * Listens for a settings change and posts a JobScheduleChangeTask to the alive way's handler, so
 * the update runs on that handler's thread.
 */
package k.i.push.alive;

import android.content.Context;

import sdk.core.push.config.ValueChangeListener;

public class JobScheduleObserver implements ValueChangeListener {
    public final Context context;
    public final JobScheduleAliveWay way;

    public JobScheduleObserver(JobScheduleAliveWay way, Context context) {
        this.way = way;
        this.context = context;
    }

    @Override
    public void onChange() {
        way.handler.post(new JobScheduleChangeTask(this));
    }
}
