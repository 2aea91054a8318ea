/*
 * Holds a list of per-date usage records, each with app, cn exercise and en exercise durations as
 * ints, a date string and a per-book list of durations.
 */
package com.velvalix.frame.jalvonia.bean;

import java.util.List;

public class UserData {

    /**
     * Null until set; getData returns the list itself, so changes made through it change this
     * object.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so records can be built without an outer UserData; the date string is stored as
     * given, and its format is not checked.
     */
    public static class DataBean {
        /**
         * app_duration
         */
        public int app_duration;
        /**
         * book_duration
         */
        public List<BookDurationBean> book_duration;
        /**
         * cn_exercise_duration
         */
        public int cn_exercise_duration;
        /**
         * date
         */
        public String date;
        /**
         * en_exercise_duration
         */
        public int en_exercise_duration;

        public int getApp_duration() {
            return app_duration;
        }

        public List<BookDurationBean> getBook_duration() {
            return book_duration;
        }

        public int getCn_exercise_duration() {
            return cn_exercise_duration;
        }

        public String getDate() {
            return date;
        }

        public int getEn_exercise_duration() {
            return en_exercise_duration;
        }

        public void setApp_duration(int app_duration) {
            this.app_duration = app_duration;
        }

        public void setBook_duration(List<BookDurationBean> book_duration) {
            this.book_duration = book_duration;
        }

        public void setCn_exercise_duration(int cn_exercise_duration) {
            this.cn_exercise_duration = cn_exercise_duration;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEn_exercise_duration(int en_exercise_duration) {
            this.en_exercise_duration = en_exercise_duration;
        }

        /**
         * One book's id with its int duration, nested in DataBean as a static class so it can be
         * built on its own.
         */
        public static class BookDurationBean {
            /**
             * book_id
             */
            public String book_id;
            /**
             * duration
             */
            public int duration;

            public String getBook_id() {
                return book_id;
            }

            public int getDuration() {
                return duration;
            }

            public void setBook_id(String book_id) {
                this.book_id = book_id;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
