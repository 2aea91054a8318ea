package app.bralarix;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

public interface WorkSchedulerProvider {
    /**
     * Must return non-null. BralaRixSchedulers.getScheduler asks on every call, not once.
     */
    @NotNull
    public Scheduler getScheduler();
}
