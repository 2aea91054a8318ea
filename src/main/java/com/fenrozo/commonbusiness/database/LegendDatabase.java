/*
 * Declares the Room database for this package: it lists eleven entity classes whose tables Room
 * creates, and exposes ten abstract DAO accessors that Room implements in a generated subclass.
 * Callers get an instance through Room's builder and reach each table only through these
 * accessors.
 */
package com.fenrozo.commonbusiness.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import online.drabelix.cache.AnswerDao;
import online.drabelix.cache.AnswerListEntity;
import bookmark.dao.BookmarkDao;
import app.exercise.db.ExerciseListDao;
import app.exercise.db.ExerciseListEntity;
import app.exercise.db.TextBookEntity;
import app.database.history.AiSolutionDao;
import app.database.history.SolutionDao;
import app.database.history.WatchHistoryDao;
import app.msgcenter.db.MsgCenterDao;
import app.msgcenter.db.MsgListEntity;
import app.database.pdf.PdfDao;
import app.database.solutionitem.SolutionItemDao;
import app.cache.dao.UserDao;
import app.cache.dao.UserEntity;
import com.fenrozo.commonbusiness.database.bookmark.BookmarkItemEntity;
import com.fenrozo.commonbusiness.database.document.PdfEntity;
import com.fenrozo.commonbusiness.database.entity.SolutionItemEntity;
import com.fenrozo.commonbusiness.database.history.AiSolutionEntity;
import com.fenrozo.commonbusiness.database.history.SolutionEntity;
import com.fenrozo.commonbusiness.database.history.WatchHistoryEntity;

import org.jetbrains.annotations.NotNull;

/**
 * When the database opens, Room checks the stored schema against these entities at version 9, so
 * adding an entity or changing a column here without raising the version makes that check fail.
 * SolutionItemEntity, AiSolutionEntity and PdfEntity get tables of their own, even though
 * BookmarkItemEntity only holds them as ignored fields.
 */
@Database(entities = {SolutionEntity.class, UserEntity.class, SolutionItemEntity.class,
                      WatchHistoryEntity.class, MsgListEntity.class, BookmarkItemEntity.class,
                      ExerciseListEntity.class, AnswerListEntity.class, TextBookEntity.class,
                      AiSolutionEntity.class,PdfEntity.class}, version = 9)
public abstract class LegendDatabase extends RoomDatabase {

	@NotNull
	public abstract SolutionDao solutionDao();
	@NotNull
	public abstract UserDao examRecordDao();
	@NotNull
	public abstract SolutionItemDao solutionItemDao();
	@NotNull
	public abstract WatchHistoryDao solutionSyncDao();
	@NotNull
	public abstract MsgCenterDao msgCenterDao();
	@NotNull
	public abstract BookmarkDao bookmarkDao();
	@NotNull
	public abstract ExerciseListDao exerciseListDao();
	@NotNull
	public abstract AnswerDao answerDao();
	@NotNull
	public abstract AiSolutionDao aiSolutionDao();
	@NotNull
	public abstract PdfDao pdfDao();
}
