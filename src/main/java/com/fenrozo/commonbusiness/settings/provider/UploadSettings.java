package com.fenrozo.commonbusiness.settings.provider;

import androidx.annotation.Keep;

import app.settings3.api.adapter.InstanceProvider;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

/**
 * The uploader's tuning (seconds, bytes, counts) that the image upload task hands to the TT image
 * uploader. The remote keys and the defaults are the upload task's own; no caller shows others.
 */
@Keep
public final class UploadSettings implements InstanceProvider<UploadSettings> {

    @SerializedName("upload_max_fail_time")
    @JvmField
    public int maxFailTime = 40;

    @SerializedName("upload_tran_time_out_unit")
    @JvmField
    public int tranTimeOutUnit = 10;

    @SerializedName("upload_slice_size")
    @JvmField
    public int sliceSize = 512 * 1024;

    @SerializedName("upload_slice_timeout")
    @JvmField
    public int sliceTimeout = 20;

    @SerializedName("upload_slice_retry_count")
    @JvmField
    public int sliceRetryCount = 2;

    @SerializedName("upload_file_retry_count")
    @JvmField
    public int fileRetryCount = 1;

    @SerializedName("upload_socket_num")
    @JvmField
    public int socketNum = 1;

    @Override
    public UploadSettings create() {
        return new UploadSettings();
    }
}
