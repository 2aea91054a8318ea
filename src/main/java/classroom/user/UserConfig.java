/*
 * Bundles user-related string providers (user id, name and a token) into an immutable UserConfig
 * built from a Builder. Only the user id is required: build() throws IllegalArgumentException when
 * setUserId was never called. The other providers start as shared empty-string functions. The
 * config's tokenProvider is copied from the Builder's extraProvider; the Builder's own
 * tokenProvider field never reaches the config.
 */
package classroom.user;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserConfig {
    @NotNull
    public final Function0<String> nameProvider;
    @NotNull
    public final Function0<String> tokenProvider;
    @NotNull
    public final Function0<String> userId;

    /**
     * A lambda given to setExtraProvider is what getTokenProvider() later returns, and assigning
     * builder.tokenProvider changes nothing in the result.
     */
    public UserConfig(Builder builder) {
        this.userId = builder.getUserId();
        this.nameProvider = builder.getNameProvider();
        // read without being stored
        builder.getTokenProvider();
        this.tokenProvider = builder.getExtraProvider();
    }

    @NotNull
    public final Function0<String> getTokenProvider() {
        return this.tokenProvider;
    }

    @NotNull
    public final Function0<String> getUserId() {
        return this.userId;
    }

    /**
     * The user id provider under the names most callers ask for it by.
     */
    @NotNull
    public final Function0<String> getUidProvider() {
        return this.userId;
    }

    /**
     * Same reference as getUserId() and getUidProvider().
     */
    @NotNull
    public final Function0<String> getUserIdProvider() {
        return this.userId;
    }

    public UserConfig(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    @ClassroomConfigDsl
    public static final class Builder {
        public final void setExtraProvider(@NotNull Function0<String> block) {
            Intrinsics.checkParameterIsNotNull(block, "block");
            this.extraProvider = block;
        }

        @NotNull
        public final Function0<String> getExtraProvider() {
            return this.extraProvider;
        }

        @NotNull
        public Function0<String> tokenProvider = DefaultStringProviderTwo.INSTANCE;
        @NotNull
        public Function0<String> extraProvider = DefaultStringProviderOne.INSTANCE;
        /**
         * Null until setUserId is called; build() rejects null, and getUserId() throws if it is
         * read before being set.
         */
        @NotNull
        public Function0<String> _userId;
        /**
         * The Builder has no setter for this; a custom name provider is assigned to the public
         * field directly.
         */
        @NotNull
        public Function0<String> nameProvider = DefaultStringProviderThree.INSTANCE;

        @NotNull
        public final Function0<String> getNameProvider() {
            return this.nameProvider;
        }

        @NotNull
        public final Function0<String> getTokenProvider() {
            return this.tokenProvider;
        }

        @NotNull
        public final Function0<String> getUserId() {
            Function0 function0 = this._userId;
            if (function0 == null) {
                // the user id was never set
                Intrinsics.throwUninitializedPropertyAccessException("_userId");
                throw null;
            }
            return function0;
        }

        public final void setUserId(@NotNull Function0<String> block) {
            Intrinsics.checkParameterIsNotNull(block, "block");
            this._userId = block;
        }

        /**
         * The only check is on _userId, so when only setUserId has been called the config gets
         * empty-string name and token providers.
         */
        @NotNull
        public final UserConfig build() {
            if (!(this._userId != null)) {
                throw new IllegalArgumentException("userId is required".toString());
            }
            return new UserConfig(this, null);
        }
    }

    @NotNull
    public final Function0<String> getNameProvider() {
        return this.nameProvider;
    }

}
