/*
 * One named group spanning a start and end page, with an id, chapterId and list of
 * EvaluateSentence entries. It implements Parcelable so it can travel through an Android Parcel:
 * writeToParcel writes six values in a fixed order and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.velvalix.frame.jalvonia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EvaluateGroup implements Parcelable {

    public int end_page;

    public String chapterId;
    public String g_id;
    public String name;
    public int str_page;
    public List<EvaluateSentence> sentences;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public int getEnd_page() {
        return end_page;
    }

    public void setEnd_page(int end_page) {
        this.end_page = end_page;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStr_page() {
        return str_page;
    }

    public void setStr_page(int str_page) {
        this.str_page = str_page;
    }

    public List<EvaluateSentence> getSentences() {
        return sentences;
    }

    public void setSentences(List<EvaluateSentence> sentences) {
        this.sentences = sentences;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.end_page);
        dest.writeString(this.chapterId);
        dest.writeString(this.g_id);
        dest.writeString(this.name);
        dest.writeInt(this.str_page);
        // writeTypedList writes each sentence through its own writeToParcel and marks a null list,
        // so createTypedArrayList in the constructor returns null again rather than an empty list.
        dest.writeTypedList(this.sentences);
    }

    /**
     * Explicit because declaring the Parcel constructor removes Java's implicit no-argument one.
     */
    public EvaluateGroup() {
    }

    public EvaluateGroup(Parcel in) {
        // Read order must mirror writeToParcel exactly, since a Parcel carries no field names;
        // end_page comes first because it was written first.
        this.end_page = in.readInt();
        this.chapterId = in.readString();
        this.g_id = in.readString();
        this.name = in.readString();
        this.str_page = in.readInt();
        this.sentences = in.createTypedArrayList(EvaluateSentence.CREATOR);
    }

    public static final Creator<EvaluateGroup> CREATOR = new Creator<EvaluateGroup>() {
        @Override
        public EvaluateGroup createFromParcel(Parcel source) {
            return new EvaluateGroup(source);
        }

        @Override
        public EvaluateGroup[] newArray(int size) {
            return new EvaluateGroup[size];
        }
    };
}
