/*
 * Implements the empty exercise DAO for Room. The constructor builds two upsert statements and one
 * clear statement against the given database. Each upsert adapter binds the entity's key as a long
 * and its converted payload as text.
 */
package app.exercise.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.converters.BookEntityConverter;
import app.database.converters.LongListConverter;

public final class ExerciseListDaoImpl implements ExerciseListDao {

    /**
     * The anonymous adapters reach both converters through ExerciseListDaoImpl.this, with one
     * instance of each per DAO.
     */
    public final BookEntityConverter _bookEntityConverter = new BookEntityConverter();
    public final LongListConverter _longListConverter = new LongListConverter();

    public ExerciseListDaoImpl(RoomDatabase __db) {
        // The statements are built against the database but not kept
        new EntityInsertionAdapter<ExerciseListEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ExerciseListEntity value) {
                statement.bindLong(1, value.getCatalogId());
                String itemList = ExerciseListDaoImpl.this._longListConverter.longListToString(value.getItemList());
                // A null from the converter is bound as SQL NULL instead of being passed to
                // bindString.
                if (itemList == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, itemList);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a second insert with the same catalog_id overwrite the existing
                // row rather than fail.
                return "INSERT OR REPLACE INTO `ExerciseListEntity` (`catalog_id`,`item_list`) VALUES (?,?)";
            }
        };
        new EntityInsertionAdapter<TextBookEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, TextBookEntity value) {
                statement.bindLong(1, value.getBookId());
                // This applies the same null-to-NULL rule as the exercise list adapter, to the
                // converted book.
                String bookEntity = ExerciseListDaoImpl.this._bookEntityConverter.bookEntityToString(value.getBookEntity());
                if (bookEntity == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bookEntity);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TextBookEntity` (`book_id`,`book_entity`) VALUES (?,?)";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // It takes no parameters and removes every ExerciseListEntity row, leaving
                // TextBookEntity rows untouched.
                return "DELETE FROM ExerciseListEntity";
            }
        };
    }
}
