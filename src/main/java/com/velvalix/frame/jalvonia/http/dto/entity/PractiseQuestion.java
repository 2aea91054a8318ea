/*
 * Practice question with stem and analysis text; TextImg parts (text plus image URL) for the stem,
 * options A to D, analysis and tip; an answer key; an audio path; and a list of PractiseOption
 * entries. It is both Serializable and Parcelable. The Parcel constructor reads back in the exact
 * order writeToParcel writes, so a new field must be added at the same position in both.
 */
package com.velvalix.frame.jalvonia.http.dto.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PractiseQuestion  implements Serializable, Parcelable {

        public String stem;
        public String analysis;

        public TextImg stemImg;
        public TextImg optionAImg;
        public TextImg optionBImg;
        public TextImg optionCImg;
        public TextImg optionDImg;
        public TextImg analysisImg;
        public TextImg tipImg;

        public String answerKey;
        public String audioPath;
        public List<PractiseOption> options;

        @Override
        public int describeContents() {
                return 0;
        }


        @Override
        public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(stem);
                parcel.writeString(analysis);
                // Each TextImg is written with its class name, which lets readParcelable below
                // find TextImg.CREATOR through the TextImg class loader. A null part is written as
                // null and read back as null.
                parcel.writeParcelable(stemImg, i);
                parcel.writeParcelable(optionAImg, i);
                parcel.writeParcelable(optionBImg, i);
                parcel.writeParcelable(optionCImg, i);
                parcel.writeParcelable(optionDImg, i);
                parcel.writeParcelable(analysisImg, i);
                parcel.writeParcelable(tipImg, i);
                parcel.writeString(answerKey);
                parcel.writeString(audioPath);
                // writeList writes each option by its own value type, so readList needs
                // PractiseOption's class loader to rebuild them.
                parcel.writeList(options);
        }

        public PractiseQuestion() {


        }


        public static final Creator<PractiseQuestion> CREATOR = new Creator<PractiseQuestion>() {
                @Override
                public PractiseQuestion createFromParcel(Parcel parcel) {
                        return new PractiseQuestion(parcel);
                }

                @Override
                public PractiseQuestion[] newArray(int i) {
                        return new PractiseQuestion[i];
                }
        };

        public PractiseQuestion(Parcel parcel) {
                stem = parcel.readString();
                analysis = parcel.readString();
                stemImg = parcel.readParcelable(TextImg.class.getClassLoader());
                optionAImg = parcel.readParcelable(TextImg.class.getClassLoader());
                optionBImg = parcel.readParcelable(TextImg.class.getClassLoader());
                optionCImg = parcel.readParcelable(TextImg.class.getClassLoader());
                optionDImg = parcel.readParcelable(TextImg.class.getClassLoader());
                analysisImg = parcel.readParcelable(TextImg.class.getClassLoader());
                tipImg = parcel.readParcelable(TextImg.class.getClassLoader());
                answerKey = parcel.readString();
                audioPath = parcel.readString();
                // options is created as an empty ArrayList before readList appends into it,
                // because readList fills a list handed to it rather than returning one.
                options = new ArrayList<>();
                parcel.readList(options, PractiseOption.class.getClassLoader());
        }
}
