package teldalix.packagemanager;

import java.util.List;

import app.datapackage.ModuleType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import multiplatform.io.file.system.api.FilePath;
import multiplatform.io.file.system.api.FileSystem;

import app.paths.PathsKt;

import app.log.Logger2;

public final class ModelDirManager {
    public static final ModelDirManager INSTANCE = new ModelDirManager();

    // Drops leftover temporary models and renames trained models to evolution models.
    public final void migrateTrainModels() {
        String modelDir = PathsKt.getPtyFileRoot(FileSystem.INSTANCE) + FileSystem.INSTANCE.getSeparator() + ModuleType.MODEL.toString();
        // Each path returned by the listing is treated as a model directory and is checked for the
        // fixed child names below.
        for (String modelPath : (List<String>) PackageManager2.listFilesRecursive$default(PackageManager2.instance, modelDir, 2, null, 4, null)) {
            String tempModelPath = modelPath + FileSystem.INSTANCE.getSeparator() + "train_model_tmp";
            // A failed delete is only logged, and the loop goes on to the rename for the same
            // directory.
            if (FileSystem.INSTANCE.exists(tempModelPath) && !FileSystem.INSTANCE.deleteFile(tempModelPath)) {
                Logger2.INSTANCE.log("DTT", "remove temp model failed!");
            }
            String trainModelPath = modelPath + FileSystem.INSTANCE.getSeparator() + "train_model";
            if (FileSystem.INSTANCE.exists(trainModelPath)) {
                String evolutionModelPath = modelPath + FileSystem.INSTANCE.getSeparator() + "evolution_model";
                // If the rename fails, only a log line is written; train_model stays in place, so
                // a later call tries again.
                if (FileSystem.INSTANCE.renameFile(new FilePath(trainModelPath), new FilePath(evolutionModelPath))) {
                    Logger2.INSTANCE.info("DTT", "Rename train model " + trainModelPath + " to evolution model " + evolutionModelPath + " success");
                } else {
                    Logger2.INSTANCE.log("DTT", "Rename train model " + trainModelPath + " to evolution model failed!");
                }
            }
        }
    }

    @NotNull
    public final String getTrainModelPath(@NotNull String modelDirPath) {
        Intrinsics.checkParameterIsNotNull(modelDirPath, "modelDirPath");
        // The path is returned whether or not it exists, unlike getEvolutionModelPath.
        return modelDirPath + FileSystem.INSTANCE.getSeparator() + "train_model";
    }

    @Nullable
    public final String getEvolutionModelPath(@NotNull String modelDirPath) {
        Intrinsics.checkParameterIsNotNull(modelDirPath, "modelDirPath");
        String evolutionModelPath = modelDirPath + FileSystem.INSTANCE.getSeparator() + "evolution_model";
        // A null result means no evolution model exists for this directory.
        if (FileSystem.INSTANCE.exists(evolutionModelPath)) {
            return evolutionModelPath;
        }
        return null;
    }
}
