/*
 * Holds a single immutable flag. The Builder's enabled flag defaults to false and can be set
 * through setEnabled or the public field before build() copies it.
 */
package classroom.config;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToggleConfig {
  public final boolean enabled;

  public final boolean getEnabled() {
    return this.enabled;
  }

  public ToggleConfig(Builder builder) {
    this.enabled = builder.getEnabled();
  }

  public ToggleConfig(Builder builder, DefaultConstructorMarker marker) {
    this(builder);
  }

  @ClassroomConfigDsl
  public static final class Builder {
    public boolean enabled;

    public final boolean getEnabled() {
      return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }

    @NotNull
    public final ToggleConfig build() {
      // Later setEnabled calls on this Builder do not change configs already built.
      return new ToggleConfig(this, null);
    }
  }
}
