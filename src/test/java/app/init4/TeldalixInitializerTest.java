package app.init4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.datapackage.DeviceConfig;
import app.datapackage.ErrorCode;
import app.download.DownloadFacade;
import app.init3.InitConfig;

import java.util.ArrayList;
import java.util.List;

import k.i.core.task.BridgeFactory;
import k.i.core.task.TaskConfig;
import k.i.core.task.TaskResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TeldalixInitializerTest {

    /**
     * The package SDK starts through its bridge as photo search starts it (the app's start, InitPhotoSearchTask,
     * did): a second start is answered Initialized, and the started SDK answers a run.
     */
    @Test
    public void startsThroughTheBridgeAndAnswersARunOfAnUnknownBusiness() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<TaskResult> results = new ArrayList<>();
        DeviceConfig device = new DeviceConfig("1", "ei", "1.0", "local", null, null);
        // the native libraries are absent here: the loader fails as System.loadLibrary would
        InitConfig config = new InitConfig(false, false, null, null, null,
                soName -> { throw new UnsatisfiedLinkError(soName); },
                result -> results.add(result));

        BridgeFactory.instance.createBridge().initialize(device, app, config);
        assertEquals(1, results.size());
        assertEquals(TaskResult.Initialized, results.get(0));

        List<ErrorCode> codes = new ArrayList<>();
        // Until the start's init is done on the SDK's worker, a run is answered "not initialised".
        for (int i = 0; i < 100 && (codes.isEmpty() || codes.get(0) == ErrorCode.PTYErrorNotInitilize); i++) {
            codes.clear();
            ShadowLooper.idleMainLooper();
            BridgeFactory.instance.createBridge().invoke("no_such_business", new TaskConfig("t1", true), null,
                    (token, code, message, buffers, data) -> codes.add(code));
            if (codes.get(0) == ErrorCode.PTYErrorNotInitilize) {
                Thread.sleep(100);
            }
        }
        assertEquals(1, codes.size());
        assertEquals(ErrorCode.PTYErrorNotFound, codes.get(0));
    }

    /** With no request sender from the host, a download fails at once and is reported. */
    @Test
    public void aDownloadWithoutSenderFailsThroughItsCallback() {
        List<String> errors = new ArrayList<>();
        List<String> reported = new ArrayList<>();
        DownloadFacade.instance.init(RuntimeEnvironment.getApplication(), null,
                (event, dimensions, metrics, extras) -> reported.add(event));

        DownloadFacade.instance.sendRequest("ocr", "resource", "key", "/tmp/x", new app.download.ResultCallback() {
            @Override
            public void onSuccess(String rawResponse) {
                throw new AssertionError("nothing was downloaded");
            }

            @Override
            public void onError(String throwable, String rawResponse) {
                errors.add(throwable);
            }
        });

        assertEquals(1, errors.size());
        assertTrue(reported.contains("teldalix_sdk_network"));
    }
}
