/*
 * A single shared instance, built in the static initializer, exposes two independent mappings that
 * translate enum constants by matching name. Each mapping has its own handling for inputs it does
 * not list.
 */
package app.rtc.stats;

import app.rtc.engine.QualityPolicy;
import oner.sdk.model.ClientRole;
import oner.sdk.model.DegradationPreference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NoWhenBranchMatchedException;

/**
 * Converts the app's client role and quality policy into the SDK's types.
 */
public final class RoleConverter {
  public static final RoleConverter INSTANCE;

  @NotNull
  public final DegradationPreference convertDegradationMode(@Nullable QualityPolicy mode) {
    // A missing policy falls back to MAINTAIN_QUALITY instead of failing.
    if (mode == null) {
      return DegradationPreference.MAINTAIN_QUALITY;
    }
    DegradationPreference preference;
    switch (mode) {
      case MAINTAIN_FRAMERATE:
        preference = DegradationPreference.MAINTAIN_FRAMERATE;
        break;
      case MAINTAIN_QUALITY:
        preference = DegradationPreference.MAINTAIN_QUALITY;
        break;
      // Any other QualityPolicy constant throws, so a new constant needs a case here.
      default:
        throw new NoWhenBranchMatchedException();
    }

    return preference;
  }

  @NotNull
  public final ClientRole convertClientRole(@NotNull app.rtc.engine.role.ClientRole clientRole) {
    ClientRole role;
    // A null role throws NullPointerException at this switch, since there is no explicit check.
    switch (clientRole) {
      case CLIENT_ROLE_BROADCASTER:
        role = ClientRole.CLIENT_ROLE_BROADCASTER;
        break;
      case CLIENT_ROLE_AUDIENCE:
        role = ClientRole.CLIENT_ROLE_AUDIENCE;
        break;
      case CLIENT_ROLE_AUDIENCE_SILENT:
        role = ClientRole.CLIENT_ROLE_AUDIENCE_SILENT;
        break;
      default:
        // Unlisted roles quietly become broadcaster, unlike the degradation mapping, which throws.
        role = ClientRole.CLIENT_ROLE_BROADCASTER;

    }

    return role;
  }

  static {
    RoleConverter converter = new RoleConverter();
    INSTANCE = converter;
  }
}
