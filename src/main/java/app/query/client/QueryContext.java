/*
 * Holds the device's SDK identity and credentials. That covers the basic, client and product info
 * sent to the server, the auth key, and the ids persisted in CredentialStorage. The constructor
 * loads the stored auth key and sets fixed SDK fields, and configure copies values from an
 * SdkConfig. needsActivation then decides whether the device must be activated, either because
 * stored data is missing or because the configured ids differ from stored ones. A new key is
 * applied through updateAuthKey, which informs registered QueryCallbacks, saves the key and
 * mirrors it into AuthInfo.
 */
package app.query.client;

import android.app.Application;
import android.content.Context;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BasicInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ProductInfo;

import java.util.concurrent.CopyOnWriteArraySet;

import app.sdk.prefs.CredentialStorage;
import app.log.CommonLogger;
import app.util3.FileUtils;
import app.util3.JsonUtils;
import app.sdk.config.AppAuthInfo;
import app.sdk.config.QueryCallback;
import app.sdk.config.SdkConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QueryContext implements AppAuthInfo {
    public final CredentialStorage storage;
    public final AuthInfo authInfo;
    @NotNull
    public final Context context;
    public final PB_QuerySdk$BasicInfo basicInfo;
    /**
     * A copy-on-write set ignores duplicate callbacks, and callbacks can be added while the loop
     * in updateAuthKey is running.
     */
    public final CopyOnWriteArraySet<QueryCallback> listeners;
    public final PB_QuerySdk$ClientInfo clientInfo;
    public final PB_QuerySdk$ProductInfo productInfo;
    public SdkConfig configProvider;
    public String authKey;

    public final boolean needsActivation() {
        // The check short-circuits: when this is a first activation, isMetadataInvalid does not
        // run, so the configured ids are not written to storage at this point.
        return this.isFirstActivation() || this.isMetadataInvalid();
    }

    // Any stored value still missing means the device was never activated
    public final boolean isFirstActivation() {
        boolean firstActivation;
        // Any one empty value is enough. For example, a stored device id and user id with no
        // business type still counts as a first activation.
        if (this.storage.getDeviceId().length() != 0 && this.storage.getUserId().length() != 0 && this.storage.getBusinessType().length() != 0 && this.authKey.length() != 0) {
            firstActivation = false;
        } else {
            firstActivation = true;
        }

        if (firstActivation) {
            CommonLogger.logger.warn("QBaseContext", "isFirstActivateDevice = " + firstActivation);
        }

        return firstActivation;
    }

    // Compares the configured ids with the stored ones, then stores the configured ones
    public final boolean isMetadataInvalid() {
        boolean invalid;
        // areEqual treats two nulls as equal, but a null configured id never equals a stored
        // non-empty one.
        if (Intrinsics.areEqual(this.clientInfo.clientUserId, this.storage.getUserId()) && Intrinsics.areEqual(this.clientInfo.clientDeviceId, this.storage.getDeviceId()) && Intrinsics.areEqual(this.basicInfo.businessType, this.storage.getBusinessType())) {
            invalid = false;
        } else {
            invalid = true;
        }

        if (invalid) {
            CommonLogger.logger.warn("QBaseContext", "isMetadataInvalidate = " + invalid);
        }

        // The configured ids overwrite the stored ones after the comparison, so a second call with
        // the same config returns false. A null configured value leaves the stored one unchanged.
        String clientUserId = this.clientInfo.clientUserId;
        if (clientUserId != null) {
            this.storage.setUserId(clientUserId);
        }

        String clientDeviceId = this.clientInfo.clientDeviceId;
        if (clientDeviceId != null) {
            this.storage.setDeviceId(clientDeviceId);
        }

        String businessType = this.basicInfo.businessType;
        if (businessType != null) {
            this.storage.setBusinessType(businessType);
        }

        return invalid;
    }

    public final void updateAuthKey(@NotNull String authKey) {
        // An empty key is ignored: listeners are not notified and the stored key stays as it is.
        if (authKey.length() != 0) {
            CommonLogger.logger.warn("QBaseContext", "updateAuthKey");

            for (QueryCallback listener : this.listeners) {
                // Listeners run before the field changes, so they receive the previous key as the
                // first argument.
                listener.onAuthKeyChanged(this.authKey, authKey);
            }

            // The key is set only after every listener has returned, so a throwing listener stops
            // the key from being saved.
            this.setAuthKey(authKey);
        }
    }

    /**
     * Mutates the same info objects that getters hand out, so holders of those references see the
     * new values.
     */
    public final void configure(@NotNull Application application, @NotNull SdkConfig configProvider) {
        this.configProvider = configProvider;
        PB_QuerySdk$BasicInfo basic = this.basicInfo;
        basic.packageName = application.getPackageName();
        basic.packageSignHash = FileUtils.instance.getSignatureHash();
        basic.productId = configProvider.getProductId();
        // The access and secret keys go into basic info, which is sent in the activation request.
        basic.accessKey = configProvider.getProductKey();
        basic.secretKey = configProvider.getProductSecret();
        basic.businessType = configProvider.getEngineTypeString();
        PB_QuerySdk$ClientInfo client = this.clientInfo;
        client.clientAppVersion = configProvider.getAppVersion();
        client.clientUserId = configProvider.getUserId();
        client.clientParentUserId = configProvider.getParentUserId();
        client.clientDeviceId = configProvider.getDeviceId();
        client.clientAppId = configProvider.getAppId();
        client.clientDeviceUniqueCode = configProvider.getUniqueCode();
        PB_QuerySdk$ProductInfo product = this.productInfo;
        product.productId = configProvider.getProductId();
        product.businessType = configProvider.getEngineTypeString();
    }

    @Override
    @NotNull
    public PB_QuerySdk$ProductInfo getProductInfo() {
        return this.productInfo;
    }

    @Override
    @NotNull
    public String getAuthKey() {
        return this.authKey;
    }

    @Nullable
    public SdkConfig getConfigProvider() {
        return this.configProvider;
    }

    @Override
    @NotNull
    public PB_QuerySdk$ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    @Override
    @NotNull
    public PB_QuerySdk$BasicInfo getBasicInfo() {
        return this.basicInfo;
    }

    @Override
    public void addCallback(@NotNull QueryCallback queryCallback) {
        this.listeners.add(queryCallback);
    }

    @NotNull
    public final String toJson2(@NotNull Object target) {
        // Serializes with the pretty-printing Gson instance, so the output is multi-line and
        // indented.
        String json = JsonUtils.instance.getPrettyGson().toJson(target);
        return json;
    }

    public final void setAuthKey(String key) {
        this.authKey = key;
        // Storage and AuthInfo are updated from the field in this order, so all three hold the
        // same key after the call.
        this.storage.saveAuthKey(this.authKey);
        this.authInfo.setAuthKey(this.authKey);
    }

    public QueryContext(@NotNull Context context) {
        this.context = context;
        this.storage = new CredentialStorage(this.context);
        // The constructor restores the key saved by an earlier setAuthKey call, and
        // isFirstActivation checks it.
        this.authKey = this.storage.getAuthKey();
        this.basicInfo = new PB_QuerySdk$BasicInfo();
        PB_QuerySdk$ClientInfo info = new PB_QuerySdk$ClientInfo();
        // These client fields are fixed here and left unchanged by configure.
        info.sdkVersion = 10000;
        info.qSdkVersion = "1.0.0";
        info.platform = "Android";
        Unit unit = Unit.INSTANCE;
        this.clientInfo = info;
        this.productInfo = new PB_QuerySdk$ProductInfo();
        this.authInfo = new AuthInfo();
        // Info objects start empty apart from the fixed client fields, and configure must be
        // called to fill them.
        this.listeners = new CopyOnWriteArraySet<>();
    }

    static {
        new QueryContext.QueryContextCompanion((DefaultConstructorMarker) null);
    }

    public static final class QueryContextCompanion {
        public QueryContextCompanion() {
        }

        public QueryContextCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
