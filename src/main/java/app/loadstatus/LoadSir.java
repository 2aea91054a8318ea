/*
 * Keeps one shared LoadSir whose Builder holds the registered status screens, and creates a
 * LoadController for a target view from that Builder's maps. Setup goes newBuilder, then the
 * chained with methods, then commit, which installs the builder on the shared instance. Each
 * createController call after that copies the maps into a new controller. A controller created
 * before commit gets the empty Builder made by the constructor, so its status show calls throw
 * until statuses are set on it directly.
 */
package app.loadstatus;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import app.reload.ReloadListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * @description 空布局切换管理类
 */
public final class LoadSir {
    /**
     * Static entry point; getInstance and createController go through it.
     */
    public static final LoadSirFactory factory = new LoadSirFactory((DefaultConstructorMarker)null);
    @NotNull
    public LoadSir.Builder builder;

    /**
     * Replaces the whole builder; controllers made earlier keep their own copies.
     */
    public final void setBuilder(LoadSir.Builder builder) {
        this.builder = builder;
    }

    /**
     * The controller copies the maps, so this instance can serve many targets.
     */
    public final LoadService createController(View targetView, ReloadListener listener) {
        return (LoadService)(new LoadController(targetView, listener, this.builder.getStatusClassMap(), this.builder.getStatusMap()));
    }

    public LoadSir() {
        super();
        // Stays empty until commit replaces it.
        this.builder = new LoadSir.Builder();
    }

    public LoadSir(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * @description LoadSir生成器
     */
    public static final class Builder {
        /**
         * Registering two types with the same class keeps only the last instance.
         */
        @NotNull
        public final HashMap<Class<? extends LoadStatus>, LoadStatus> loadStatusMap = new HashMap();
        @NotNull
        public final HashMap<LoadStatusType, Class<? extends LoadStatus>> loadStatusClassMap = new HashMap();


        @NotNull
        public final LoadSir.Builder withEmptyStatus(@NotNull LoadStatus emptyStatus) {
            Intrinsics.checkParameterIsNotNull(emptyStatus, "emptyStatus");
            // A second empty status replaces the class for EMPTY; the old instance stays in
            // loadStatusMap under its own class.
            this.loadStatusMap.put(emptyStatus.getClass(), emptyStatus);
            this.loadStatusClassMap.put(LoadStatusType.EMPTY, emptyStatus.getClass());
            return this;
        }

        @NotNull
        public final HashMap<LoadStatusType, Class<? extends LoadStatus>> getStatusClassMap() {
            // Returns the live map, not a copy; LoadController copies its entries.
            return this.loadStatusClassMap;
        }

        @NotNull
        public final HashMap<Class<? extends LoadStatus>, LoadStatus> getStatusMap() {
            return this.loadStatusMap;
        }

        @NotNull
        public final LoadSir.Builder withNetErrorStatus(@NotNull LoadStatus netErrorStatus) {
            Intrinsics.checkParameterIsNotNull(netErrorStatus, "netErrorStatus");
            this.loadStatusMap.put(netErrorStatus.getClass(), netErrorStatus);
            this.loadStatusClassMap.put(LoadStatusType.NET_ERROR, netErrorStatus.getClass());
            return this;
        }

        @NotNull
        public final LoadSir.Builder withErrorStatus(@NotNull LoadStatus errorStatus) {
            Intrinsics.checkParameterIsNotNull(errorStatus, "errorStatus");
            this.loadStatusMap.put(errorStatus.getClass(), errorStatus);
            this.loadStatusClassMap.put(LoadStatusType.ERROR, errorStatus.getClass());
            return this;
        }

        @NotNull
        public final LoadSir.Builder withLoadingStatus(@NotNull LoadStatus loadingStatus) {
            Intrinsics.checkParameterIsNotNull(loadingStatus, "loadingStatus");
            this.loadStatusMap.put(loadingStatus.getClass(), loadingStatus);
            this.loadStatusClassMap.put(LoadStatusType.LOADING, loadingStatus.getClass());
            return this;
        }

        public final void commit() {
            // The builder is held, not copied, so statuses added after commit still reach
            // controllers created later.
            LoadSir.factory.getInstance().setBuilder(this);
        }
    }

    /**
     * 内部工厂实例持有类
     */
    public static final class LoadSirHolder {
        /**
         * Created when the holder class is first used; JVM class initialization makes that happen
         * once.
         */
        @NotNull
        public static final LoadSir defaultLoadSir = new LoadSir((DefaultConstructorMarker)null);

        public static final LoadSir.LoadSirHolder INSTANCE;

        @NotNull
        public final LoadSir getDefaultLoadSir() {
            return defaultLoadSir;
        }

        static {
            LoadSir.LoadSirHolder holder = new LoadSir.LoadSirHolder();
            INSTANCE = holder;
        }
    }

    /**
     * @description 空布局切换类外部访问
     */
    public static final class LoadSirFactory {
        @NotNull
        public final Builder newBuilder() {
            return new Builder();
        }

        @NotNull
        public final LoadService createController(@NotNull View targetView, @NotNull ReloadListener listener) {
            Intrinsics.checkParameterIsNotNull(targetView, "targetView");
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            return getInstance().createController(targetView, listener);
        }

        public final LoadSir getInstance() {
            LoadSir defaultLoadSir = LoadSirHolder.INSTANCE.getDefaultLoadSir();
            return defaultLoadSir;
        }

        public LoadSirFactory() {}

        public LoadSirFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
