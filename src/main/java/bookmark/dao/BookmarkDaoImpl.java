/*
 * Builds, against the given Room database, one insertion adapter and two shared delete statements
 * for the BookmarkItemEntity table.
 */
package bookmark.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrozo.commonbusiness.database.bookmark.BookmarkItemEntity;

public final class BookmarkDaoImpl implements BookmarkDao {

   // The adapter and statements are built here but not kept.
   public BookmarkDaoImpl(RoomDatabase __db) {
      // INSERT OR REPLACE overwrites a row that conflicts on a key instead of failing.
      new EntityInsertionAdapter<BookmarkItemEntity>(__db) {
         public void bind(SupportSQLiteStatement statement, BookmarkItemEntity entity) {
            // Bind indexes 1 to 5 follow the column order in createQuery; reordering either side
            // puts values into the wrong columns.
            statement.bindLong(1, entity.getItemType());
            statement.bindLong(2, entity.getItemId());
            statement.bindLong(3, entity.getSourceType());
            statement.bindLong(4, entity.getSceneType());
            statement.bindLong(5, entity.getOrder());
         }

         public String createQuery() {
            return "INSERT OR REPLACE INTO `BookmarkItemEntity` (`item_type`,`item_id`,`source_type`,`scene_type`,`order`) VALUES (?,?,?,?,?)";
         }
      };
      // Deletes every row of the table.
      new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE FROM BookmarkItemEntity";
         }
      };
      new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // The first placeholder binds item_id and the second binds item_type.
            return "DELETE FROM BookmarkItemEntity WHERE (item_id = ? AND item_type = ? )  ";
         }
      };
   }
}
