/*
 * Starts ExecutorFactory and the bridge delegate holder with handlers that do nothing when the
 * executor classes cannot be found. It checks that no script executor registers, nothing is
 * reported, engine info stays empty, and bridge registrations never call back.
 */
package app.executor.factory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.datapackage.ScriptType;

import bridge.DelegateHolder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import k.i.core.task.EventListener;
import k.i.core.task.TaskHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorFactoryTest {

    /**
     * Builds a dynamic proxy for the given interface in which every method returns null. A method
     * with a primitive return type would throw on unboxing that null.
     */
    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    @Test
    public void executorsWhoseClassesAreAbsentStayUnregistered() {
        List<String> reported = new ArrayList<>();
        ExecutorFactory.INSTANCE.startup(nothing(TaskHandler.class), nothing(EventListener.class),
                (code, info) -> reported.add(code + ":" + info), null);

        assertFalse(ExecutorFactory.INSTANCE.hasExecutor(ScriptType.TYPE_PYTHON));
        assertNull(ExecutorFactory.INSTANCE.getExecutor(ScriptType.TYPE_MINI_PYTHON));
        // The reporter collects "code:info" strings. An empty list means startup reported nothing
        // for the missing executors.
        assertTrue(reported.isEmpty());

        // With no executor registered, merging leaves the engine info empty.
        EngineInfoRegistry.INSTANCE.mergeEngineInfo();
        assertTrue(EngineInfoRegistry.INSTANCE.getEngineInfo().isEmpty());
    }

    @Test
    public void bridgeRegistrationsWithoutAnExecutorGoNowhere() {
        DelegateHolder.instance.startup();

        DelegateHolder.instance.getBridge().registerFeatureUpload(data -> {
            // The callback throws, so the test passes only if registering with no register loaded
            // never invokes it.
            throw new AssertionError("no register is loaded, so nothing may call back");
        });
    }
}
