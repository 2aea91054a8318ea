package base.infra.thread.executor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Holds the named executors of the photo search pages in executorMap. PhotoSearchActivity empties
 * the map (reaching the static field by its name) when it is destroyed.
 */
public final class PTYExecutorFactory {

    public static final PTYExecutorFactory INSTANCE = new PTYExecutorFactory();

    private static final Map<String, ExecutorService> executorMap = new ConcurrentHashMap<>();

    private PTYExecutorFactory() {
    }
}
