/*
 * Tree node for a maths catalog: each entry has a name, title, subtitle, keywords, level, page and
 * word counts, a selected flag, a depth, and child entries of the same type. It can travel both as
 * Serializable and as an Android Parcelable. writeToParcel and the Parcel constructor must handle
 * fields in the same order, and children are nested recursively through CREATOR.
 */
package com.velvalix.frame.jalvonia.http.dto.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MathCatalog implements Serializable, Parcelable {
    public String name;
    public String title;
    public String subtitle;
    public List<String> keywords;
    public int level;
    public int pageCount;
    public int wordCount;
    public boolean selected = false;
    public int depth;
    public List<MathCatalog> children;

    public int getPageCount() {
        return pageCount;
    }

    public List<MathCatalog> getChildren() {
        return children;
    }

    public int getDepth() {
        return depth;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public int getWordCount() {
        return wordCount;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeStringList(keywords);
        parcel.writeInt(level);
        parcel.writeInt(pageCount);
        parcel.writeInt(wordCount);
        // selected is stored as byte 1 or 0, and the constructor turns any nonzero byte back into
        // true.
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeInt(depth);
        // Each child is written by its own writeToParcel, so a whole subtree goes into the parcel;
        // createTypedArrayList with CREATOR rebuilds it in the constructor.
        parcel.writeTypedList(children);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * The empty constructor leaves selected false and every list null, for code that fills the
     * public fields directly.
     */
    public MathCatalog() {


    }


    public static final Creator<MathCatalog> CREATOR = new Creator<MathCatalog>() {
        @Override
        public MathCatalog createFromParcel(Parcel parcel) {
            return new MathCatalog(parcel);
        }

        @Override
        public MathCatalog[] newArray(int i) {
            return new MathCatalog[i];
        }
    };

    public MathCatalog(Parcel parcel) {
        name = parcel.readString();
        title = parcel.readString();
        subtitle = parcel.readString();
        keywords = parcel.createStringArrayList();
        level = parcel.readInt();
        pageCount = parcel.readInt();
        wordCount = parcel.readInt();
        selected = parcel.readByte() != 0;
        depth = parcel.readInt();
        children = parcel.createTypedArrayList(MathCatalog.CREATOR);
    }


}
