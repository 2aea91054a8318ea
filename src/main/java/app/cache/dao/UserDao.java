/*
 * Declares the Room data-access contract for the user table: a lookup by user_id that yields at
 * most one row, and an insert that replaces conflicting rows, both as RxJava Maybe sources.
 */
package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Maybe;

import org.jetbrains.annotations.NotNull;

@Dao
public interface UserDao {

    @Query("select * from user where user_id = :userId limit 1")
    @NotNull
    Maybe<UserEntity> getUser(long userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    Maybe<Void> insertUser(@NotNull UserEntity entity);
}
