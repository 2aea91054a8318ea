/*
 * Declares the Room database that holds PreloadEntity rows at schema version 2 and provides the
 * migration from version 1. The migration adds play_auth_token as a non-null text column
 * defaulting to empty, so existing version 1 rows remain valid. MIGRATION_1_2 must be registered
 * with the database builder, or Room will not upgrade a version 1 file.
 */
package com.edu.classroom.base.preload;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

import video.preload.PreloadEntity;
import video.preload.PreloadMarker;

import org.jetbrains.annotations.NotNull;

@Database(entities = {PreloadEntity.class}, version = 2)
public abstract class PreloadDatabase extends RoomDatabase implements PreloadMarker {
    /** Schema 1 -> 2, for the database builder's addMigrations. */
    public static final Migration MIGRATION_1_2;

    static {
        new Companion(null);
        // Schema 1 -> 2: adds the play_auth_token column
        MIGRATION_1_2 = new Migration(1, 2) {
            @Override
            public void migrate(@NotNull SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE tb_preload_playback  ADD COLUMN play_auth_token TEXT NOT NULL DEFAULT ''");
            }
        };
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
