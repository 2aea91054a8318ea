/*
 * Creates views for LayoutInflater by looking up their classes by name and calling the (Context,
 * AttributeSet) constructor through reflection. onCreateView turns a tag into candidate class
 * names, trying three framework package prefixes for bare names. createViewByName loads the class,
 * caches its constructor and builds the view on a fresh MutableContextWrapper. A null result at
 * any step lets the inflater fall back to its own view creation.
 */
package app.inflate;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.collection.ArrayMap;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

/**
 * 反射创建 View
 */
public final class ReflectiveViewFactory implements LayoutInflater.Factory2 {

    public final String[] prefixes;
    public final Class[] constructorParamTypes;
    /**
     * Maps the tag name as written, without prefix, to its resolved constructor; an entry is
     * stored only after a class has been found.
     */
    public final ArrayMap constructorCache;

    public final View createViewByName(Context context, AttributeSet attrs, String name, String prefix) {
        Constructor constructor = (Constructor) this.constructorCache.get(name);

        try {
            if (constructor == null) {
                // Loading with initialize set to false defers static initialisation, and
                // asSubclass throws for classes that are not Views, which ends in the catch and
                // yields null.
                Class clazz = Class.forName(prefix != null ? (prefix + name) : name, false, context.getClassLoader()).asSubclass(View.class);
                constructor = clazz.getConstructor(Arrays.copyOf(this.constructorParamTypes, this.constructorParamTypes.length));
                this.constructorCache.put(name, constructor);
            }

            Intrinsics.checkExpressionValueIsNotNull(constructor, "constructor");
            constructor.setAccessible(true);
            // Each view gets its own wrapper, which AsyncInflateCache.rebase later points at an
            // activity; the theme set here is the application's manifest theme.
            MutableContextWrapper mwrapper = new MutableContextWrapper(context);
            mwrapper.setTheme(context.getPackageManager().getApplicationInfo(mwrapper.getPackageName(), 0).theme);
            return (View) constructor.newInstance(mwrapper, attrs);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@Nullable View parent, @NotNull String name, @NotNull Context context, @NotNull AttributeSet attrs) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        String viewName = name;
        // A view tag names its real class in the class attribute, which then replaces the tag name
        // as the class to build.
        if (Intrinsics.areEqual(name, "view")) {
            viewName = name;
            String it = attrs.getAttributeValue((String) null, "class");
            Intrinsics.checkExpressionValueIsNotNull(it, "attrs.getAttributeValue(null, \"class\")");
            viewName = it;
        }

        View view = null;
        // The dot test uses the original tag name. Example: TextView has no dot, so
        // android.widget.TextView is tried first and returned if it loads; a.b.CustomView has dots
        // and is loaded as written.
        if (-1 == StringsKt.indexOf(name, '.', 0, false)) {
            int count = this.prefixes.length;

            for (int i = 0; i < count; ++i) {
                String prefix = this.prefixes[i];
                view = this.createViewByName(context, attrs, viewName, prefix);
                if (view != null) {
                    return view;
                }
            }
        } else {
            view = this.createViewByName(context, attrs, name, (String) null);
        }
        return view;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull String name, @NotNull Context context, @NotNull AttributeSet attrs) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        return (View) null;
    }

    public ReflectiveViewFactory() {
        this.prefixes = new String[]{"android.widget.", "android.view.", "android.webkit."};
        this.constructorParamTypes = (new Class[]{Context.class, AttributeSet.class});
        this.constructorCache = new ArrayMap();
    }
}
