/*
 * Models a nested textbook catalogue: booklist holds grades, each grade holds terms, and each term
 * holds TextbooksBean entries, while bookinfo carries a single entry of the same type.
 * TextbooksBean is the only part with behaviour: it treats two entries as equal when their book_id
 * values match, and it implements Parcelable by writing its 38 fields in a fixed order that its
 * Parcel constructor and readFromParcel must read back in exactly the same order. CREATOR connects
 * the Android Parcel machinery to that constructor.
 */
package com.velvalix.frame.jalvonia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class BookList {

    /**
     * A single TextbooksBean, separate from the entries nested inside booklist.
     */
    public TextbooksBean bookinfo;
    /**
     * errcode is an int here, while AuthBookList, DevAndBooks and EvaluateBean hold it as a
     * string.
     */
    public int errcode;
    public String errmsg;

    /**
     * Top of the grade, term, textbook nesting; null until assigned.
     */
    public List<GradeBean> booklist;

    /**
     * Static nested, so it can be created without a BookList instance; its grade field holds the
     * list of TermBean entries, while the grade's name is in gradename.
     */
    public static class GradeBean {
        public String gradename;

        public List<TermBean> grade;
    }

    /**
     * One term with its list of textbooks; neither this class nor GradeBean has accessors, so both
     * are used through their public fields.
     */
    public static class TermBean {
        public String term;

        public List<TextbooksBean> textbooks;
    }

    /**
     * Every field is public; some have a getter and setter, some a getter only, and several, such
     * as type, isHeader and the title fields, have no accessor and are read or written directly.
     */
    public static class TextbooksBean implements Parcelable {

        public boolean hasTest;

        public boolean is_practise;
        public boolean evaluation_support;
        public float heard_time;
        public int ex_pages;
        public String book_url;
        public boolean test_flag;
        public String download_url;
        public String type;
        public int time_consume_sum;
        public String modify_time;
        public int track_count;
        public int heard_num;
        public String book_name;
        public String icon_url;
        public String grade;
        public String book_id;
        public String version;
        public String term;
        public String subject_id;
        public int download_state;
        public String preview_url;
        public boolean isHeader;
        public int subState;
        public String powertime;
        public String titlePrefix;
        public int titlePages;
        public int titleOffset;
        public boolean catalog_version;
        public String catalog_url;
        /**
         * size is a double while size_hd is a String, so the two sizes need different handling
         * when compared or shown.
         */
        public double size;
        public int total_words;
        public String book_url_hd;
        public String download_url_hd;
        public String size_hd;
        public boolean isFree;
        public boolean invalid;
        /**
         * is_practice and is_practise are two separate boolean fields, each with its own accessor
         * pair and its own byte in the parcel.
         */
        public boolean is_practice;

        public boolean isHasTest() {
            return hasTest;
        }

        public void setHasTest(boolean hasTest) {
            this.hasTest = hasTest;
        }

        /**
         * Boolean getter with a get prefix rather than is, unlike isHasTest and the other boolean
         * getters.
         */
        public boolean getTest_flag() {
            return test_flag;
        }

        public void setTest_flag(boolean test_flag) {
            this.test_flag = test_flag;
        }

        public boolean isIs_practice() {
            return is_practice;
        }

        public void setIs_practice(boolean is_practice) {
            this.is_practice = is_practice;
        }

        public String getBook_url_hd() {
            return book_url_hd;
        }

        public void setBook_url_hd(String book_url_hd) {
            this.book_url_hd = book_url_hd;
        }

        public String getDownload_url_hd() {
            return download_url_hd;
        }

        public void setDownload_url_hd(String download_url_hd) {
            this.download_url_hd = download_url_hd;
        }

        public String getSize_hd() {
            return size_hd;
        }

        public void setSize_hd(String size_hd) {
            this.size_hd = size_hd;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setTrack_count(int track_count) {
            this.track_count = track_count;
        }

        public void setTime_consume_sum(int time_consume_sum) {
            this.time_consume_sum = time_consume_sum;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public int getTime_consume_sum() {
            return time_consume_sum;
        }

        public int getTrack_count() {
            return track_count;
        }

        public int getDownload_state() {
            return download_state;
        }

        public void setDownload_state(int download_state) {
            this.download_state = download_state;
        }

        public boolean isIs_practise() {
            return is_practise;
        }

        public void setIs_practise(boolean is_practise) {
            this.is_practise = is_practise;
        }

        public boolean isEvaluation_support() {
            return evaluation_support;
        }

        public float getHeard_time() {
            return heard_time;
        }

        public void setHeard_time(float heard_time) {
            this.heard_time = heard_time;
        }

        public int getEx_pages() {
            return ex_pages;
        }

        public void setEx_pages(int ex_pages) {
            this.ex_pages = ex_pages;
        }

        public String getBook_url() {
            return book_url;
        }


        /**
         * Named getDownload_urls but returns the single download_url field; setDownload_url is the
         * matching setter.
         */
        public String getDownload_urls() {
            return download_url;
        }

        public String getModify_time() {
            return modify_time;
        }


        public int getHeard_num() {
            return heard_num;
        }

        public void setHeard_num(int heard_num) {
            this.heard_num = heard_num;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getGrade() {
            return grade;
        }

        public String getBook_id() {
            return book_id;
        }

        public String getVersion() {
            return version;
        }

        public String getTerm() {
            return term;
        }



        public String getPreview_url() {
            return preview_url;
        }


        /**
         * Equality rests on book_id alone: two entries with the same id are equal even if every
         * other field differs, so sets and list lookups such as contains or remove treat them as
         * one book.
         */
        @Override
        public boolean equals(Object obj) {
            // Also rejects null, since null is never an instance; subclasses of TextbooksBean pass
            // this check.
            if (!(obj instanceof TextbooksBean)) {
                return false;
            }
            TextbooksBean bk = (TextbooksBean) obj;
            // Objects.equals lets a null book_id compare equal to another null book_id without
            // throwing.
            return Objects.equals(book_id, bk.book_id);
        }

        @Override
        public int hashCode() {
            // Hashes only book_id, keeping hashCode consistent with equals; a null id hashes to 0.
            return Objects.hashCode(book_id);
        }

        public int getSubState() {
            return subState;
        }

        public void setSubState(int subState) {
            this.subState = subState;
        }

        public String getPowertime() {
            return powertime;
        }

        public void setPowertime(String powertime) {
            this.powertime = powertime;
        }

        public String getCatalog_url() {
            return catalog_url;
        }

        public double getSize() {
            return size;
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument
         * constructor.
         */
        public TextbooksBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 since no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes all 38 fields; the order here is the wire format, so adding, removing or
            // moving a field needs the same change in readFromParcel and the Parcel constructor,
            // or every later read lands on the wrong bytes.
            dest.writeString(this.book_id);
            dest.writeString(this.book_name);
            dest.writeString(this.book_url);
            dest.writeString(this.catalog_url);
            dest.writeString(this.download_url);
            // Booleans go out as one byte, 1 for true and 0 for false, and are read back with !=
            // 0.
            dest.writeByte(this.evaluation_support ? (byte) 1 : (byte) 0);
            dest.writeString(this.grade);
            dest.writeString(this.icon_url);
            dest.writeString(this.modify_time);
            dest.writeString(this.preview_url);
            // The reader must use readDouble at this same position; a different read type would
            // misalign every value after it.
            dest.writeDouble(this.size);
            dest.writeString(this.term);
            dest.writeString(this.version);
            dest.writeByte(this.isHeader ? (byte) 1 : (byte) 0);
            dest.writeString(this.type);
            dest.writeInt(this.time_consume_sum);
            dest.writeInt(this.track_count);
            // Strings may be null; Parcel writes a marker for null so readString returns null
            // back.
            dest.writeString(this.powertime);
            dest.writeInt(this.download_state);
            dest.writeInt(this.heard_num);
            dest.writeFloat(this.heard_time);
            dest.writeInt(this.subState);
            dest.writeByte(this.test_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasTest ? (byte) 1 : (byte) 0);
            dest.writeByte(this.is_practise ? (byte) 1 : (byte) 0);
            dest.writeInt(this.ex_pages);
            dest.writeInt(this.titlePages);
            dest.writeString(this.titlePrefix);
            dest.writeInt(this.titleOffset);
            dest.writeString(this.subject_id);
            dest.writeInt(this.total_words);
            dest.writeString(this.book_url_hd);
            dest.writeString(this.download_url_hd);
            dest.writeString(this.size_hd);
            dest.writeByte(this.isFree ? (byte) 1 : (byte) 0);
            dest.writeByte(this.invalid ? (byte) 1 : (byte) 0);
            dest.writeByte(this.is_practice ? (byte) 1 : (byte) 0);
            dest.writeByte(this.catalog_version ? (byte) 1 : (byte) 0);
        }

        /**
         * Refills an existing instance from a Parcel with the same sequence as the Parcel
         * constructor; CREATOR does not call it, so both must be kept in step with writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.book_id = source.readString();
            this.book_name = source.readString();
            this.book_url = source.readString();
            this.catalog_url = source.readString();
            this.download_url = source.readString();
            this.evaluation_support = source.readByte() != 0;
            this.grade = source.readString();
            this.icon_url = source.readString();
            this.modify_time = source.readString();
            this.preview_url = source.readString();
            this.size = source.readDouble();
            this.term = source.readString();
            this.version = source.readString();
            this.isHeader = source.readByte() != 0;
            this.type = source.readString();
            this.time_consume_sum = source.readInt();
            this.track_count = source.readInt();
            this.powertime = source.readString();
            this.download_state = source.readInt();
            this.heard_num = source.readInt();
            this.heard_time = source.readFloat();
            this.subState = source.readInt();
            this.test_flag = source.readByte() != 0;
            this.hasTest = source.readByte() != 0;
            this.is_practise = source.readByte() != 0;
            this.ex_pages = source.readInt();
            this.titlePages = source.readInt();
            this.titlePrefix = source.readString();
            this.titleOffset = source.readInt();
            this.subject_id = source.readString();
            this.total_words = source.readInt();
            this.book_url_hd = source.readString();
            this.download_url_hd = source.readString();
            this.size_hd = source.readString();
            this.isFree = source.readByte() != 0;
            this.invalid = source.readByte() != 0;
            this.is_practice = source.readByte() != 0;
            this.catalog_version = source.readByte() != 0;
        }

        /**
         * Used by CREATOR to build a new entry; reads the 38 values in exactly the order
         * writeToParcel wrote them.
         */
        public TextbooksBean(Parcel in) {
            this.book_id = in.readString();
            this.book_name = in.readString();
            this.book_url = in.readString();
            this.catalog_url = in.readString();
            this.download_url = in.readString();
            this.evaluation_support = in.readByte() != 0;
            this.grade = in.readString();
            this.icon_url = in.readString();
            this.modify_time = in.readString();
            this.preview_url = in.readString();
            this.size = in.readDouble();
            this.term = in.readString();
            this.version = in.readString();
            this.isHeader = in.readByte() != 0;
            this.type = in.readString();
            this.time_consume_sum = in.readInt();
            this.track_count = in.readInt();
            this.powertime = in.readString();
            this.download_state = in.readInt();
            this.heard_num = in.readInt();
            this.heard_time = in.readFloat();
            this.subState = in.readInt();
            this.test_flag = in.readByte() != 0;
            this.hasTest = in.readByte() != 0;
            this.is_practise = in.readByte() != 0;
            this.ex_pages = in.readInt();
            this.titlePages = in.readInt();
            this.titlePrefix = in.readString();
            this.titleOffset = in.readInt();
            this.subject_id = in.readString();
            this.total_words = in.readInt();
            this.book_url_hd = in.readString();
            this.download_url_hd = in.readString();
            this.size_hd = in.readString();
            this.isFree = in.readByte() != 0;
            this.invalid = in.readByte() != 0;
            this.is_practice = in.readByte() != 0;
            this.catalog_version = in.readByte() != 0;
        }

        /**
         * Android's Parcelable contract requires this public static CREATOR field to rebuild
         * instances from a Parcel.
         */
        public static final Creator<TextbooksBean> CREATOR = new Creator<TextbooksBean>() {
            @Override
            public TextbooksBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, so the Parcel must be positioned at the
                // start of a TextbooksBean's data.
                return new TextbooksBean(source);
            }

            @Override
            public TextbooksBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null; callers fill it.
                return new TextbooksBean[size];
            }
        };
    }
}
