/*
 * Holds the paths for a task: a required root path, optional handler, foundation, bridge and
 * byteAI path strings, and optional lists of LibPath and ModelInfo2 entries. It is a mutable value
 * holder: every field is public, and every field except rootPath also has a setter. equals,
 * hashCode and toString all cover the same seven fields, so two instances with equal contents
 * compare equal and hash alike. The masked constructor fills in defaults, and the no-argument
 * constructor builds an instance with every default applied.
 */
package app.datapackage;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 脚本在设备上的所在目录
 *
 */
public final class CommonTaskPathInfo {
    /**
     * Declared non-null. The main constructor rejects a null argument, and the defaulting
     * constructor puts an empty string here when bit 1 is set.
     */
    @NotNull
    public String rootPath;
    @Nullable
    public String handlerPath;
    @Nullable
    public String foundationPath;
    @Nullable
    public String bridgePath;
    @Nullable
    public String byteAIPath;
    @Nullable
    public List<LibPath> libsPath;
    @Nullable
    public List<ModelInfo2> modelsPath;

    /**
     * Only rootPath is checked; every other argument may be null and is stored as given. The lists
     * are stored by reference, so a caller's later changes to a passed list show through this
     * object.
     */
    public CommonTaskPathInfo(@NotNull String rootPath, @Nullable String handlerPath, @Nullable String foundationPath, @Nullable String bridgePath, @Nullable String byteAIPath, @Nullable List<LibPath> libsPath, @Nullable List<ModelInfo2> modelsPath) {
        Intrinsics.checkParameterIsNotNull(rootPath, "rootPath");
        this.rootPath = rootPath;
        this.handlerPath = handlerPath;
        this.foundationPath = foundationPath;
        this.bridgePath = bridgePath;
        this.byteAIPath = byteAIPath;
        this.libsPath = libsPath;
        this.modelsPath = modelsPath;
    }

    @Nullable
    public final String getBridgePath() {
        return this.bridgePath;
    }
    @Nullable
    public final String getByteAIPath() {
        return this.byteAIPath;
    }
    @Nullable
    public final String getFoundationPath() {
        return this.foundationPath;
    }
    @Nullable
    public final String getHandlerPath() {
        return this.handlerPath;
    }

    @Nullable
    public final List<LibPath> getLibsPath() {
        return this.libsPath;
    }

    @Nullable
    public final List<ModelInfo2> getModelsPath() {
        return this.modelsPath;
    }

    @NotNull
    public final String getRootPath() {
        return this.rootPath;
    }

    // Each set bit in mask selects the default value of the matching parameter
    public CommonTaskPathInfo(String rootPath, String handlerPath, String foundationPath, String bridgePath, String byteAIPath, List libsPath, List modelsPath, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: 1 rootPath, 2 handlerPath, 4 foundationPath, 8 bridgePath,
        // 16 byteAIPath, 32 libsPath, 64 modelsPath. rootPath falls back to "" and every other
        // field to null. Example: mask 6 keeps every argument as passed except handlerPath and
        // foundationPath, which become null.
        this((mask & 1) != 0 ? "" : rootPath, (mask & 2) != 0 ? (String)null : handlerPath, (mask & 4) != 0 ? (String)null : foundationPath, (mask & 8) != 0 ? (String)null : bridgePath, (mask & 16) != 0 ? (String)null : byteAIPath, (mask & 32) != 0 ? (List)null : libsPath, (mask & 64) != 0 ? (List)null : modelsPath);
    }

    public final void setBridgePath(@Nullable String spath) {
        this.bridgePath = spath;
    }

    public final void setByteAIPath(@Nullable String spath) {
        this.byteAIPath = spath;
    }

    public final void setFoundationPath(@Nullable String spath) {
        this.foundationPath = spath;
    }

    public final void setHandlerPath(@Nullable String spath) {
        this.handlerPath = spath;
    }

    public final void setLibsPath(@Nullable List<LibPath> spath) {
        this.libsPath = spath;
    }

    public final void setModelsPath(@Nullable List<ModelInfo2> spath) {
        this.modelsPath = spath;
    }

    public CommonTaskPathInfo() {
        // Mask 127 sets all seven bits, so the null arguments are all overridden. The result has
        // rootPath "" and every other field null.
        this(  null,   null, null, null, null, null, null, 127, null);
    }


    @Override
    public boolean equals(@Nullable Object o) {
        // Identity short-circuits to true. Otherwise the argument must be a CommonTaskPathInfo
        // whose seven fields each match by null-aware equality, with the lists compared through
        // their own equals.
        if (this != o) {
            if (o instanceof CommonTaskPathInfo) {
                CommonTaskPathInfo  other = (CommonTaskPathInfo)o;
                if (Intrinsics.areEqual(this.rootPath, other.rootPath) && Intrinsics.areEqual(this.handlerPath, other.handlerPath) && Intrinsics.areEqual(this.foundationPath, other.foundationPath) && Intrinsics.areEqual(this.bridgePath, other.bridgePath) && Intrinsics.areEqual(this.byteAIPath, other.byteAIPath) && Intrinsics.areEqual(this.libsPath, other.libsPath) && Intrinsics.areEqual(this.modelsPath, other.modelsPath)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String root = this.rootPath;
        // Chains with 31 as multiplier over the fields equals compares, in the same order, using 0
        // for null. Example: with only rootPath "a" set, the result is 97 times 31 to the sixth
        // power, which wraps on int overflow.
        int result = (root != null ? root.hashCode() : 0) * 31;
        String path = this.handlerPath;
        result = (result + (path != null ? path.hashCode() : 0)) * 31;
        path = this.foundationPath;
        result = (result + (path != null ? path.hashCode() : 0)) * 31;
        path = this.bridgePath;
        result = (result + (path != null ? path.hashCode() : 0)) * 31;
        path = this.byteAIPath;
        result = (result + (path != null ? path.hashCode() : 0)) * 31;
        List<LibPath> libs = this.libsPath;
        result = (result + (libs != null ? libs.hashCode() : 0)) * 31;
        List<ModelInfo2> models = this.modelsPath;
        return result + (models != null ? models.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists print through their own toString.
        return "CommonTaskPathInfo(rootPath=" + this.rootPath + ", handlerPath=" + this.handlerPath + ", foundationPath=" + this.foundationPath + ", bridgePath=" + this.bridgePath + ", byteAIPath=" + this.byteAIPath + ", libsPath=" + this.libsPath + ", modelsPath=" + this.modelsPath + ")";
    }
}
