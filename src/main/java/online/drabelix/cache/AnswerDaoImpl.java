/*
 * Maps AnswerListEntity fields onto SQL parameters for the online_drabelix table. The insert and
 * update binders fill the thirteen columns in one order, auto_id first, turning null wrappers into
 * SQL NULL and Booleans into 1 or 0. The update binder binds auto_id a second time as parameter 14
 * for its WHERE clause, while the delete binder fills only auto_id. The three shared statements
 * carry only SQL text, so this class binds none of their placeholders.
 */
package online.drabelix.cache;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Builds, for the given database, the insert, delete and update adapters and three shared
 * statements on online_drabelix.
 */
public final class AnswerDaoImpl implements AnswerDao {

    /**
     * Each adapter and statement is handed the same roomDatabase, so all of them run against that
     * one database.
     */
    public AnswerDaoImpl(RoomDatabase roomDatabase) {
        super();
        // Parameter positions 1 to 13 in bind must line up with the column list in createQuery;
        // adding or reordering a column means changing both together.
        new EntityInsertionAdapter<AnswerListEntity>(roomDatabase){
            @Override
            public void bind(SupportSQLiteStatement statement, AnswerListEntity entity) {
                // autoId is a primitive int, so it is always bound as a number; the nullif(?, 0)
                // in the insert turns 0 into NULL, and SQLite then assigns a fresh key. For
                // example, an entity from the no-argument constructor has autoId 0 and receives a
                // generated key on insert.
                statement.bindLong(1, entity.getAutoId());
                // Every nullable wrapper follows this pattern: SQL NULL when the field is null,
                // otherwise the unboxed value, which avoids a NullPointerException on unboxing.
                if (entity.getQuestionId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getQuestionId());
                }

                if (entity.getListTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getListTitle());
                }

                if (entity.getSubmitTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getSubmitTime());
                }

                if (entity.getAnswerTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getAnswerTime());
                }

                if (entity.getAnswerType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getAnswerType());
                }

                if (entity.getQuestionStatus() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getQuestionStatus());
                }

                if (entity.getQuestionImgUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getQuestionImgUrl());
                }

                if (entity.getItemId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getItemId());
                }
                // SQLite has no boolean type, so hasRead is stored as 1 for true, 0 for false and
                // NULL when unset; for example, false binds 0 at position 10.
                Integer hasReadInt = null;
                if (entity.getHasRead() == null) {
                    hasReadInt = null;
                } else {
                    hasReadInt = entity.getHasRead() ? 1 : 0;
                }
                if (hasReadInt == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, hasReadInt);
                }

                if (entity.getListSubtitle() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getListSubtitle());
                }

                // showShare uses the same 1, 0 or NULL mapping at position 12; a
                // default-constructed entity has showShare true and binds 1.
                Integer showShareInt = null;
                if (entity.getShowShare() == null) {
                    showShareInt = null;
                } else {
                    showShareInt = entity.getShowShare() ? 1 : 0;
                }
                if (showShareInt == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, showShareInt);
                }

                if (entity.getAnswerBody() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAnswerBody());
                }

            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as an auto_id already present, fail
                // the statement instead of replacing the existing row.
                return "INSERT OR ABORT INTO `online_drabelix` (`auto_id`,`question_id`,`list_title`,`submit_time`,`answer_time`,`answer_type`,`question_status`,`question_img_url`,`item_id`,`has_read`,`list_subtitle`,`show_share`,`answer_body`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        // Deletes by key alone, so any two entities with the same autoId delete the same row
        // regardless of their other fields.
        new EntityDeletionOrUpdateAdapter<AnswerListEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, AnswerListEntity entity) {
                statement.bindLong(1, entity.getAutoId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `online_drabelix` WHERE `auto_id` = ?";
            }
        };

        // The binder repeats the insert's thirteen positions and then adds the key for the WHERE
        // clause.
        new EntityDeletionOrUpdateAdapter<AnswerListEntity>(roomDatabase){

            @Override
            public void bind(SupportSQLiteStatement statement, AnswerListEntity entity) {
                // auto_id is set to the same value the WHERE clause matches, so the key of the row
                // never changes through this update.
                statement.bindLong(1, entity.getAutoId());
                if (entity.getQuestionId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getQuestionId());
                }

                if (entity.getListTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getListTitle());
                }

                if (entity.getSubmitTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getSubmitTime());
                }

                if (entity.getAnswerTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getAnswerTime());
                }

                if (entity.getAnswerType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getAnswerType());
                }

                if (entity.getQuestionStatus() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getQuestionStatus());
                }

                if (entity.getQuestionImgUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getQuestionImgUrl());
                }

                if (entity.getItemId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getItemId());
                }
                Integer hasReadInt = null;
                if (entity.getHasRead() == null) {
                    hasReadInt = null;
                } else {
                    hasReadInt = entity.getHasRead() ? 1 : 0;
                }
                if (hasReadInt == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, hasReadInt);
                }

                if (entity.getListSubtitle() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getListSubtitle());
                }

                Integer showShareInt = null;
                if (entity.getShowShare() == null) {
                    showShareInt = null;
                } else {
                    showShareInt = entity.getShowShare() ? 1 : 0;
                }
                if (showShareInt == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, showShareInt);
                }

                if (entity.getAnswerBody() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAnswerBody());
                }

                // Position 14 fills the WHERE auto_id placeholder; if it were left out that
                // parameter would stay NULL in SQLite and no row would match.
                statement.bindLong(14, entity.getAutoId());
            }

            @Override
            public String createQuery() {
                // OR ABORT stops the update on a constraint conflict rather than overwriting
                // another row.
                return "UPDATE OR ABORT `online_drabelix` SET `auto_id` = ?,`question_id` = ?,`list_title` = ?,`submit_time` = ?,`answer_time` = ?,`answer_type` = ?,`question_status` = ?,`question_img_url` = ?,`item_id` = ?,`has_read` = ?,`list_subtitle` = ?,`show_share` = ?,`answer_body` = ? WHERE `auto_id` = ?";
            }

        };

        new SharedSQLiteStatement(roomDatabase){

            @Override
            public String createQuery() {
                // Parameter 1 is the new status and parameter 2 the question id; every row with
                // that question_id is changed, not just one.
                return "UPDATE online_drabelix SET question_status = ? WHERE question_id =?";
            }
        };

        new SharedSQLiteStatement(roomDatabase){

            @Override
            public String createQuery() {
                // Removes every row for one question_id, however many there are.
                return "DELETE FROM online_drabelix WHERE question_id = ?";
            }
        };

        new SharedSQLiteStatement(roomDatabase){

            @Override
            public String createQuery() {
                // Has no WHERE clause or parameters, so it empties the whole table.
                return "DELETE FROM online_drabelix";
            }
        };

    }
}
