/*
 * Serves as both the environment check settings and their own parser: parse fills this instance
 * from a JSON string and returns it, so the caller gets the same object back. Two scalar keys are
 * read with org.json fallbacks, then the memory, disk, cpu and network sections are each converted
 * with the shared Gson into the config types nested in EnvSettingsProvider. Any exception is
 * logged and swallowed; fields assigned before the failure keep their new values and the rest keep
 * their previous ones.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.screenshot.GsonHolder;
import app.runtime.Logger2;

public final class EnvSettings implements app.settings3.api.adapter.ValueParser<EnvSettings> {
    public boolean envEnabled;
    /**
     * Starts at 10000, the same value parse falls back to when env_check_loop_interval is missing.
     */
    public int checkLoopInterval = 10000;
    @NotNull
    public EnvSettingsProvider.MemEnvConfig memConfig = new EnvSettingsProvider.MemEnvConfig();
    @NotNull
    public EnvSettingsProvider.DiskEnvConfig diskConfig = new EnvSettingsProvider.DiskEnvConfig();
    @NotNull
    public EnvSettingsProvider.CpuEnvConfig cpuConfig = new EnvSettingsProvider.CpuEnvConfig();
    @NotNull
    public EnvSettingsProvider.NetEnvConfig netConfig = new EnvSettingsProvider.NetEnvConfig();

    public final int getCheckLoopInterval() {
        return this.checkLoopInterval;
    }

    @NotNull
    public final EnvSettingsProvider.CpuEnvConfig getCpuConfig() {
        return this.cpuConfig;
    }

    @NotNull
    public final EnvSettingsProvider.DiskEnvConfig getDiskConfig() {
        return this.diskConfig;
    }

    public final boolean getEnvEnabled() {
        return this.envEnabled;
    }

    @NotNull
    public final EnvSettingsProvider.MemEnvConfig getMemConfig() {
        return this.memConfig;
    }

    @NotNull
    public final EnvSettingsProvider.NetEnvConfig getNetConfig() {
        return this.netConfig;
    }

    /**
     * Mutates and returns this rather than building a new object, so a section that fails in a
     * later call leaves the value an earlier call parsed for it.
     */
    @Override // app.settings3.api.adapter.ValueParser
    @NotNull
    public EnvSettings parse(@Nullable String str) {
        try {
            // A null string makes this constructor throw, which the catch below turns into a
            // logged no-op.
            JSONObject jSONObject = new JSONObject(str);
            this.envEnabled = jSONObject.optBoolean("env_enabled", false);
            this.checkLoopInterval = jSONObject.optInt("env_check_loop_interval", 10000);
            // optJSONObject returns null when memory is absent or not an object, so toString()
            // throws and parsing stops; by then envEnabled and checkLoopInterval are already
            // overwritten. Example: {"env_enabled":true} sets envEnabled to true and the interval
            // to 10000, then stops with all four sections unchanged.
            EnvSettingsProvider.MemEnvConfig memEnvConfig = GsonHolder.INSTANCE.getGson().fromJson(jSONObject.optJSONObject("memory").toString(), EnvSettingsProvider.MemEnvConfig.class);
            // A null from Gson throws here and lands in the catch, so memConfig is never assigned
            // null.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(memEnvConfig, "GsonUtil.gson.fromJson<D\u2026MemEnvConfig::class.java)");
            this.memConfig = memEnvConfig;
            EnvSettingsProvider.DiskEnvConfig diskEnvConfig = GsonHolder.INSTANCE.getGson().fromJson(jSONObject.optJSONObject("disk").toString(), EnvSettingsProvider.DiskEnvConfig.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(diskEnvConfig, "GsonUtil.gson.fromJson<D\u2026iskEnvConfig::class.java)");
            this.diskConfig = diskEnvConfig;
            EnvSettingsProvider.CpuEnvConfig cpuEnvConfig = GsonHolder.INSTANCE.getGson().fromJson(jSONObject.optJSONObject("cpu").toString(), EnvSettingsProvider.CpuEnvConfig.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cpuEnvConfig, "GsonUtil.gson.fromJson<D\u2026CpuEnvConfig::class.java)");
            this.cpuConfig = cpuEnvConfig;
            EnvSettingsProvider.NetEnvConfig netEnvConfig = GsonHolder.INSTANCE.getGson().fromJson(jSONObject.optJSONObject("network").toString(), EnvSettingsProvider.NetEnvConfig.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(netEnvConfig, "GsonUtil.gson.fromJson<D\u2026NetEnvConfig::class.java)");
            this.netConfig = netEnvConfig;
            return this;
        } catch (Exception unused) {
            Logger2.error("ClassroomEnvSettings", "ClassroomEnvSettings format error");
            return this;
        }
    }
}
