package app.board.convert;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

/**
 * The doodle's one worker thread: packet decoding, stroke distribution and redraws run on it in
 * the order they were posted, off the caller's thread.
 */
public final class DoodleExecutor {
    private static final DoodleExecutor inst = new DoodleExecutor();

    @NotNull
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "doodle-executor");
        thread.setDaemon(true);
        return thread;
    });

    private DoodleExecutor() {
    }

    @NotNull
    public static DoodleExecutor getInst() {
        return inst;
    }

    @NotNull
    public ExecutorService getExecutor() {
        return executor;
    }
}
