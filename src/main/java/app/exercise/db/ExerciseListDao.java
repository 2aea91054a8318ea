/*
 * Declares a Room data access interface for exercise data, with no query methods.
 */
package app.exercise.db;

import androidx.room.Dao;

@Dao
public interface ExerciseListDao {
}
