/*
 * Room data-access interface for bookmarks that declares no methods.
 */
package bookmark.dao;

import androidx.room.Dao;

@Dao
public interface BookmarkDao {
}
