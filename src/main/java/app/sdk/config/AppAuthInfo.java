package app.sdk.config;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BasicInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ProductInfo;

import org.jetbrains.annotations.NotNull;

/**
 * What the query SDK's requests carry to authenticate the device: the auth key the device
 * activation gave, the product, client and basic info; listeners hear of a new auth key.
 */
public interface AppAuthInfo {
    @NotNull
    PB_QuerySdk$ProductInfo getProductInfo();

    @NotNull
    String getAuthKey();

    @NotNull
    PB_QuerySdk$ClientInfo getClientInfo();

    @NotNull
    PB_QuerySdk$BasicInfo getBasicInfo();

    void addCallback(@NotNull QueryCallback queryCallback);
}
