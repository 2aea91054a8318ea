/*
 * Describes a remote resource by type, unique key, name, file name and optional version, and maps
 * it onto a local directory path. buildIdentifier builds a relative path from those parts,
 * buildKey puts the file root from PathsKt.getPtyFileRoot in front of it, and ensureRecorded
 * creates that directory when it is absent. Two resources are equal when their unique keys match,
 * whatever their other fields. The companion's serializer picks among four registered subclasses
 * through a sealed-class serializer.
 */
package com.bytedance.teldalix.bean;

import app.datapackage.ModuleType;
import app.paths.PathsKt;

import kotlin.jvm.JvmStatic;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.SerializationConstructorMarker;

import multiplatform.io.file.system.api.FileSystem;

@Serializable
public abstract class AbsRemoteResource {
    public static final Companion Companion = new Companion(null);

    /**
     * Creates a directory at the full buildKey path only when nothing exists there yet, so
     * repeated calls do nothing after the first succeeds.
     */
    public final void ensureRecorded() {
        if (!FileSystem.INSTANCE.exists(buildKey())) {
            FileSystem.INSTANCE.createDirs(buildKey(), true);
        }
    }

    @NotNull
    public abstract ModuleType getResourceType();

    @NotNull
    public abstract String getUniqueKey();

    @NotNull
    public abstract String getName();

    @NotNull
    public abstract String getFileName();

    @Nullable
    public abstract String getVersion();

    // Relative path: separator, type, optional version part, file name
    @NotNull
    public String buildIdentifier() {
        String prefix = FileSystem.INSTANCE.getSeparator() + getResourceType().toString() + FileSystem.INSTANCE.getSeparator();
        // Example: with separator "/", a type whose toString gives "MODEL", version "2" and file
        // "a.bin", the result is "/MODEL/2/a.bin"; with a null version it is "/MODEL/a.bin".
        return (getVersion() != null ? prefix + getVersion() + FileSystem.INSTANCE.getSeparator() : prefix) + getFileName();
    }

    @NotNull
    public final String buildKey() {
        // Subclasses can override buildIdentifier but not this method, so the root prefix is
        // always applied.
        return PathsKt.getPtyFileRoot(FileSystem.INSTANCE) + buildIdentifier();
    }

    public final boolean isNotModel() {
        return getResourceType() != ModuleType.MODEL;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only the unique key is compared, so instances of two different subclasses with the same
        // key are equal.
        return obj instanceof AbsRemoteResource && Intrinsics.areEqual(getUniqueKey(), ((AbsRemoteResource) obj).getUniqueKey());
    }

    @Override
    public int hashCode() {
        // Hashes the same key equals compares, which keeps equal resources in the same hash
        // bucket; getUniqueKey must not return null here.
        return getUniqueKey().hashCode();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<AbsRemoteResource> serializer() {
            // The class array and the serializer array are matched by position, so both must list
            // subclasses in the same order; a subclass that is not listed here is not handled by
            // this serializer.
            return new SealedClassSerializer<AbsRemoteResource>("com.bytedance.teldalix.bean.AbsRemoteResource", Reflection.getOrCreateKotlinClass(AbsRemoteResource.class), new KClass[]{Reflection.getOrCreateKotlinClass(JSRemoteResource.class), Reflection.getOrCreateKotlinClass(PyRemoteResource.class), Reflection.getOrCreateKotlinClass(MinPyRemoveResource.class), Reflection.getOrCreateKotlinClass(SimpleRemoteResource.class)}, new KSerializer[]{JSRemoteResource.$serializer.INSTANCE, PyRemoteResource.$serializer.INSTANCE, MinPyRemoveResource.$serializer.INSTANCE, SimpleRemoteResource.$serializer.INSTANCE});
        }
    }

    public AbsRemoteResource() {
    }

    public AbsRemoteResource(DefaultConstructorMarker marker) {
        this();
    }

    // The base class has no serialized fields of its own
    @JvmStatic
    public static final void writeSelf(@NotNull AbsRemoteResource self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
    }

    /**
     * Called on deserialization; the base class has no fields, so the seen mask is ignored.
     */
    public AbsRemoteResource(int seen, @Nullable SerializationConstructorMarker marker) {
    }
}
