/*
 * Holds an immutable boolean flag and a zero-argument Boolean provider, both copied from a Builder
 * by build(). The Builder starts with enabled false and a shared provider that always returns
 * false. A config built with nothing set therefore reports false both ways, and callers assign
 * either public field before build() to change that.
 */
package classroom.config;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class FlagConfig {
  @NotNull
  public final Function0<Boolean> provider;

  public final boolean enabled;

  @NotNull
  public final Function0<Boolean> getProvider() {
    return this.provider;
  }

  public final boolean getEnabled() {
    return this.enabled;
  }

  public FlagConfig(Builder builder) {
    this.provider = builder.getProvider();
    this.enabled = builder.getEnabled();
  }

  public FlagConfig(Builder builder, DefaultConstructorMarker marker) {
    this(builder);
  }

  @ClassroomConfigDsl
  public static final class Builder {
    public boolean enabled;

    @NotNull
    public Function0<Boolean> provider;

    /**
     * Stateless provider reused as the default for every Builder; invoke returns getValue's false
     * boxed as an Object.
     */
    public static final class FalseProvider extends Lambda implements Function0 {
      public static final Builder.FalseProvider INSTANCE = new Builder.FalseProvider();

      @Override
      public Object invoke() {
        return getValue();
      }

      public FalseProvider() {
        super(0);
      }

      public final boolean getValue() {
        return false;
      }
    }

    @NotNull
    public final Function0<Boolean> getProvider() {
      return this.provider;
    }

    public final boolean getEnabled() {
      return this.enabled;
    }

    @NotNull
    public final FlagConfig build() {
      return new FlagConfig(this, null);
    }

    public Builder() {
      this.provider = Builder.FalseProvider.INSTANCE;
    }
  }
}
