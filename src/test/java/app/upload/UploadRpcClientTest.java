/*
 * Posts a form upload with no server to reach and polls until a callback fires. It expects onError
 * with a ServiceException whose cause is an IOException.
 */
package app.upload;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import rpc.core.ServiceException;
import rpc.core.callback.RpcCallback;

@RunWith(RobolectricTestRunner.class)
public class UploadRpcClientTest {

    @Test
    public void aFormPostWithoutAServerEndsInTheCallbacksErrorPath() throws Exception {
        // The callbacks write into a one-element array so the polling loop can see which one
        // fired.
        Object[] outcome = new Object[1];
        UploadRpcClient.instance.postUpload("/h_cloud/upload/form", new Object(), new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                outcome[0] = data;
            }

            @Override
            public void onError(ServiceException error) {
                outcome[0] = error;
            }
        });
        // Polls up to 250 times, sleeping 20 ms each time for about five seconds, and idles the
        // main looper on each pass so a callback posted there can run.
        for (int i = 0; i < 250 && outcome[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(outcome[0] instanceof ServiceException);
        assertTrue(((ServiceException) outcome[0]).getCause() instanceof IOException);
    }
}
