/*
 * Holds remotely configurable display names and page addresses for the app's legal and policy
 * documents, each bound to a SerializedName key and preset to a built-in default. Names pair with
 * addresses by key, such as user_privacy_name with user_privacy.
 */
package com.fenrozo.commonbusiness.settings.provider;

import androidx.annotation.Keep;

import app.settings3.api.adapter.InstanceProvider;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ProtocolSettings implements InstanceProvider<ProtocolSettings> {

    /**
     * Display names and addresses are separate keys, so overriding one leaves the other at its
     * default.
     */
    @SerializedName("user_privacy_name")
    @JvmField
    @NotNull
    public String userPrivacyName = "隐私政策";

    @SerializedName("user_privacy")
    @JvmField
    @NotNull
    public String userPrivacy = "https://h5.docs.example/wechat/p/4cMdnkBG";

    @SerializedName("user_agreement_name")
    @JvmField
    @NotNull
    public String userAgreementName = "用户协议";

    @SerializedName("user_agreement")
    @JvmField
    @NotNull
    public String userAgreement = "https://h5.docs.example/wechat/p/T8H5GFXE";

    @SerializedName("privacy_permission_name")
    @JvmField
    @NotNull
    public String privacyPermissionName = "APP权限申请";

    @SerializedName("privacy_permission")
    @JvmField
    @NotNull
    public String privacyPermission = "https://h5.docs.example/wechat/p/KV0IajLb";

    @SerializedName("privacy_sdk_name")
    @JvmField
    @NotNull
    public String privacySdkName = "第三方SDK列表";

    @SerializedName("privacy_sdk")
    @JvmField
    @NotNull
    public String privacySdk = "https://h5.docs.example/wechat/p/86dn5oAS";

    @SerializedName("business_license_name")
    @JvmField
    @NotNull
    public String businessLicenseName = "营业执照";

    @SerializedName("business_license")
    @JvmField
    @NotNull
    public String businessLicense = "https://h5.docs.example/wechat/p/md1aAG94";

    @SerializedName("child_privacy_name")
    @JvmField
    @NotNull
    public String childPrivacyName = "儿童个人信息保护指引";

    @SerializedName("child_privacy")
    @JvmField
    @NotNull
    public String childPrivacy = "https://h5.docs.example/wechat/p/PeX1HBVG";

    /**
     * The only address with no paired name field in this class.
     */
    @SerializedName("civilization_convention")
    @JvmField
    @NotNull
    public String civilizationConvention = "https://h5.docs.example/wechat/p/tdndnZZx";

    @NotNull
    @Override
    public ProtocolSettings create() {
        // Returns a new instance carrying the default strings, so a key missing from parsed data
        // keeps its built-in value.
        return new ProtocolSettings();
    }
}
