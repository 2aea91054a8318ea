/*
 * Runs QueryClient's start-up both through SdkRegistry and directly, checking two paths. With no
 * stored key it tries to activate the device and reports the failure. With a key stored for the
 * same user and device ids it succeeds at once. Before each test the package gets a signature.
 * After each test the shared ServiceFactory is re-initialised and the SDK client's interceptor is
 * removed, because the SDK changes that process-wide factory.
 */
package app.query.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.Signature;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.sdk.config.SdkConfig;
import app.sdk.prefs.CredentialStorage;
import app.sdk.prefs.SdkRegistry;
import kotlin.Unit;
import rpc.core.RpcOptions;
import rpc.core.ServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class QueryClientTest {
    /**
     * The user id u1 and device id d1 match what the stored-key test writes, so the stored ids and
     * the config agree.
     */
    private static SdkConfig config() {
        return new SdkConfig.Builder().setProductId(7L).setProductKey("key").setProductSecret("secret")
                .setUserId("u1").setDeviceId("d1").setAppId("app")
                .setEngineType(new ArrayList<>(Collections.singletonList(SdkConfig.EngineType.SPEECH))).build();
    }

    @Before
    public void signThePackage() {
        // A device's package is signed; the activation request carries the signature's hash.
        Application app = RuntimeEnvironment.getApplication();
        // Sets a signature on Robolectric's package info for this app, so code that reads the
        // package signature finds one.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0a0b0c")};
    }

    @After
    public void enableRequestsAgain() throws Exception {
        // The SDK's first start sets up the shared factory with requests off and sends the query services to the
        // SDK's host; later tests call servers.
        ServiceFactory.init(RuntimeEnvironment.getApplication(), ServiceFactory.newOptionsBuilder().build(new RpcOptions[0]));
        // The registry keeps its client in a private static field, so reflection reads it.
        // get(null) works because the field is static.
        Field client = SdkRegistry.class.getDeclaredField("client");
        client.setAccessible(true);
        // The field is null when no test started the SDK through SdkRegistry, as in the stored-key
        // test.
        if (client.get(null) != null) {
            ServiceFactory.removeInterceptor(((QueryClient) client.get(null)).sdkClient);
        }
    }

    @Test
    public void firstStartActivatesTheDeviceAndHandsTheFailureOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> error = new AtomicReference<>();
        // No activation server is reachable, so the activation ends in onFailure and keeps no key.
        SdkRegistry.INSTANCE.init(app, config(), () -> {
            done.countDown();
            return Unit.INSTANCE;
        }, t -> {
            error.set(t);
            done.countDown();
            return Unit.INSTANCE;
        });
        // Waits up to ten seconds for either callback; await returns false if neither ran in time.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotNull(error.get());
        // A failed activation leaves the auth key as an empty string rather than null.
        assertEquals("", SdkRegistry.getAppAuthInfo().getAuthKey());
    }

    @Test
    public void aKeyStoredForTheSameIdsNeedsNoActivation() {
        Application app = RuntimeEnvironment.getApplication();
        CredentialStorage storage = new CredentialStorage(app);
        storage.setUserId("u1");
        storage.setDeviceId("d1");
        storage.setBusinessType("speech");
        // The key is written through one QueryContext and read through another made from the same
        // app, so it has to be found through storage both share.
        new QueryContext(app).updateAuthKey("stored-key");

        boolean[] succeeded = {false};
        QueryClient client = new QueryClient(new QueryContext(app));
        // succeeded is checked right after start returns, so with matching stored ids start must
        // call the success callback before returning. The failure callback fails the test.
        client.start(app, config(), () -> {
            succeeded[0] = true;
            return Unit.INSTANCE;
        }, t -> {
            throw new AssertionError(t);
        });
        assertTrue(succeeded[0]);
        assertEquals("stored-key", client.getAuthKey());
        // This client was built outside SdkRegistry, so the test removes its interceptor itself.
        ServiceFactory.removeInterceptor(client.sdkClient);
    }
}
