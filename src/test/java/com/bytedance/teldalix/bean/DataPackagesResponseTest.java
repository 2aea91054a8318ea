/*
 * Checks how the data-package response is read from JSON with Kotlin serialization. A full
 * document is parsed into the response, its business map and the nested current-version object. A
 * version object without app_version is refused with MissingFieldException. Both tests share one
 * Json instance built from the stable configuration and an empty serializers module.
 */
package com.bytedance.teldalix.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.modules.EmptyModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataPackagesResponseTest {
    private final Json json = new Json(JsonConfiguration.Companion.getStable(), EmptyModule.INSTANCE);

    @Test
    public void readsTheBusinessMapWithItsCurrentVersions() {
        // The JSON keys are snake_case (dep_version, app_version) while the fields read back are
        // camelCase, so the serializers must map the names. No package key is given, so
        // packageInfo comes back null.
        DataPackagesResponse response = json.parse(DataPackagesResponse.Companion.serializer(),
                "{\"status\":3,\"message\":\"ok\",\"data\":{\"photo\":{\"delete\":[7],\"current\":"
                        + "{\"version\":\"1.2\",\"dep_version\":\"5\",\"os_version\":\"29\",\"app_version\":\"8.1\"}}}}");

        assertEquals(3, response.status);
        assertEquals("ok", response.message);
        DataBusinessInfo photo = response.businessInfoMap.get("photo");
        assertEquals("1.2", photo.currentVersion.version);
        assertEquals("8.1", photo.currentVersion.appVersion);
        assertEquals(Integer.valueOf(7), photo.deleteIds.get(0));
        assertNull(photo.packageInfo);
    }

    @Test(expected = MissingFieldException.class)
    public void aVersionWithoutItsAppVersionIsRefused() {
        json.parse(DataCurrentVersionInfo.Companion.serializer(),
                "{\"version\":\"1\",\"dep_version\":\"2\",\"os_version\":\"3\"}");
    }
}
