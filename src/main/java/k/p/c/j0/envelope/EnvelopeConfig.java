/*
 * Immutable value holding two flags and a BatterEnvelopeConfig, with equals, hashCode and toString
 * based on those values. The three-argument constructor keeps exactly the values it is given. The
 * no-argument constructor passes mask 7 to the masked constructor, which sets both flags to true
 * and builds a built-in config of seven stage rewards.
 */
package k.p.c.j0.envelope;

import edu.drariza.envelope.BatterEnvelopeConfig;
import edu.drariza.envelope.BatterEnvelopeStageReward;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EnvelopeConfig {
    public final boolean forceConfig;
    public final boolean useDefaultConfig;
    @NotNull
    public final BatterEnvelopeConfig defaultConfig;

    public EnvelopeConfig(boolean forceConfig, boolean useDefaultConfig, @NotNull BatterEnvelopeConfig defaultConfig) {
        Intrinsics.checkParameterIsNotNull(defaultConfig, "defaultConfig");
        this.forceConfig = forceConfig;
        this.useDefaultConfig = useDefaultConfig;
        this.defaultConfig = defaultConfig;
    }

    @NotNull
    public final BatterEnvelopeConfig getDefaultConfig() {
        return defaultConfig;
    }

    public final boolean getForceConfig() {
        return forceConfig;
    }

    public final boolean getUseDefaultConfig() {
        return useDefaultConfig;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public EnvelopeConfig(boolean forceConfig, boolean useDefaultConfig, BatterEnvelopeConfig defaultConfig, int mask,
            DefaultConstructorMarker marker) {
        // Bit 1 replaces forceConfig with true, bit 2 replaces useDefaultConfig with true, and bit
        // 4 replaces defaultConfig with the built-in config. For example, mask 5 forces
        // forceConfig and the built-in config but keeps the caller's useDefaultConfig. When bit 4
        // is clear, defaultConfig must be non-null or the main constructor throws. The built-in
        // config passes 3 and 5, then stage rewards numbered 0 to 6 whose second values rise from
        // 0 to 21 and third values from 0 to 30, with three of them naming an image path.
        this((mask & 1) != 0 ? true : forceConfig, (mask & 2) != 0 ? true : useDefaultConfig,
                (mask & 4) != 0
                        ? new BatterEnvelopeConfig(Integer.valueOf(3), Integer.valueOf(5), CollectionsKt.mutableListOf(new BatterEnvelopeStageReward[]{
                                new BatterEnvelopeStageReward(Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), ""),
                                new BatterEnvelopeStageReward(Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(5), ""),
                                new BatterEnvelopeStageReward(Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(10),
                                        "classroom-data/batter_envelope_honor_01.png"),
                                new BatterEnvelopeStageReward(Integer.valueOf(3), Integer.valueOf(7), Integer.valueOf(15), ""),
                                new BatterEnvelopeStageReward(Integer.valueOf(4), Integer.valueOf(11), Integer.valueOf(20),
                                        "classroom-data/batter_envelope_honor_02.png"),
                                new BatterEnvelopeStageReward(Integer.valueOf(5), Integer.valueOf(16), Integer.valueOf(25), ""),
                                new BatterEnvelopeStageReward(Integer.valueOf(6), Integer.valueOf(21), Integer.valueOf(30),
                                        "classroom-data/batter_envelope_honor_03.png")}))
                        : defaultConfig);
    }

    public EnvelopeConfig() {
        // Mask 7 sets all three bits, so the null config is replaced before the null check in the
        // main constructor runs.
        this(false, false, null, 7, null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnvelopeConfig)) {
            return false;
        }
        EnvelopeConfig other = (EnvelopeConfig) o;
        // The flags compare by value and the config compares through its own equals, which also
        // handles null.
        return forceConfig == other.forceConfig && useDefaultConfig == other.useDefaultConfig
                && Intrinsics.areEqual(defaultConfig, other.defaultConfig);
    }

    @Override
    public int hashCode() {
        // Fields are combined in order with multiplier 31. Flags true and true with config hash h
        // give ((1*31)+1)*31+h = 992+h.
        int result = (forceConfig ? 1 : 0) * 31;
        result = (result + (useDefaultConfig ? 1 : 0)) * 31;
        return result + (defaultConfig != null ? defaultConfig.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "EnvelopeConfig(forceConfig=" + forceConfig + ", useDefaultConfig=" + useDefaultConfig + ", defaultConfig=" + defaultConfig + ")";
    }
}
