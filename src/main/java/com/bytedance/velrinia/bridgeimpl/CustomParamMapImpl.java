/*
 * Keeps a registry from business name to ParamProvider. It answers the bridge's getCustomParam
 * queries by looking up the provider and asking it for one parameter. Businesses register and
 * unregister through public calls. Invalid input throws IllegalArgumentException while
 * Switches.isEnabled() is true and is only logged otherwise.
 */
package com.bytedance.velrinia.bridgeimpl;

import android.text.TextUtils;

import com.bytedance.teldalix.bridgebasic.CustomParamMap;

import java.util.HashMap;
import java.util.Map;

import app.common3.Switches;
import bridge.DelegateHolder;
import lib.core.log.Logger2;

public class CustomParamMapImpl implements CustomParamMap {
    public static final String TAG = "CPMIMPL";
    public final Map<String, ParamProvider> mProviderMap;

    private CustomParamMapImpl() {
        mProviderMap = new HashMap<>();
    }

    public static CustomParamMapImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init(){
        DelegateHolder.instance.getBridge().registerAttributeProvider(this);
    }

    public void registerAttributeProvider(String businessName, ParamProvider provider) {

        if (!TextUtils.isEmpty(businessName) && provider != null) {
            Logger2.INSTANCE.debug(TAG, "Register a new provider for business " + businessName);
            // put returns the previous provider. Registering the same name twice therefore keeps
            // only the newer one and logs the one replaced.
            ParamProvider rst = mProviderMap.put(businessName, provider);
            if (rst != null) {
                Logger2.INSTANCE.debug(TAG, "Replace the old one " + rst);
            }
        } else {
            if (Switches.isEnabled()) {
                throw new IllegalArgumentException("Register failed, is your businessName is empty or is provider is null?");
            } else {
                Logger2.INSTANCE.warn(TAG, "Register failed, is your businessName is empty or is provider is null?");
            }
        }
    }

    public void unregisterAttributeProvider(String businessName) {
        // An empty or null name never reaches remove. A name never registered is a silent no-op in
        // remove.
        if (TextUtils.isEmpty(businessName)) {
            if (Switches.isEnabled()) {
                throw new IllegalArgumentException("Unregister failed, is your businessName is empty or null?");
            } else {
                Logger2.INSTANCE.debug(TAG, "Unregister failed, is your businessName is empty or null?");
            }
        } else {
            Logger2.INSTANCE.debug(TAG, "Unregister the provider for business " + businessName);
            mProviderMap.remove(businessName);
        }
    }

    @Override
    public String getCustomParam(String businessName, String param) {
        Logger2.INSTANCE.debug(TAG, "Try to request provider of " + businessName + " with request info :" + param);
        String rst = null;
        // An empty name or param, or a missing provider, returns null. Otherwise the result is the
        // provider's own answer, which may itself be null. Example: ("ad", "uid") with a provider
        // under "ad" returns provide("uid").
        if (!TextUtils.isEmpty(businessName) && !TextUtils.isEmpty(param)) {
            ParamProvider provider = mProviderMap.get(businessName);
            if (provider != null) {
                rst = provider.provide(param);
                Logger2.INSTANCE.debug(TAG, "response is " + rst);
            } else {
                Logger2.INSTANCE.warn(TAG, "No provider found! Have you register the provider ever?");
            }
        }
        return rst;
    }

    public static final class InstanceHolder {
        public static final CustomParamMapImpl INSTANCE = new CustomParamMapImpl();
    }

    public interface ParamProvider {
        String provide(String paramName);
    }
}
