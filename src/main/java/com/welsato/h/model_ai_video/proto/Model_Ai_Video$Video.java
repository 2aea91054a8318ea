/*
 * Describes one video: its link, quality, length, cover, source platform as a raw int, author, id
 * and an autoplay flag. The nested Platform enum can turn such an int into a named source through
 * findByValue. Author holds the creator's name and avatar.
 */
package com.welsato.h.model_ai_video.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai_Video$Video implements Serializable {
    public static final long serialVersionUID = 0L;

    /** 
     <pre>
     * 视频链接
     </pre>
    */
    @RpcFieldTag(id = 1)
    public String url;

    /** 
     <pre>
     * 清晰度信息
     </pre>
    */
    @RpcFieldTag(id = 2)
    public String definition;

    /** 
     <pre>
     * 视频时长
     </pre>
    */
    @RpcFieldTag(id = 3)
    public float duration;

    /** 
     <pre>
     * 视频封面图
     </pre>
    */
    @SerializedName("cover_img")
    @RpcFieldTag(id = 4)
    public String coverImg;

    /** 
     <pre>
     * 视频来源
     </pre>
    */
    @RpcFieldTag(id = 5)
    public int platform;

    /** 
     <pre>
     * 作者
     </pre>
    */
    @RpcFieldTag(id = 6)
    public Model_Ai_Video$Video.Author author;

    /** 
     <pre>
     * 视频 ID
     </pre>
    */
    @RpcFieldTag(id = 7)
    public String gid;

    /** 
     <pre>
     * 视频自动播放
     </pre>
    */
    @RpcFieldTag(id = 8)
    public boolean autoPlay;

    @RpcKeep
    public enum Platform {
        /**
         * Gson writes each constant as the string in its annotation, so DOUYIN becomes "2" in
         * JSON, not "DOUYIN".
         */
        @SerializedName("0")
        UNKNOWN(0),
        @SerializedName("1")
        XIGUA(1),
        @SerializedName("2")
        DOUYIN(2),
        @SerializedName("3")
        SEARCH(3),
        /**
         * Has no annotation, so Gson falls back to the constant's name. getValue refuses it.
         */
        UNRECOGNIZED(-1);

        /**
         * Compile-time copies of the constructor numbers, usable as switch case labels where an
         * enum instance cannot be.
         */
        public static final int UNKNOWN_VALUE = 0;
        public static final int XIGUA_VALUE = 1;
        public static final int DOUYIN_VALUE = 2;
        public static final int SEARCH_VALUE = 3;
        public final int value;

        /**
         * Returns the stored number, e.g. 2 for DOUYIN. For UNRECOGNIZED it throws instead of
         * returning -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Maps 0 to 3 back to their constants. Any other number, -1 included, gives null rather
         * than UNRECOGNIZED, so findByValue(5) returns null and callers must check for it.
         */
        public static Platform findByValue(int value) {
            switch(value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return XIGUA;
                case 2:
                    return DOUYIN;
                case 3:
                    return SEARCH;
                default:
                    return null;
            }
        }

        private Platform(int value) {
            this.value = value;
        }
    }

    /**
     * Implements Serializable so the enclosing Video can be serialized with its author field.
     */
    @RpcKeep
    public static final class Author implements Serializable {
        public static final long serialVersionUID = 0L;

        /** 
         <pre>
         * 视频作者
         </pre>
        */
        @SerializedName("user_name")
        @RpcFieldTag(id = 1)
        public String userName;

        /** 
         <pre>
         * 头像
         </pre>
        */
        @RpcFieldTag(id = 2)
        public String avatar;
    }
}
