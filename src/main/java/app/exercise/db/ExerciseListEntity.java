/*
 * Room row that maps one catalog id to a list of long ids, kept in a single text column through
 * LongListConverter. Equality and hashing use both fields, so rows with the same id and equal
 * lists compare equal.
 */
package app.exercise.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.util.List;

import app.database.converters.LongListConverter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * catalog_id alone is the primary key, so the DAO's replace-on-insert keeps one row per catalog.
 */
@Entity(primaryKeys = {"catalog_id"})
@TypeConverters({LongListConverter.class})
public final class ExerciseListEntity {

    @ColumnInfo(name = "catalog_id")
    public long catalogId;
    @ColumnInfo(name = "item_list")
    @Nullable
    public List<Long> itemList;

    /*******************************************************↓get↓*****************************************************************/
    public final long getCatalogId() {
        return catalogId;
    }

    @Nullable
    public final List<Long> getItemList() {
        return itemList;
    }

    /*******************************************************↑get↑*****************************************************************/
    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof ExerciseListEntity) {
                ExerciseListEntity an = (ExerciseListEntity) o;
                // areEqual counts two null lists as equal and otherwise uses List.equals, which
                // compares the elements in order.
                if (this.catalogId == an.catalogId && Intrinsics.areEqual(this.itemList, an.itemList)) {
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
        int result = Long.hashCode(this.catalogId);
        // A null list adds 0. For example, catalogId 5 with a null list hashes to 5 * 31 = 155.
        result = result * 31 + (this.itemList != null ? this.itemList.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "ExerciseListEntity(catalogId=" + this.catalogId + ", itemList=" + this.itemList + ")";
    }
}
