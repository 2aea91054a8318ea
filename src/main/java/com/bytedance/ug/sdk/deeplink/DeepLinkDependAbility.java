/*
 * Holds deep link configuration that a caller assembles through the nested Builder and then reads
 * back through getters. Each Builder setter stores its value on the builder and returns the
 * builder for chaining, and build() hands the builder to the constructor, which copies every field
 * across. A null callback, a null application or an empty forbidden list is ignored, so an earlier
 * value survives a later call with such input. withService differs from the other setters: it
 * registers straight into ServiceRegistry under a fixed key and stores nothing for build().
 */
package com.bytedance.ug.sdk.deeplink;

import android.app.Application;

import com.bytedance.ug.sdk.deeplink.callback.CallBackForHost;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;

import internal.impl.deeplink.sdk.core.ServiceRegistry;
import internal.impl.common.util.CommonUtils;

import java.util.List;

public class DeepLinkDependAbility {
    public boolean mAutoCheck;
    public boolean mAutoParseIntent;
    public Application mApplication;
    public IDeepLinkDepend mDeepLinkDepend;
    public CallBackForAppLink mCallBackForAppLink;
    public CallbackForFission mCallbackForFission;
    public CallBackForHost mCallBackForHost;
    public List<String> mForbiddenActivityList;
    
    /**
     * A null builder leaves every field at its Java default, so both flags are false, unlike a
     * built object, whose autoParseIntent defaults to true.
     */
    public DeepLinkDependAbility(Builder builder) {
        if (builder != null) {
            mAutoCheck = builder.mAutoCheck;
            mAutoParseIntent = builder.mAutoParseIntent;
            mApplication = builder.mApplication;
            mDeepLinkDepend = builder.mDeepLinkDepend;
            mCallBackForAppLink = builder.mCallBackForAppLink;
            mCallbackForFission = builder.mCallbackForFission;
            mCallBackForHost = builder.mCallBackForHost;
            // Only the reference is assigned, so the list is shared with the builder and the
            // caller, and later changes to it show through getForbiddenActivityList.
            mForbiddenActivityList = builder.mForbiddenActivityList;
        }
    }

    public boolean getAutoCheck() {
        return mAutoCheck;
    }

    public boolean getAutoParseIntent() {
        return mAutoParseIntent;
    }

    public Application getApplication() {
        return mApplication;
    }

    public IDeepLinkDepend getDeepLinkDepend() {
        return mDeepLinkDepend;
    }

    public CallBackForAppLink getCallBackForAppLink() {
        return mCallBackForAppLink;
    }

    public CallbackForFission getCallbackForFission() {
        return mCallbackForFission;
    }

    public CallBackForHost getCallBackForHost() { return mCallBackForHost; }

    public List<String> getForbiddenActivityList() {
        return mForbiddenActivityList;
    }
    
    /**
     * 构造类
     */
    public final static class Builder {
        public boolean mAutoCheck;
        /**
         * This flag starts on and stays on unless withAutoParseIntent(false) is called, while
         * mAutoCheck starts off.
         */
        public boolean mAutoParseIntent = true;
        public Application mApplication;
        public IDeepLinkDepend mDeepLinkDepend;
        public CallBackForAppLink mCallBackForAppLink;
        public CallbackForFission mCallbackForFission;
        public CallBackForHost mCallBackForHost;
        public List<String> mForbiddenActivityList;
        
        /**
         * 设置是否自动检测剪切板消息
         *
         * @param autoCheck 是否自动检测剪切板消息
         * @return Builder对象
         */
        public Builder withAutoCheck(boolean autoCheck) {
            mAutoCheck = autoCheck;
            return this;
        }
        
        /**
         * 设置是否自动解析intent数据
         *
         * @param autoParseIntent 是否自动解析intent数据
         * @return Builder对象
         */
        public Builder withAutoParseIntent(boolean autoParseIntent) {
            mAutoParseIntent = autoParseIntent;
            return this;
        }
        
        /**
         * 设置Application对象
         *
         * @param application 设置的Application对象
         * @return Builder对象
         */
        public Builder withApplication(Application application) {
            // Passing null does not clear an earlier application, so the last non-null value given
            // is the one build() copies.
            if (application != null) {
                mApplication = application;
            }
            return this;
        }
        
        /**
         * 设置DeepLinkDepend接口对象
         *
         * @param depend 设置的DeepLinkDepend接口对象
         * @return Builder对象
         */
        public Builder withDeepLinkDepend(IDeepLinkDepend depend) {
            // As with the application, a null depend keeps whatever was set before instead of
            // resetting it.
            if (depend != null) {
                mDeepLinkDepend = depend;
            }
            return this;
        }
        
        /**
         * 设置AppLink的CallBack接口对象
         *
         * @param callBack 设置的CallBackForAppLink接口对象
         * @return Builder对象
         */
        public Builder withCallBackForAppLink(CallBackForAppLink callBack) {
            if (callBack != null) {
                mCallBackForAppLink = callBack;
            }
            return this;
        }

        /**
         * 设置fission的CallBack接口对象
         *
         * @param callback 设置的CallbackForFission接口对象
         * @return Builder对象
         */
        public Builder withCallbackForFission(CallbackForFission callback) {
            if (callback != null) {
                mCallbackForFission = callback;
            }
            return this;
        }

        /**
         * 设置Host的CallBack接口对象
         *
         * @param callback CallBackForHost接口对象
         * @return Builder对象
         */
        public Builder withCallbackForHost(CallBackForHost callback) {
            if (callback != null) {
                mCallBackForHost = callback;
            }
            return this;
        }
        
        /**
         * 设置自定义的服务
         *
         * @param clazz 如果需要自己实现自定义服务，需要传入对应服务的Class
         * @param value 自定义服务实例
         * @param <T>   自定义服务的Class
         * @param <K>   继承于T
         * @return Builder对象
         */
        public <T, K extends T> Builder withService(Class<T> clazz, K value) {
            // Registration happens at the moment of this call under the fixed key "DEFAULT_KEY",
            // whether or not build() is ever called, and the built object keeps no record of the
            // service.
            ServiceRegistry.register("DEFAULT_KEY", clazz, value);
            return this;
        }
        
        /**
         * 设置禁止的界面名称列表
         *
         * @param forbiddenActivityList 界面名称列表
         * @return Builder对象
         */
        public Builder withForbiddenActivityList(List<String> forbiddenActivityList) {
            // A list that CommonUtils.isEmpty reports as empty is skipped, leaving any earlier
            // list in place rather than clearing it.
            if (!CommonUtils.isEmpty(forbiddenActivityList)) {
                mForbiddenActivityList = forbiddenActivityList;
            }
            return this;
        }
        
        /**
         * 实例构造
         *
         * @return DeepLinkDependAbility实例
         */
        public DeepLinkDependAbility build() {
            // Each call creates a new instance from the builder's current fields, so one builder
            // can produce several objects that share the same list and callback references.
            return new DeepLinkDependAbility(this);
        }
    }
}
