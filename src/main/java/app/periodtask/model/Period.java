package app.periodtask.model;

/**
 * A period of start work: the tasks that the start schedules together and that run once the app may
 * work (app.init.InitTaskBarrier holds them back until the privacy agreement). The hub
 * (app.periodtask.ExecutorHub) runs it on its executor.
 */
public abstract class Period implements Runnable {
}
