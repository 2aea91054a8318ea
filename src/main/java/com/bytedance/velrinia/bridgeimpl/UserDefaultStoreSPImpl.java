/*
 * Keeps one JSON string per namespace in a private SharedPreferences file and serves it through
 * UserDefaultStore. init must run first: it opens the file through the app context and registers
 * the singleton with the bridge, and until then mSP is null and every read or write throws. Merge
 * and remove read a namespace's stored JSON, change it in memory, and write the whole string back
 * with a blocking commit.
 */
package com.bytedance.velrinia.bridgeimpl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.bytedance.teldalix.bridgebasic.UserDefaultStore;

import java.util.Iterator;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bridge.DelegateHolder;
import app.common3.AppContext;
import lib.core.log.Logger2;
import app.storage2.PreferenceUtils;

public class UserDefaultStoreSPImpl implements UserDefaultStore {
    /**
     * Volatile so that the value assigned by init on one thread is seen by callers on other
     * threads.
     */
    public volatile SharedPreferences mSP;
    public static final String SP_NAME = "pty-user-default-store";


    //region singleton
    public static final class SingletonHolder {
        public static final UserDefaultStoreSPImpl instance = new UserDefaultStoreSPImpl();
    }

    public static UserDefaultStoreSPImpl getInstance() {
        return SingletonHolder.instance;
    }

    public UserDefaultStoreSPImpl() {
    }
    //endregion

    //region public method
    @Override
    public String getUserDefaults(String namespace) {
        // Returns the empty string for a namespace that was never written.
        return mSP.getString(namespace, "");
    }

    public void init() {
        if (AppContext.getContext() == null) {
            // Fails fast here, because without a context no preferences file can be opened.
            throw new RuntimeException("You have not set ContextContainer.setContext() yet!");
        }
        mSP = PreferenceUtils.getSharedPreferences(AppContext.getContext(), SP_NAME, Context.MODE_PRIVATE);
        DelegateHolder.instance.getBridge().registerUserDefault(this);
    }

    @Override
    public void mergeUserDefaults(@Nullable String namespace, @Nullable String userDefaults) {
        if (TextUtils.isEmpty(namespace) || TextUtils.isEmpty(userDefaults)) {
            return;
        }
        try {

            String oldStr = getUserDefaults(namespace);
            // An empty stored value counts as an empty object. For example, stored {"a":1} merged
            // with incoming {"a":2,"b":3} is saved as {"a":1,"b":3}.
            JSONObject oldJson = !TextUtils.isEmpty(oldStr) ? new JSONObject(oldStr) : new JSONObject();
            JSONObject mergeJson = null;
            if (userDefaults != null) {
                mergeJson = new JSONObject(userDefaults);
                // existing values take precedence over the incoming ones
                Iterator keys = oldJson.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    mergeJson.put(key, oldJson.get(key));
                }
                setUserDefaults(namespace, mergeJson.toString());
            }

        } catch (JSONException e) {
            // Malformed JSON in either string ends the merge before anything is written.
            Logger2.INSTANCE.logException(e, "", "");
        }
    }

    @Override
    public void removeUserDefaults(@Nullable String namespace, @Nullable String keys) {
        if (TextUtils.isEmpty(namespace) || TextUtils.isEmpty(keys)) {
            return;
        }
        try {

            String oldStr = getUserDefaults(namespace);
            JSONObject oldJson = oldStr != null ? new JSONObject(oldStr) : new JSONObject();
            if (keys != null) {
                // keys must be a JSON array of names, such as ["a","b"], and names that are not
                // present are ignored by remove.
                JSONArray array = new JSONArray(keys);
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    oldJson.remove(array.getString(i));
                }

                setUserDefaults(namespace, oldJson.toString());
            }

        } catch (JSONException e) {
            Logger2.INSTANCE.logException(e, "", "");
        }
    }

    @SuppressLint("ApplySharedPref")
    @WorkerThread
    @Override
    public void setUserDefaults(String namespace, String userDefaults) {
        // commit writes synchronously, which is why callers should use a worker thread.
        mSP.edit().putString(namespace, userDefaults).commit();
    }
    //endregion
}
