/*
 * Carries one answer-list row between Room and the rest of the app. AnswerDaoImpl reads it only
 * through the getters, binding each field to a fixed SQL parameter position, while the public
 * fields and the full constructor let Room and callers fill it directly. The no-argument
 * constructor supplies non-null defaults for every field, and equals and hashCode compare by
 * value, so two entities with the same data match. It implements Serializable.
 */
package online.drabelix.cache;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room entity for the online_drabelix table. Every column but auto_id is nullable, and equals,
 * hashCode and toString cover all thirteen fields.
 */
@Entity(tableName = "online_drabelix")
@TypeConverters({AnswerTypeConverters.class})
public final class AnswerListEntity implements Serializable {
    // Zero stands for "not yet assigned": the insert statement turns 0 into NULL so that SQLite
    // generates the key.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "auto_id")
    public int autoId;

    // The shared status-update and delete statements in AnswerDaoImpl select rows by this column,
    // so it is the grouping key for one question's answers.
    @ColumnInfo(name = "question_id")
    @Nullable
    public Long questionId;

    @ColumnInfo(name = "list_title")
    @Nullable
    public String listTitle;

    @ColumnInfo(name = "submit_time")
    @Nullable
    public Long submitTime;

    @ColumnInfo(name = "answer_time")
    @Nullable
    public Long answerTime;

    @ColumnInfo(name = "answer_type")
    @Nullable
    public Integer answerType;

    // Besides the per-entity update, the shared UPDATE statement rewrites this column for every
    // row of a question_id.
    @ColumnInfo(name = "question_status")
    @Nullable
    public Integer questionStatus;

    @ColumnInfo(name = "question_img_url")
    @Nullable
    public String questionImgUrl;

    @ColumnInfo(name = "item_id")
    @Nullable
    public Long itemId;

    // Stored as 1, 0 or NULL by the binders, since the column holds an integer.
    @ColumnInfo(name = "has_read")
    @Nullable
    public Boolean hasRead;

    @ColumnInfo(name = "list_subtitle")
    @Nullable
    public String listSubtitle;

    // Stored as 1, 0 or NULL like hasRead; it defaults to true in the no-argument constructor.
    @ColumnInfo(name = "show_share")
    @Nullable
    public Boolean showShare;

    @ColumnInfo(name = "answer_body")
    @Nullable
    public String answerBody;

    // Assigns each argument as given, with no validation, so null is accepted for every wrapper
    // field.
    public AnswerListEntity(int autoId,
                            @Nullable Long questionId,
                            @Nullable String listTitle,
                            @Nullable Long submitTime,
                            @Nullable Long answerTime,
                            @Nullable Integer answerType,
                            @Nullable Integer questionStatus,
                            @Nullable String questionImgUrl,
                            @Nullable Long itemId,
                            @Nullable Boolean hasRead,
                            @Nullable String listSubtitle,
                            @Nullable Boolean showShare,
                            @Nullable String answerBody) {
        this.autoId = autoId;
        this.questionId = questionId;
        this.listTitle = listTitle;
        this.submitTime = submitTime;
        this.answerTime = answerTime;
        this.answerType = answerType;
        this.questionStatus = questionStatus;
        this.questionImgUrl = questionImgUrl;
        this.itemId = itemId;
        this.hasRead = hasRead;
        this.listSubtitle = listSubtitle;
        this.showShare = showShare;
        this.answerBody = answerBody;
    }

    public AnswerListEntity() {
        // autoId 0 lets the insert generate a key, and every other field gets a non-null value (0,
        // 0L, an empty string, hasRead false, showShare true), so a default entity binds no NULLs.
        this(0, 0L, "", 0L, 0L, 0, 0, "", 0L, false, "", true, "");
    }

    @Nullable
    public final String getAnswerBody() {
        return this.answerBody;
    }

    @Nullable
    public final Long getAnswerTime() {
        return this.answerTime;
    }

    @Nullable
    public final Integer getAnswerType() {
        return this.answerType;
    }

    @Nullable
    public final Boolean getHasRead() {
        return this.hasRead;
    }

    // Returns a primitive, which is why the binders call bindLong on it without a null check.
    public final int getAutoId() {
        return this.autoId;
    }

    @Nullable
    public final Long getItemId() {
        return this.itemId;
    }

    @Nullable
    public final String getListSubtitle() {
        return this.listSubtitle;
    }

    @Nullable
    public final String getListTitle() {
        return this.listTitle;
    }

    @Nullable
    public final Long getQuestionId() {
        return this.questionId;
    }

    @Nullable
    public final String getQuestionImgUrl() {
        return this.questionImgUrl;
    }

    @Nullable
    public final Integer getQuestionStatus() {
        return this.questionStatus;
    }

    @Nullable
    public final Boolean getShowShare() {
        return this.showShare;
    }

    @Nullable
    public final Long getSubmitTime() {
        return this.submitTime;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Checks identity first, then type, then all thirteen fields; Intrinsics.areEqual treats
        // two nulls as equal. For example, two entities built with the no-argument constructor are
        // equal.
        if (this != other) {
            if (other instanceof AnswerListEntity) {
                AnswerListEntity that = (AnswerListEntity) other;
                if (this.autoId == that.autoId
                        && Intrinsics.areEqual(this.questionId, that.questionId)
                        && Intrinsics.areEqual(this.listTitle, that.listTitle)
                        && Intrinsics.areEqual(this.submitTime, that.submitTime)
                        && Intrinsics.areEqual(this.answerTime, that.answerTime)
                        && Intrinsics.areEqual(this.answerType, that.answerType)
                        && Intrinsics.areEqual(this.questionStatus, that.questionStatus)
                        && Intrinsics.areEqual(this.questionImgUrl, that.questionImgUrl)
                        && Intrinsics.areEqual(this.itemId, that.itemId)
                        && Intrinsics.areEqual(this.hasRead, that.hasRead)
                        && Intrinsics.areEqual(this.listSubtitle, that.listSubtitle)
                        && Intrinsics.areEqual(this.showShare, that.showShare)
                        && Intrinsics.areEqual(this.answerBody, that.answerBody)) {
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
        // Uses the usual result = 31 * result + fieldHash chain over the same fields and order as
        // equals, with 0 for a null field. For autoId 1 and every other field null, the result is
        // 31 to the 12th power wrapped to int. Any field added to equals must also be added here.
        int result = Integer.hashCode(this.autoId);
        result *= 31;
        Long longField = this.questionId;
        int scaled;
        int fieldHash;
        if (longField != null) {
            fieldHash = longField.hashCode();
        } else {
            fieldHash = 0;
        }

        result += fieldHash;
        scaled = result * 31;
        String stringField = this.listTitle;
        if (stringField != null) {
            fieldHash = stringField.hashCode();
        } else {
            fieldHash = 0;
        }

        result = scaled + fieldHash;
        scaled = result * 31;
        longField = this.submitTime;
        if (longField != null) {
            fieldHash = longField.hashCode();
        } else {
            fieldHash = 0;
        }

        result = scaled + fieldHash;
        scaled = result * 31;
        longField = this.answerTime;
        if (longField != null) {
            fieldHash = longField.hashCode();
        } else {
            fieldHash = 0;
        }

        result = scaled + fieldHash;
        scaled = result * 31;
        Integer intField = this.answerType;
        if (intField != null) {
            fieldHash = intField.hashCode();
        } else {
            fieldHash = 0;
        }

        result = scaled + fieldHash;
        scaled = result * 31;
        intField = this.questionStatus;
        if (intField != null) {
            fieldHash = intField.hashCode();
        } else {
            fieldHash = 0;
        }

        result = scaled + fieldHash;
        scaled = result * 31;
        stringField = this.questionImgUrl;
        if (stringField != null) {
            fieldHash = stringField.hashCode();
        } else {
            fieldHash = 0;
        }

        result = scaled + fieldHash;
        scaled = result * 31;
        longField = this.itemId;
        if (longField != null) {
            fieldHash = longField.hashCode();
        } else {
            fieldHash = 0;
        }

        result = scaled + fieldHash;
        scaled = result * 31;
        Boolean boolField = this.hasRead;
        if (boolField != null) {
            fieldHash = boolField.hashCode();
        } else {
            fieldHash = 0;
        }

        result = scaled + fieldHash;
        scaled = result * 31;
        stringField = this.listSubtitle;
        if (stringField != null) {
            fieldHash = stringField.hashCode();
        } else {
            fieldHash = 0;
        }

        result = scaled + fieldHash;
        scaled = result * 31;
        boolField = this.showShare;
        if (boolField != null) {
            fieldHash = boolField.hashCode();
        } else {
            fieldHash = 0;
        }

        result = scaled + fieldHash;
        scaled = result * 31;
        stringField = this.answerBody;
        if (stringField != null) {
            fieldHash = stringField.hashCode();
        } else {
            fieldHash = 0;
        }

        return scaled + fieldHash;
    }

    @Override
    @NotNull
    public String toString() {
        // The labels differ from the field names (id for autoId, listSubTitle for listSubtitle,
        // answerContent for answerBody), which matters when searching this output.
        return "AnswerListEntity(id=" + this.autoId + ", questionId=" + this.questionId + ", listTitle=" + this.listTitle + ", submitTime=" + this.submitTime + ", answerTime=" + this.answerTime + ", answerType=" + this.answerType + ", questionStatus=" + this.questionStatus + ", questionImgUrl=" + this.questionImgUrl + ", itemId=" + this.itemId + ", hasRead=" + this.hasRead + ", listSubTitle=" + this.listSubtitle + ", showShare=" + this.showShare + ", answerContent=" + this.answerBody + ")";
    }

}
