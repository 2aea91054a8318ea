package com.bytedance.chain.sample;

/**
 * The sample upload config that SearchSampleManager reads with Gson from the app settings
 * (sdk_key_DaliPhotoSearch.original_image_upload_config): the master switch, the daily-limit bypass
 * and the daily limit. Switch values count as on when they equal 1 (SearchModeUtil.isSuccessCode).
 */
public final class SampleConfig {
    public int isEnable;
    public int isUpload;
    public int everydayLimit;

    public final int isEnable() {
        return this.isEnable;
    }

    public final int isUpload() {
        return this.isUpload;
    }

    public final int getEverydayLimit() {
        return this.everydayLimit;
    }
}
