/*
 * Room row that maps a book id to a BookEntity, stored in one text column through
 * BookEntityConverter. Equality and hashing use both fields and rely on BookEntity's own equals
 * and hashCode for the payload.
 */
package app.exercise.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.fenrozo.commonbusiness.database.library.BookEntity;

import app.database.converters.BookEntityConverter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * book_id alone is the primary key, so replace-on-insert keeps one row per book.
 */
@Entity(primaryKeys = {"book_id"})
@TypeConverters({BookEntityConverter.class})
public final class TextBookEntity {

    @ColumnInfo(name = "book_id")
    public long bookId;
    // The field is nullable, and when the converter returns null the DAO stores SQL NULL.
    @ColumnInfo(name = "book_entity")
    @Nullable
    public BookEntity bookEntity;

    /*******************************************************↓get↓*****************************************************************/
    @Nullable
    public final BookEntity getBookEntity() {
        return bookEntity;
    }

    public final long getBookId() {
        return bookId;
    }

    /*******************************************************↑get↑*****************************************************************/
    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof TextBookEntity) {
                TextBookEntity an = (TextBookEntity) o;
                // Two null books count as equal; otherwise the result is whatever
                // BookEntity.equals decides.
                if (this.bookId == an.bookId && Intrinsics.areEqual(this.bookEntity, an.bookEntity)) {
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
        int result = Long.hashCode(this.bookId);
        // A null book adds 0. For example, bookId 2 with no book hashes to 2 * 31 = 62.
        result = result * 31 + (this.bookEntity != null ? this.bookEntity.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "TextBookEntity(bookId=" + this.bookId + ", bookEntity=" + this.bookEntity + ")";
    }
}
