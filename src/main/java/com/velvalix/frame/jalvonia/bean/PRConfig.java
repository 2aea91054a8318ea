/*
 * Bundles the framework's startup settings: display flags, the app key, cache and book
 * directories, an evaluation id, and switches for the test environment, tablet layout, native
 * library loading, rotation, evaluation engine choice and custom sharing. Instances come only from
 * the nested Builder. Each Builder setter stores one value and returns the builder for chaining,
 * and build copies every builder field into a new PRConfig. Unset fields keep Java defaults (false
 * or null). Later builder changes do not touch a PRConfig already built, but PRConfig's fields are
 * public and not final.
 */
package com.velvalix.frame.jalvonia.bean;

/**
 * 配置信息
 */
public class PRConfig {

    public boolean isShowCustomDialog;//是否显示购买Dialog
    public boolean isShowPractice;//是否显示练习按钮
    public String appkey;//应用的AppKey
    public String cache_dir;//demo的本地缓存目录
    public String book_dir;//动漫跟读和视频的本地路径
    public String xunfeiId;//讯飞评测ID
    public boolean isTestUrl;//是否是测试环境
    public boolean isPad;//是否是平板
    public boolean needLoadSo;//是否需要加载so文件
    public boolean canRotate;//是否可以横屏显示
    public boolean useYQ;//是否使用云麒评测
    public boolean useCustom;//是否自定义使用评测框架
    public boolean share_evaluate_result;//是否自定义分享

    /**
     * Private, so build is the only way in. It copies all thirteen fields, and a field added to
     * both classes must also be copied here or it stays at its default.
     */
    private PRConfig(Builder builder) {
        isShowCustomDialog = builder.isShowCustomDialog;
        isShowPractice = builder.isShowPractice;
        appkey = builder.appkey;
        cache_dir = builder.cache_dir;
        book_dir = builder.book_dir;
        xunfeiId = builder.xunfeiId;
        this.needLoadSo = builder.needLoadSo;
        this.isPad = builder.isPad;
        this.canRotate = builder.canRotate;
        this.useYQ = builder.useYQ;
        this.useCustom = builder.useCustom;
        this.isTestUrl = builder.isTestUrl;
        this.share_evaluate_result = builder.share_evaluate_result;
    }

    /**
     * Builder fields are public, so they can be set directly as well as through the setters. build
     * can be called repeatedly, and each call makes an independent PRConfig.
     */
    public static class Builder {

        public boolean isShowCustomDialog;
        public boolean isShowPractice;
        public String appkey;
        public String cache_dir;//demo的本地缓存目录
        public String book_dir;//动漫跟读和视频的本地路径
        public String xunfeiId;
        public boolean isTestUrl;
        public boolean isPad;//是否是平板
        public boolean needLoadSo;//是否需要加载so文件
        public boolean canRotate;
        public boolean useYQ;//是否使用云麒评测
        public boolean useCustom;//是否自定义评测
        public boolean share_evaluate_result;//是否自定义分享

        public Builder setShowPractice(boolean showPractice) {
            isShowPractice = showPractice;
            return this;
        }

        public Builder setCanRotate(boolean canRotate) {
            this.canRotate = canRotate;
            return this;
        }

        public Builder setIsNeedLoadSo(boolean needLoadSo) {
            this.needLoadSo = needLoadSo;
            return this;
        }

        public Builder setPad(boolean pad) {
            isPad = pad;
            return this;
        }

        /**
         * Sets isTestUrl; the setter's name differs from the field's.
         */
        public Builder setServiceTest(boolean serviceTest) {
            isTestUrl = serviceTest;
            return this;
        }

        public Builder setAppKey(String appKey) {
            appkey = appKey;
            return this;
        }

        public Builder setBook_dir(String book_dir) {
            this.book_dir = book_dir;
            return this;
        }

        public Builder setCache_dir(String cache_dir) {
            this.cache_dir = cache_dir;
            return this;
        }

        /**
         * Sets isShowCustomDialog; the setter's name differs from the field's.
         */
        public Builder setIsShowCustomBuyTip(boolean show) {
            isShowCustomDialog = show;
            return this;
        }

        public Builder setXunfeiId(String xunfeiId) {
            this.xunfeiId = xunfeiId;
            return this;
        }

        public Builder setUseYQ(boolean useYQ) {
            this.useYQ = useYQ;
            return this;
        }

        /**
         * Sets useCustom. Unlike the others, this method has no "set" prefix.
         */
        public Builder useCustomEvaluate(boolean useCustom) {
            this.useCustom = useCustom;
            return this;
        }

        public Builder setUseCustomShare(boolean share_evaluate_result) {
            this.share_evaluate_result = share_evaluate_result;
            return this;
        }

        public PRConfig build() {
            return new PRConfig(this);
        }
    }
}
