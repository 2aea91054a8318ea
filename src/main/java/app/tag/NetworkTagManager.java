/*
 * Singleton that holds the launch type and the new-user state used to build the request tag
 * header. It acts only once both enabled and initialized are set: until then the getters return
 * -999 or false, updates are ignored and buildRequestTag returns null. When it is ready, building
 * a tag first syncs the launch type from the source and notifies the listener if that value
 * changed.
 */
package app.tag;

import android.util.Pair;

import app.tag.source.LaunchTypeSource;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网络请求标签管理器（单例）。
 */
public class NetworkTagManager {
    public static volatile NetworkTagManager instance;
    // 线程安全的布尔类
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public AtomicBoolean enabled = new AtomicBoolean(false);
    public int launchType = -999;
    // 是一个新用户
    public boolean newUser;
    public LaunchTypeSource launchTypeSource;
    public LaunchTypeListener launchTypeListener;

    public static NetworkTagManager getInstance() {
        if (instance == null) {
            synchronized (NetworkTagManager.class) {
                if (instance == null) {
                    instance = new NetworkTagManager();
                }
            }
        }
        return instance;
    }

    public void updateLaunchType(int newLaunchType) {
        if (!isReady()) {
            return;
        }
        launchType = newLaunchType;
        // Read into a local so that the same listener object is both checked and called.
        LaunchTypeListener listener = launchTypeListener;
        if (listener != null) {
            listener.onLaunchTypeChanged(newLaunchType);
        }
    }

    public final boolean isReady() {
        return enabled.get() && initialized.get();
    }

    public int getLaunchType() {
        if (!isReady()) {
            return -999;
        }
        return launchType;
    }


    public boolean isNewUser() {
        if (!isReady()) {
            return false;
        }
        return newUser;
    }


    /**
     * 构建请求标签
     */
    public Pair<String, String> buildRequestTag(ContextProvider contextProvider) {
        if (!isReady()) {
            return null;
        }
        if (contextProvider == null) {
            throw new IllegalArgumentException("ContextProvider is NULL");
        }
        // 从来源同步启动类型
        int currentLaunchType = launchTypeSource.getLaunchType();
        // launchTypeSource must be set once the manager is ready; a changed value goes through
        // updateLaunchType, which also notifies the listener.
        if (launchType != currentLaunchType){
            updateLaunchType(currentLaunchType);
        }
        // Example: trigger type 3 and a new user give "t=3;n=1".
        String tag = "t=" + contextProvider.triggerType() +";n=" + (contextProvider.markAsNewUser() ? 1 : 0);
        return new Pair<String, String>("x-tt-request-tag", tag);
    }


}
