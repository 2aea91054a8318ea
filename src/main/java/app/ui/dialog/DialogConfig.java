/*
 * Abstract serializable base for dialog settings: title, a cancelable flag (default true), height
 * in dp (default 380) and a dismissed flag. Each subclass turns itself into a PopupDialog through
 * createDialog.
 */
package app.ui.dialog;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

/**
 * 弹窗共享配置。
 */
public abstract class DialogConfig implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized configs readable after compatible class changes.
     */
    public static final long serialVersionUID = 6516921854326L;
    @Nullable
    public String title;
    public boolean cancelable = true;
    public boolean dismissed;
    public int heightDp = 380;
    /**
     * Because the field is transient, the dismiss listener is not serialized; after
     * deserialization it is null and has to be set again.
     */
    @Nullable
    public transient Function1<? super PopupDialog<?>, Unit> dismissListener;

    static {
        new Companion(null);
    }

    @Nullable
    public final Function1<PopupDialog<?>, Unit> getDismissListener() {
        // Casts the stored function type with a contravariant parameter to the PopupDialog<?> form
        // callers use; the value itself is not changed.
        return (Function1<PopupDialog<?>, Unit>) (Function1) this.dismissListener;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * 设置弹窗标题。
     */
    public final void setTitle(@Nullable String str) {
        this.title = str;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    /**
     * 设置弹窗是否可取消。
     */
    public final void setCancelable(boolean z) {
        this.cancelable = z;
    }

    public final boolean isDismissed() {
        return this.dismissed;
    }

    public final int getHeightDp() {
        return this.heightDp;
    }

    /**
     * 设置弹窗高度。
     */
    public final void setHeightDp(int i) {
        this.heightDp = i;
    }

    @NotNull
    public abstract PopupDialog<?> createDialog();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
