/*
 * Persists installed packages on disk and records completed migrations in SharedPreferences. An
 * index file at the package version info path holds a JSON list of Business entries, each a name
 * and a version. Each package's serialized form is stored in its own _package_.dat. writePackage
 * rewrites the index and then the package file, and loadPackage reads a package back.
 * removeBusiness rewrites the index without an entry and deletes that entry's directory.
 * Unparseable data is deleted and reported, so a corrupt index or package file yields an empty or
 * missing result instead of an exception.
 */
package teldalix.packagemanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.teldalix.bean.PTYPackage;
import com.bytedance.teldalix.manager.Business;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.storage2.PreferenceUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import k.i.core.ConfigHolder;
import k.i.core.ContextHolder;
import app.log.Logger2;

import app.monitor.ParseErrorMonitor;
import app.monitor.ParseType;

import app.paths.PathsKt;
import app.paths.PackagePathKt;

import multiplatform.io.file.system.api.CharsetNames;
import multiplatform.io.file.system.api.FileSystem;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.builtins.CollectionSerializersKt;

public final class PackageStore {
    public static final Companion Companion = new Companion(null);
    /**
     * Null when ContextHolder had no Context at construction. Every read then sees no flag and
     * every write is skipped, so the migrations run again on each call.
     */
    public final SharedPreferences prefs;

    public PackageStore() {
        Context context = ContextHolder.instance.getContext();
        this.prefs = context != null ? PreferenceUtils.getSharedPreferences(context, "pty-kmp-sp-store", Context.MODE_PRIVATE) : null;
    }

    public final List<Business> readBusinesses(String path) {
        if (!FileSystem.INSTANCE.exists(path)) {
            // A missing index means no stored packages, not an error.
            return CollectionsKt.emptyList();
        }
        String readText = FileSystem.INSTANCE.readText(path, CharsetNames.Utf8);
        try {
            return (List) ConfigHolder.instance.getConfig().parse((DeserializationStrategy) CollectionSerializersKt.ListSerializer(Business.Companion.serializer()), readText);
        } catch (Exception e) {
            // Unreadable index: drop the file and report the content.
            FileSystem.INSTANCE.deleteFile(path);
            ParseErrorMonitor parseErrorMonitor = ParseErrorMonitor.INSTANCE;
            parseErrorMonitor.reportParseError(ParseType.PARSE_LOCAL.getValue(), "PFRH", readText);
            Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
            // The index file has already been deleted, so the next read also starts from an empty
            // list.
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Does nothing when prefs is null. apply() commits the edit asynchronously, so the flag may
     * not be on disk yet when this returns.
     */
    public final void putPreference(String key, String value) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor putString = edit.putString(key, value);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    public final boolean migrateToFileDir() {
        SharedPreferences sharedPreferences = this.prefs;
        // Only the stored value "1" counts as done. A missing value or a "0" left by an earlier
        // failure runs the migration again.
        if (Intrinsics.areEqual(sharedPreferences != null ? sharedPreferences.getString("has_migrate_to_file_dir", "") : null, "1")) {
            return true;
        }
        // An absent cache root leaves nothing to migrate, so the step is marked done.
        if (!FileSystem.INSTANCE.exists(PathsKt.getPtyCacheRoot(FileSystem.INSTANCE))) {
            putPreference("has_migrate_to_file_dir", "1");
            return true;
        } else if (FileSystem.INSTANCE.deleteFile(PathsKt.getPtyCacheRoot(FileSystem.INSTANCE))) {
            Logger2.INSTANCE.log("PFRH", "deleteCacheDir success");
            putPreference("has_migrate_to_file_dir", "1");
            return true;
        } else {
            // "0" is stored so the next call retries the delete.
            putPreference("has_migrate_to_file_dir", "0");
            Logger2.INSTANCE.log("PFRH", "deleteCacheDir failed");
            return false;
        }
    }

    public final boolean migrateToVersion1() {
        SharedPreferences sharedPreferences = this.prefs;
        if (Intrinsics.areEqual(sharedPreferences != null ? sharedPreferences.getString("has_migrate_to_1_0", "") : null, "1")) {
            return true;
        }
        // This deletes the whole file root, which holds the Package folders and the model
        // directory built from the same root.
        if (!FileSystem.INSTANCE.exists(PathsKt.getPtyFileRoot(FileSystem.INSTANCE))) {
            putPreference("has_migrate_to_1_0", "1");
            return true;
        } else if (FileSystem.INSTANCE.deleteFile(PathsKt.getPtyFileRoot(FileSystem.INSTANCE))) {
            Logger2.INSTANCE.log("PFRH", "migrate_to_1_0 success");
            putPreference("has_migrate_to_1_0", "1");
            return true;
        } else {
            Logger2.INSTANCE.log("PFRH", "migrate_to_1_0 failed");
            putPreference("has_migrate_to_1_0", "0");
            return false;
        }
    }

    public final boolean runMigrations() {
        // The && short-circuits: the cache-dir migration is attempted only after the version-1
        // migration has succeeded, and the result is true only when both are done.
        return migrateToVersion1() && migrateToFileDir();
    }

    public final void removePackage(@NotNull PTYPackage ptyPackage) {
        Intrinsics.checkParameterIsNotNull(ptyPackage, "ptyPackage");
        // The entry is matched by both name and version, so other stored versions of the same
        // business are kept.
        removeBusiness(new Business(ptyPackage.getBusinessName(), ptyPackage.getVersion()));
    }

    public final void removeBusiness(@NotNull Business business) {
        Intrinsics.checkParameterIsNotNull(business, "business");
        // If the index is corrupt, this read deletes it and returns an empty list, and an empty
        // list is then written back.
        Iterable<Business> businesses = getBusinesses();
        Collection arrayList = new ArrayList();
        for (Business stored : businesses) {
            boolean matches = true;
            // An entry is dropped only when both name and version equal the target. Every
            // duplicate of it goes, and everything else is kept in order.
            if (!(Intrinsics.areEqual(stored.getBusinessName(), business.getBusinessName()) && Intrinsics.areEqual(stored.getVersion(), business.getVersion()))) {
                matches = false;
            }
            if (!matches) {
                arrayList.add(stored);
            }
        }
        String encoded = ConfigHolder.instance.getConfig().stringify(CollectionSerializersKt.ListSerializer(Business.Companion.serializer()), (List<Business>) arrayList);
        FileSystem fileSystem = FileSystem.INSTANCE;
        fileSystem.writeFile(PathsKt.getPackageVersionInfoPath(fileSystem), encoded, false, CharsetNames.Utf8);
        // The directory comes from Business and is deleted even if no index entry matched.
        FileSystem.INSTANCE.deleteFile(business.getPackageDir());
    }

    @Nullable
    public final PTYPackage loadPackage(@NotNull Business business) {
        Intrinsics.checkParameterIsNotNull(business, "business");
        // A missing package file yields null and leaves the index as it is.
        if (!FileSystem.INSTANCE.exists(business.getPackageFilePath())) {
            return null;
        }
        String readText = FileSystem.INSTANCE.readText(business.getPackageFilePath(), CharsetNames.Utf8);
        try {
            return (PTYPackage) ConfigHolder.instance.getConfig().parse((DeserializationStrategy) PTYPackage.Companion.serializer(), readText);
        } catch (Exception e) {
            Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
            ParseErrorMonitor.INSTANCE.reportParseError(ParseType.PARSE_LOCAL.getValue(), "PFRH", readText);
            // A package that cannot be parsed is taken out of the index and its directory deleted,
            // so later loads skip it instead of failing again.
            removeBusiness(business);
            return null;
        }
    }

    public final boolean writePackage(@NotNull PTYPackage ptyPackage) {
        Intrinsics.checkParameterIsNotNull(ptyPackage, "ptyPackage");
        Iterable<Business> businesses = getBusinesses();
        ArrayList arrayList = new ArrayList();
        Business business = new Business(ptyPackage.getBusinessName(), ptyPackage.getVersion());
        // The new entry is placed first in the rewritten index.
        arrayList.add(business);
        // The new entry replaces any stored version of the same business.
        for (Business stored : businesses) {
            // Entries match by name only, so any stored version of the business is replaced. For
            // example, index [a 1.0, b 2.0] plus a 1.1 becomes [a 1.1, b 2.0]. The old version's
            // folder is not deleted here.
            if (!Intrinsics.areEqual(stored.getBusinessName(), business.getBusinessName())) {
                arrayList.add(stored);
            }
        }
        String encodedBusinesses = ConfigHolder.instance.getConfig().stringify(CollectionSerializersKt.ListSerializer(Business.Companion.serializer()), (List<Business>) arrayList);
        FileSystem fileSystem = FileSystem.INSTANCE;
        // A write count of 0 is treated as failure. The index is written before the package file,
        // so if a later step fails the index already lists the new version, and loadPackage
        // returns null for it until its file exists.
        if (fileSystem.writeFile(PathsKt.getPackageVersionInfoPath(fileSystem), encodedBusinesses, false, CharsetNames.Utf8) == 0L) {
            Logger2.INSTANCE.log("PFRH", "write " + encodedBusinesses + " to file failed!");
            return false;
        }
        // exists records whether the package folder is present or was just created; the file step
        // below depends on it.
        boolean exists = FileSystem.INSTANCE.exists(PackagePathKt.getFolderPath(ptyPackage));
        if (!exists) {
            try {
                exists = FileSystem.INSTANCE.createDirs(PackagePathKt.getFolderPath(ptyPackage), true);
            } catch (Exception e) {
                Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
                return false;
            }
        }
        // A missing package file is created empty first. If the folder could not be created, the
        // call fails here.
        if (!FileSystem.INSTANCE.exists(PackagePathKt.getPackageFilePath(ptyPackage))) {
            if (exists) {
                try {
                    FileSystem.INSTANCE.createFile(PackagePathKt.getPackageFilePath(ptyPackage));
                } catch (Exception e2) {
                    Logger2.logException$default(Logger2.INSTANCE, e2, null, null, 6, null);
                    return false;
                }
            } else {
                return false;
            }
        }
        String encodedPackage = ConfigHolder.instance.getConfig().stringify(PTYPackage.Companion.serializer(), ptyPackage);
        // The whole serialized package is written, and a count of 0 again counts as failure.
        if (FileSystem.INSTANCE.writeFile(PackagePathKt.getPackageFilePath(ptyPackage), encodedPackage, false, CharsetNames.Utf8) == 0L) {
            Logger2.INSTANCE.log("PFRH", "write " + encodedPackage + " to file failed!");
            return false;
        }
        return true;
    }

    @NotNull
    public final List<Business> getBusinesses() {
        return readBusinesses(PathsKt.getPackageVersionInfoPath(FileSystem.INSTANCE));
    }

    /**
     * Holds no members; the constructor that takes a DefaultConstructorMarker only delegates to
     * the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
