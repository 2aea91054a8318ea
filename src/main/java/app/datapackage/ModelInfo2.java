/*
 * Immutable description of a model: an optional name, group, evolution path and engine, plus a
 * required version, model path and train path. The constructor null-checks only the three required
 * strings. equals compares all seven fields with null-aware equality, and hashCode folds them in
 * the same order with multiplier 31, so equal instances hash alike as map keys or set members. The
 * nested Companion class has no members beyond its constructors.
 */
package app.datapackage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ModelInfo2 {
    @Nullable
    public final String modelName;
    @Nullable
    public final String groupName;
    @NotNull
    public final String modelVersion;
    @NotNull
    public final String modelPath;
    @Nullable
    public final String evolutionPath;
    @NotNull
    public final String trainPath;
    @Nullable
    public final String engine;
    /**
     * This single shared instance is created when the class loads. Companion defines only
     * constructors, so it offers no factory or lookup methods.
     */
    @NotNull
    public static final ModelInfo2.Companion Companion = new ModelInfo2.Companion((DefaultConstructorMarker)null);

    @NotNull
    public final String getTrainPath() {
        return this.trainPath;
    }

    @NotNull
    public final String getModelPath() {
        return this.modelPath;
    }


    @NotNull
    public final String getModelVersion() {
        return this.modelVersion;
    }

    @Nullable
    public final String getGroupName() {
        return this.groupName;
    }

    @Nullable
    public final String getModelName() {
        return this.modelName;
    }

    @Nullable
    public final String getEvolutionPath() {
        return this.evolutionPath;
    }

    @Nullable
    public final String getEngine() {
        return this.engine;
    }

    /**
     * Parameters follow field order. Only modelVersion, modelPath and trainPath throw when null;
     * the other four may be null and are stored as given.
     */
    public ModelInfo2(@Nullable String modelName, @Nullable String groupName, @NotNull String modelVersion, @NotNull String modelPath, @Nullable String evolutionPath, @NotNull String trainPath, @Nullable String engine) {
        Intrinsics.checkParameterIsNotNull(modelVersion, "modelVersion");
        Intrinsics.checkParameterIsNotNull(modelPath, "modelPath");
        Intrinsics.checkParameterIsNotNull(trainPath, "trainPath");
        this.modelName = modelName;
        this.groupName = groupName;
        this.modelVersion = modelVersion;
        this.modelPath = modelPath;
        this.evolutionPath = evolutionPath;
        this.trainPath = trainPath;
        this.engine = engine;
    }


    @NotNull
    @Override
    public String toString() {
        // The text starts with "ModeInfo" rather than the class name, so searches in logs must use
        // that prefix. Null fields print as "null".
        return "ModeInfo(modelName=" + this.modelName + ", groupName=" + this.groupName + ", modelVersion=" + this.modelVersion + ", modelPath=" + this.modelPath + ", evolutionPath=" + this.evolutionPath + ", trainPath=" + this.trainPath + ", engine=" + this.engine + ")";
    }


    @Override
    public int hashCode() {
        // Fields are folded left to right: after each of the first six, result = (result +
        // h(field)) * 31, then the seventh is added. A null field adds 0, so field order changes
        // the result.
        String value = this.modelName;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.groupName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.modelVersion;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.modelPath;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.evolutionPath;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.trainPath;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.engine;
        // Worked case: with the four optional fields null and each required string hashing to 1,
        // the steps give 0, 0, 31, 992, 30752 and 953343, then adding 0 returns 953343. Larger
        // values wrap silently under int overflow.
        return result + (value != null ? value.hashCode() : 0);
    }


    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once. Otherwise other must be a ModelInfo2 whose
        // seven fields are pairwise equal, and null matches only null.
        if (this != other) {
            if (other instanceof ModelInfo2) {
                ModelInfo2 that = (ModelInfo2)other;
                if (Intrinsics.areEqual(this.modelName, that.modelName) && Intrinsics.areEqual(this.groupName, that.groupName) && Intrinsics.areEqual(this.modelVersion, that.modelVersion) && Intrinsics.areEqual(this.modelPath, that.modelPath) && Intrinsics.areEqual(this.evolutionPath, that.evolutionPath) && Intrinsics.areEqual(this.trainPath, that.trainPath) && Intrinsics.areEqual(this.engine, that.engine)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Holds no state. The marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {


        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
