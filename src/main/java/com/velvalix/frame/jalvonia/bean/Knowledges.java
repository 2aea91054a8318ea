/*
 * Describes one knowledge item as three strings: a name, a resource and a thumbnail. It can be
 * passed between Android components as a Parcelable. writeToParcel writes the strings in the order
 * name, resource, thumbnail, and the Parcel constructor reads them back in that same order, so the
 * two must change together.
 */
package com.velvalix.frame.jalvonia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Knowledges implements Parcelable {
    public String name;
    public String resource;
    public String thumbnail;


    public String getName() {
        return name;
    }


    public String getResource() {
        return resource;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Knowledges() {
    }

    public Knowledges(Parcel in) {
        name = in.readString();
        resource = in.readString();
        thumbnail = in.readString();
    }

    /**
     * Lets Parcel reads rebuild instances. newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<Knowledges> CREATOR = new Creator<Knowledges>() {
        @Override
        public Knowledges createFromParcel(Parcel in) {
            return new Knowledges(in);
        }

        @Override
        public Knowledges[] newArray(int size) {
            return new Knowledges[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(resource);
        dest.writeString(thumbnail);
    }
}
