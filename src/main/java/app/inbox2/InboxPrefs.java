/*
 * Stores two long values per user, an inbox cursor and an inbox creation time, through preference
 * delegates under the name inbox.prefs, scoped by a supplied user id provider. Each getter and
 * setter passes its delegate the matching entry of the static properties array. DEFAULT wires the
 * provider to the id reported by AppLog.getUserId.
 */
package app.inbox2;

import app.storage2.SharedPrefDelegate;
import app.storage2.UserScopedPrefs;

import com.ss.android.common.applog.AppLog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public class InboxPrefs extends UserScopedPrefs {
    @NotNull
    public final SharedPrefDelegate cursorPref;
    @NotNull
    public final SharedPrefDelegate createAtPref;


    /**
     * Index 0 is the inboxCursor property and index 1 is inboxCreateAt. The accessors below
     * hard-code these indexes, so the order here must not change.
     */
    public static final KProperty[] properties;
    @NotNull
    public static final Default DEFAULT;

    static {
        KProperty[] delegatedProperties = new KProperty[2];
        MutablePropertyReference1Impl cursorProperty = new MutablePropertyReference1Impl(InboxPrefs.class, "inboxCursor", "getInboxCursor()J", 0);
        Reflection.mutableProperty1(cursorProperty);
        delegatedProperties[0] = cursorProperty;
        MutablePropertyReference1Impl createAtProperty = new MutablePropertyReference1Impl(InboxPrefs.class, "inboxCreateAt", "getInboxCreateAt()J", 0);
        Reflection.mutableProperty1(createAtProperty);
        delegatedProperties[1] = createAtProperty;
        properties = delegatedProperties;
        // Built last, after properties is filled, so accessors called on DEFAULT find their
        // property references.
        DEFAULT = new Default(null);
    }


    public final void setInboxCreateAt(long value) {
        this.createAtPref.setValue(this, properties[1], Long.valueOf(value));
    }

    public final void setInboxCursor(long value) {
        this.cursorPref.setValue(this, properties[0], Long.valueOf(value));
    }

    public final long getInboxCreateAt() {
        // The delegate returns an Object, which is read as a Number and narrowed to long.
        return ((Number) this.createAtPref.getValue(this, properties[1])).longValue();
    }

    public final long getInboxCursor() {
        return ((Number) this.cursorPref.getValue(this, properties[0])).longValue();
    }

    public InboxPrefs(@NotNull Function0<Long> userIdProvider) {
        super("inbox.prefs", userIdProvider);
        // Both prefs are created with -1 as their default value.
        Long defaultValue = -1L;
        this.cursorPref = pref("inbox_cursor", defaultValue);
        this.createAtPref = pref("inbox_create_at", defaultValue);
    }

    public static final class Default extends InboxPrefs {
        public Default() {
            super(UserIdSupplier.INSTANCE);
        }

        public Default(DefaultConstructorMarker marker) {
            this();
        }

        public static final class UserIdSupplier extends Lambda<Long> implements Function0<Long> {
            public static final UserIdSupplier INSTANCE = new UserIdSupplier();

            public UserIdSupplier() {
                super(0);
            }

            @Override
            public Long invoke() {
                return Long.valueOf(currentUserId());
            }

            // Falls back to 0 when the user id is not a number.
            public final long currentUserId() {
                String userId = AppLog.getUserId();
                // Throws if AppLog returns null. A value such as "42" gives 42, while one
                // containing letters makes toLongOrNull return null and the result 0.
                Intrinsics.checkExpressionValueIsNotNull(userId, "AppLog.getUserId()");
                Long parsed = StringsKt.toLongOrNull(userId);
                return parsed != null ? parsed.longValue() : 0L;
            }
        }
    }
}
