/*
 * Describes one named data buffer (element type, sizes, shape, image dimensions, source and target
 * kinds, free-form custom info) and converts it to and from a JSON string. toString writes
 * snake_case keys, and Parser.parse reads back those same keys, so parse(desc.toString()) rebuilds
 * an equal set of fields. The mask constructor fills in defaults for fields whose bit is set and
 * then delegates to the full constructor.
 */
package com.bytedance.teldalix.api;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import k.i.core.task.DataType;
import app.log.Logger2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BufferDesc {

    /**
     * Parser instance behind the static parse method.
     */
    public static final Parser Companion = new Parser(null);

    @NotNull
    public final String name;
    public final int type;
    public final boolean readonly;
    public final int size;
    public final int itemSize;
    public final int length;

    @Nullable
    public final JSONArray shape;
    public final int imgWidth;
    public final int imgHeight;
    public final int bufferSourceType;
    public final int bufferTargetType;

    @Nullable
    public final JSONObject customInfo;
    public BufferDesc(@NotNull String name, int type, boolean readonly, int size, int itemSize,
                       int length,
                       @Nullable JSONArray shape, int imgWidth, int imgHeight,
                       int bufferSourceType,
                       int bufferTargetType,
                       @Nullable JSONObject customInfo) {
        this.name = name;
        this.type = type;
        this.readonly = readonly;
        this.size = size;
        this.itemSize = itemSize;
        this.length = length;
        this.shape = shape;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
        this.bufferSourceType = bufferSourceType;
        this.bufferTargetType = bufferTargetType;
        this.customInfo = customInfo;
    }

    @JvmStatic
    @Nullable
    public static final BufferDesc parse(@NotNull String str) {
        return Companion.parse(str);
    }

    public final int getImgWidth() {
        return this.imgWidth;
    }

    public final int getImgHeight() {
        return this.imgHeight;
    }

    public final int getBufferSourceType() {
        return this.bufferSourceType;
    }

    public final int getBufferTargetType() {
        return this.bufferTargetType;
    }

    @Nullable
    public final JSONObject getCustomInfo() {
        return this.customInfo;
    }

    /**
     * Each set mask bit replaces one argument with its default: 2 sets type to
     * DataType.Float32.ordinal(), 4 sets readonly true, 8 through 1024 zero the ints, and 64 and
     * 2048 null shape and customInfo. name has no bit. For example, mask 6 yields type Float32 and
     * readonly true, with every other value kept as passed.
     */
    public BufferDesc(String name, int type, boolean readonly, int size, int itemSize, int length, JSONArray shape, int imgWidth, int imgHeight, int bufferSourceType, int bufferTargetType, JSONObject customInfo, int mask, DefaultConstructorMarker marker){
        this(name, ((mask & 2) != 0 ? DataType.Float32.ordinal() : type), ((mask & 4) != 0 ? true : readonly), ((mask & 8) != 0 ? 0 : size), ((mask & 16) != 0 ? 0 : itemSize), ((mask & 32) != 0 ? 0 : length), ((mask & 64) != 0 ? null : shape), ((mask & 128) != 0 ? 0 : imgWidth), ((mask & 256) != 0 ? 0 : imgHeight), ((mask & 512) != 0 ? 0 : bufferSourceType), ((mask & 1024) != 0 ? 0 : bufferTargetType), ((mask & 2048) != 0 ? null : customInfo));
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean getReadonly() {
        return this.readonly;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getItemSize() {
        return this.itemSize;
    }

    public final int getLength() {
        return this.length;
    }

    @Nullable
    public final JSONArray getShape() {
        return this.shape;
    }

    @Override
    @SuppressWarnings("all")
    @NotNull
    public String toString() {
        // JSONObject.put with a null value removes the key, so a null shape leaves no "shape"
        // entry. customInfo is skipped explicitly for the same effect.
        try {
            JSONObject bufferJson = new JSONObject();
            bufferJson.put("name", this.name);
            bufferJson.put("type", this.type);
            bufferJson.put("readonly", this.readonly);
            bufferJson.put("size", this.size);
            bufferJson.put("item_size", this.itemSize);
            bufferJson.put("length", this.length);
            bufferJson.put("shape", this.shape);
            bufferJson.put("img_width", this.imgWidth);
            bufferJson.put("img_height", this.imgHeight);
            bufferJson.put("buffer_source_type", this.bufferSourceType);
            bufferJson.put("buffer_target_type", this.bufferTargetType);
            JSONObject customInfo = this.customInfo;
            if (customInfo != null) {
                bufferJson.put("custom_info", customInfo);
            }

            String json = bufferJson.toString();
            return json;
        } catch (Throwable thrown) {
            // The checked JSONException that put can throw escapes unchecked through rethrow,
            // since toString cannot declare it.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Parser {

        public Parser() {
        }

        @JvmStatic
        @Nullable
        public final BufferDesc parse(@NotNull String str) {
            // Malformed input is logged and yields null rather than an exception.
            JSONObject bufferJson;
            try {
                bufferJson = new JSONObject(str);
            }  catch (JSONException ex) {
                Logger2.logException(Logger2.Logger2, ex, null, null, 6, null);
                return null;
            }

            BufferDesc desc;
            try {
                // Lets the compiler accept the JSONException handler below.
                if (false) {
                    throw (JSONException) null;
                }

                // The opt getters never throw on missing or mistyped keys: they fall back to "",
                // 0, false or null. So {"name":"in","size":12} gives name "in", size 12, type 0
                // (not the Float32 default of the mask constructor), and all other fields zero,
                // false or null.
                String name = bufferJson.optString("name");
                int type = bufferJson.optInt("type");
                boolean readonly = bufferJson.optBoolean("readonly");
                int size = bufferJson.optInt("size");
                int itemSize = bufferJson.optInt("item_size");
                int length = bufferJson.optInt("length");
                JSONArray shape = bufferJson.optJSONArray("shape");
                int imgWidth = bufferJson.optInt("img_width");
                int imgHeight = bufferJson.optInt("img_height");
                int bufferSourceType = bufferJson.optInt("buffer_source_type");
                int bufferTargetType = bufferJson.optInt("buffer_target_type");
                JSONObject customInfo = bufferJson.optJSONObject("custom_info");

                desc = new BufferDesc(name, type, readonly, size, itemSize, length, shape, imgWidth, imgHeight
                        , bufferSourceType, bufferTargetType, customInfo);
            }
            catch (JSONException ex) {
                Logger2.logException(Logger2.Logger2, ex, null, null, 6, null);
                desc = null;
            }
            return desc;
        }

        /**
         * Marker overload that only delegates to the no-argument constructor.
         */
        public Parser(DefaultConstructorMarker marker) {
            this();
        }
    }
}
