/*
 * Holds one listening test result: a command, a unit id and a list of per-word entries. Each entry
 * has an integer result, the tested word, its id and the word. Only the entries implement
 * Parcelable, so they can be passed in intents or bundles on their own.
 */
package com.velvalix.frame.jalvonia.webview.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ListenWorldResult {

    public String command;
    public List<TestListBean> testList;
    public String unitId;

    public String getCommand() {
        return command;
    }

    public List<TestListBean> getTestList() {
        return testList;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setTestList(List<TestListBean> testList) {
        this.testList = testList;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }


    /**
     * Fields are written and read in the fixed order result, testWord, wordId, word. Adding a
     * field means changing writeToParcel and the Parcel constructor together; otherwise values
     * shift into the wrong fields.
     */
    public static class TestListBean implements Parcelable {

        public int result;
        public String testWord;
        public String wordId;
        public String word;

        public int getResult() {
            return result;
        }

        public String getTestWord() {
            return testWord;
        }

        public String getWord() {
            return word;
        }

        public String getWordId() {
            return wordId;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setTestWord(String testWord) {
            this.testWord = testWord;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWordId(String wordId) {
            this.wordId = wordId;
        }

        @Override
        public int describeContents() {
            // Zero because the entry holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.result);
            dest.writeString(this.testWord);
            dest.writeString(this.wordId);
            dest.writeString(this.word);
        }

        public TestListBean() {
        }

        public TestListBean(Parcel in) {
            this.result = in.readInt();
            this.testWord = in.readString();
            this.wordId = in.readString();
            this.word = in.readString();
        }

        /**
         * Android calls this through the CREATOR field to rebuild single entries, and arrays of
         * them, from a parcel.
         */
        public static final Creator<TestListBean> CREATOR = new Creator<TestListBean>() {
            @Override
            public TestListBean createFromParcel(Parcel source) {
                return new TestListBean(source);
            }

            @Override
            public TestListBean[] newArray(int size) {
                return new TestListBean[size];
            }
        };
    }

    public ListenWorldResult() {
    }

    /**
     * Reads command and then unitId from the parcel; the word list is not read here, so it stays
     * null.
     */
    public ListenWorldResult(Parcel in) {
        this.command = in.readString();
        this.unitId = in.readString();
    }
}
