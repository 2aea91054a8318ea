package pkg.update;

import static org.junit.Assert.assertEquals;

import com.bytedance.teldalix.task.CommonTask;
import com.bytedance.teldalix.task.IExecutor;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;

import app.datapackage.DeviceConfig;
import app.datapackage.ErrorCode;
import app.datapackage.ScriptType;
import app.executor.factory.ExecutorFactory;
import k.i.core.ContextHolder;
import k.i.core.task.EventListener;
import k.i.core.task.TaskHandler;
import kotlinx.serialization.json.JsonElement;
import standin.server.StandInServer;
import teldalix.packagemanager.PackageManager2;
import teldalix.packagemanager.PackageStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageUpdaterTest {

    /**
     * Builds a proxy of an interface that returns null from every method; it serves as the
     * TaskHandler and EventListener the stub executor is built with.
     */
    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    /** The native executor is absent here: this one takes every version and runs nothing. */
    private static final IExecutor NATIVE = new IExecutor(nothing(TaskHandler.class), nothing(EventListener.class)) {
        @Override
        public void executeCommonTask(CommonTask commonTask) {
        }

        @Override
        public Map<String, JsonElement> getExecutorInfo() {
            return Collections.emptyMap();
        }

        @Override
        public Map<String, JsonElement> getEngineInfo() {
            return Collections.emptyMap();
        }

        @Override
        public InitResult initialization() {
            return new InitResult(true, 0, null);
        }

        @Override
        public ErrorCode isSupportedVersion(JSONObject jsonObject) {
            return ErrorCode.PTYErrorNone;
        }

        @Override
        public String dumpStackTrace(String trackId) {
            return null;
        }
    };

    /**
     * The store and device config are captured when the test object is built, before the test
     * replaces them, so tearDown can put them back.
     */
    private final PackageStore store = PackageManager2.mFileHolder;
    private final DeviceConfig device = PackageManager2.mDeviceConfig;

    @After
    public void tearDown() {
        System.clearProperty("ei.server");
        PackageManager2.mFileHolder = store;
        PackageManager2.mDeviceConfig = device;
        // The stub executor and any packages the run activated or queued are dropped, because
        // these maps are static and shared across tests.
        ExecutorFactory.getExecutors().remove(ScriptType.TYPE_NATIVE_CONFIG);
        PackageManager2.activePackages.clear();
        PackageManager2.pendingPackages.clear();
    }

    @Test
    public void theUpdaterAsksTheSettingsHostAndTakesThePackageOfTheNameAsked() {
        // The start command's setting points the named update host at the stand-in server.
        System.setProperty("ei.server", StandInServer.get().url());
        ContextHolder.instance.setContext(RuntimeEnvironment.getApplication());
        PackageManager2.mFileHolder = new PackageStore();
        PackageManager2.instance.setDeviceConfig(new DeviceConfig("1", "ei", "1.0.0", "local", "0", "0"));
        // The stub goes into the shared executor map under TYPE_NATIVE_CONFIG, and tearDown
        // removes it again.
        ExecutorFactory.getExecutors().put(ScriptType.TYPE_NATIVE_CONFIG, NATIVE);

        PackageUpdater.INSTANCE.sendUpdateRequest("image_process", null, UpdateRequestType.API);
        // After the first request, image_process is active at version 1.0.0, the version the
        // server serves for it.
        assertEquals("1.0.0", PackageManager2.activePackages.get("image_process").getVersion());

        // Asked again with that version valid: only the current version comes, and the package stays.
        PackageUpdater.INSTANCE.sendUpdateRequest("image_process", null, UpdateRequestType.API);
        assertEquals("1.0.0", PackageManager2.activePackages.get("image_process").getVersion());
    }
}
