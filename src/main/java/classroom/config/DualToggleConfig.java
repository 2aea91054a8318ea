/*
 * Holds a single immutable flag copied from a Builder whose enabled and verbose fields are public
 * and written directly, since the Builder has no setters.
 */
package classroom.config;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DualToggleConfig {
  public final boolean enabled;

  public final boolean getEnabled() {
    return this.enabled;
  }

  /**
   * The config keeps the builder's enabled flag; the builder's verbose flag is not kept.
   */
  public DualToggleConfig(Builder builder) {
    this.enabled = builder.getEnabled();
  }

  public DualToggleConfig(Builder builder, DefaultConstructorMarker marker) {
    this(builder);
  }

  @ClassroomConfigDsl
  public static final class Builder {
    /**
     * Defaults to false; build() copies it into the config's final field.
     */
    public boolean enabled;

    public boolean verbose;

    public final boolean getEnabled() {
      return this.enabled;
    }

    public final boolean getVerbose() {
      return this.verbose;
    }

    @NotNull
    public final DualToggleConfig build() {
      return new DualToggleConfig(this, null);
    }
  }
}
