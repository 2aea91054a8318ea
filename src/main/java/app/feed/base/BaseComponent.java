/*
 * Base for feed components that hold a model of type M, a FragmentHost, the bound item view, an
 * active flag and a map of extras for each instance. attachView stores a view only when it differs
 * from the current one, and detachView clears it. reset puts every field back to its empty value
 * so the same instance can be bound again. The lifecycle and scroll callbacks either log their own
 * name or do nothing, so subclasses override only the ones they need.
 */
package app.feed.base;

import android.view.View;

import com.bytedance.common.utility.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseComponent<M> implements Bindable<M>, Trackable, ScrollListener {
    /**
     * Public and set from outside this class; reset sets it back to null.
     */
    public FragmentHost factory;
    public View itemView;
    public M model;
    /**
     * This class never sets it true; reset writes false and isActive reads it.
     */
    public boolean active;
    /**
     * Created once in the constructor as an insertion-ordered map; because the field is final,
     * reset empties it rather than replacing it.
     */
    public final Map<String, Object> extras;

    static {
        new Companion((DefaultConstructorMarker)null);
    }

    public BaseComponent() {
        this.extras = (Map)(new LinkedHashMap());
    }

    public void attachView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null itemView never equals the non-null view, so the first attach always stores it,
        // and attaching the current view again changes nothing.
        boolean sameView = Intrinsics.areEqual(this.itemView, view);
        if (!sameView) {
            this.itemView = view;
        }

    }

    @Override
    public void onScrollOut() {
        Logger.d("BaseComponent", "onScrollOut");
    }

    public void detachView() {
        this.itemView = null;
    }

    @Nullable
    public M getModel() {
        return this.model;
    }

    @Nullable
    public FragmentHost getFactory() {
        return this.factory;
    }

    @Nullable
    public View getItemView() {
        return this.itemView;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * After this call every getter returns null and isActive returns false, while extras keeps the
     * same map instance with no entries.
     */
    public void reset() {
        this.active = false;
        this.factory = null;
        this.itemView = null;
        this.model = null;
        this.extras.clear();
    }

    public void onDestroy() {
        Logger.d("BaseComponent", "onDestroy");
    }

    public void onPause() {
        Logger.d("BaseComponent", "onPause");
    }

    /**
     * An empty hook, unlike the logging callbacks, so a position change writes nothing to the log.
     */
    public void onPositionChanged(int position) {
    }

    public void onResume() {
        Logger.d("BaseComponent", "onResume");
    }

    public void onStart() {
        Logger.d("BaseComponent", "onStart");
    }

    public void onStop() {
        Logger.d("BaseComponent", "onStop");
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onScrollIn() {
        Logger.d("BaseComponent", "onScrollIn");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
