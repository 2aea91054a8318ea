/*
 * Contract for supplying a non-null app key plus optional client and product protobuf messages,
 * either of which may be null.
 */
package app.bralarix;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ProductInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProcessorClientInfo {
    @NotNull
    public String getAppKey();

    @Nullable
    public PB_QuerySdk$ClientInfo getClientInfo();

    @Nullable
    public PB_QuerySdk$ProductInfo getProductInfo();
}
