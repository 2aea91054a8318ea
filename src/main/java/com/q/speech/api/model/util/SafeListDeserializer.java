/*
 * Gson deserializer for List types that returns an empty list instead of failing when the JSON is
 * not an array, and otherwise converts each array element using the list's declared item type.
 */
package com.q.speech.api.model.util;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Keep
public final class SafeListDeserializer implements JsonDeserializer<List<?>> {
    public static final String EMPTY_LIST_JSON = "[]";

    public static final Companion Companion = new Companion();

    @NotNull
    public final Gson gson = new Gson();


    @NotNull
    public final Gson getGson() {
        return this.gson;
    }

    @Override
    @NotNull
    public List<?> deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) throws JsonParseException {
        Type itemType;

        // Parsing "[]" against typeOfT with a private Gson yields an empty list of the concrete
        // collection type Gson picks for that target, so non-array or empty input returns this
        // list unchanged.
        List list = (List<?>) this.gson.fromJson(EMPTY_LIST_JSON, typeOfT);
        if (json.isJsonArray()) {
            JsonArray asJsonArray = json.getAsJsonArray();
            if (asJsonArray.size() > 0) {
                if (typeOfT instanceof ParameterizedType) {
                    // For List<SpeechAsrText> the item type is SpeechAsrText; a raw List has no
                    // type argument and falls back to Object, leaving elements to Gson's default
                    // conversion.
                    itemType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                } else {
                    itemType = Object.class;
                }
                for (JsonElement it : asJsonArray) {
                    // Elements go through the caller's context, so they use the outer Gson's
                    // registered adapters rather than the private gson instance; an element that
                    // fails to parse still throws.
                    Object item = context.deserialize(it, itemType);
                    list.add(item);
                }
                return list;
            }
        }
        return list;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
