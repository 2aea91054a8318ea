/*
 * Merges a JSON object into a namespace that holds nothing yet and reads the same text back. The
 * store's shared-preferences field is set by hand to the test app's file named SP_NAME, opened
 * with mode 0 (private).
 */
package com.bytedance.velrinia.bridgeimpl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDefaultStoreSPImplTest {

    @Test
    public void theFirstMergeIntoANamespaceIsSaved() {
        UserDefaultStoreSPImpl store = new UserDefaultStoreSPImpl();
        store.mSP = RuntimeEnvironment.getApplication().getSharedPreferences(UserDefaultStoreSPImpl.SP_NAME, 0);

        store.mergeUserDefaults("page", "{\"a\":1}");

        assertEquals("{\"a\":1}", store.getUserDefaults("page"));
    }
}
