/*
 * Target to which VideoPreloadConfigParser passes the class video preload switch and two size
 * limits through these setters.
 */
package app.classroom.settings;

/**
 * 视频加载缓存配置
 */
public final class VideoPreloadConfig {
    public final void setOpenPreload(boolean openPreload) {
    }

    public final void setMaxPreloadSize(int size) {
    }

    public final void setMaxLruSize(int size) {
    }
}
