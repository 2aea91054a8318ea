/*
 * Parses JSON with a plain Gson into two generated speech SDK model classes to pin down which JSON
 * key each field answers to.
 */
package com.dalrivo.q.speechsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixBookProperty;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$DeviceActivateResp;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The speech SDK models read the server's JSON under their SerializedName keys. */
@RunWith(RobolectricTestRunner.class)
public class SpeechSdkProtoTest {

    @Test
    public void deviceActivateRespReadsSnakeCaseKeys() {
        // base_result is an empty object, so the nested field is present but empty; only auth_key
        // is checked.
        PB_QuerySdk$DeviceActivateResp resp = new Gson().fromJson(
                "{\"auth_key\":\"k-1\",\"base_result\":{}}", PB_QuerySdk$DeviceActivateResp.class);
        assertEquals("k-1", resp.authKey);
        // The Java name is not the key: "authKey" is ignored.
        assertNull(new Gson().fromJson("{\"authKey\":\"x\"}", PB_QuerySdk$DeviceActivateResp.class).authKey);
    }

    @Test
    public void fieldsWithoutSerializedNameUseJavaNamesAndDefaultToZero() {
        // Gson leaves a field at its Java default when its key is absent, so the missing
        // "property" reads as 0.
        PB_QuerySdk$BralaRixBookProperty p = new Gson().fromJson("{\"grade\":3}", PB_QuerySdk$BralaRixBookProperty.class);
        assertEquals(3, p.grade);
        assertEquals(0, p.property);
    }
}
