/*
 * Mutable set of classroom debug switches plus a list of host names, created by
 * DebugConfigProvider. The constructor seeds the host list with two entries and turns
 * preloadEnabled, cacheEnabled and fallbackEnabled on; every other switch keeps Java's default of
 * false. Each setter simply stores its argument, so the config reflects whatever the last caller
 * set.
 */
package app.classroom.settings;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ClassroomDebugConfig {
    public boolean logEnabled;
    public boolean traceEnabled;
    public boolean overlayEnabled;
    public boolean boeEnabled;
    public boolean sandboxEnabled;
    public boolean renderEnabled;
    @NotNull
    public List<String> hosts;
    public boolean preloadEnabled;
    public boolean cacheEnabled;
    public boolean fallbackEnabled;
    /** The classroom web views' video poster: a 1x1 placeholder instead of the framework's (off by default). */
    public boolean defaultVideoPosterEnabled;

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up
     * here; a null argument throws before the assignment.
     */
    public final void setHosts(@NotNull List<String> list) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.hosts = list;
    }

    public final boolean getBoeEnabled() {
        return this.boeEnabled;
    }

    public final boolean getTraceEnabled() {
        return this.traceEnabled;
    }

    public final boolean getOverlayEnabled() {
        return this.overlayEnabled;
    }

    /**
     * Returns the live list, so adding or removing entries changes this config's hosts.
     */
    @NotNull
    public final List<String> getHosts() {
        return this.hosts;
    }

    public final void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    public final void setPreloadEnabled(boolean enabled) {
        this.preloadEnabled = enabled;
    }

    public final boolean getPreloadEnabled() {
        return this.preloadEnabled;
    }

    public final void setSandboxEnabled(boolean enabled) {
        this.sandboxEnabled = enabled;
    }

    public final boolean getSandboxEnabled() {
        return this.sandboxEnabled;
    }

    public final boolean getLogEnabled() {
        return this.logEnabled;
    }

    public final void setBoeEnabled(boolean enabled) {
        this.boeEnabled = enabled;
    }

    public final void setTraceEnabled(boolean enabled) {
        this.traceEnabled = enabled;
    }

    public final void setOverlayEnabled(boolean enabled) {
        this.overlayEnabled = enabled;
    }

    public final void setFallbackEnabled(boolean enabled) {
        this.fallbackEnabled = enabled;
    }

    public final boolean getFallbackEnabled() {
        return this.fallbackEnabled;
    }

    public final boolean getCacheEnabled() {
        return this.cacheEnabled;
    }

    public final void setRenderEnabled(boolean enabled) {
        this.renderEnabled = enabled;
    }

    public final boolean getRenderEnabled() {
        return this.renderEnabled;
    }

    public final boolean isDefaultVideoPosterEnabled() {
        return this.defaultVideoPosterEnabled;
    }

    public final void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }

    public ClassroomDebugConfig() {
        // An ArrayList keeps the seeded list growable for callers that add hosts through
        // getHosts().
        List<String> arrayList = new ArrayList<>();
        arrayList.add("lego.edu.example");
        arrayList.add("boe-gogo.dev.example");
        this.hosts = arrayList;
        // These three start true; the remaining booleans, including defaultVideoPosterEnabled,
        // start false.
        this.preloadEnabled = true;
        this.cacheEnabled = true;
        this.fallbackEnabled = true;
    }
}
