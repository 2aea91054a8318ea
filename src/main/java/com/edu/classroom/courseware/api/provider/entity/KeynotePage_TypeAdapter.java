/*
 * Serializes a KeynotePage as a JSON string primitive whose text is the page's own Gson JSON, and
 * reads it back by parsing that string with getAsString. Both directions use a fresh Gson
 * instance, which has no custom adapters registered, so this adapter is not re-entered.
 */
package com.edu.classroom.courseware.api.provider.entity;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class KeynotePage_TypeAdapter
implements JsonDeserializer<KeynotePage>,
JsonSerializer<KeynotePage> {
    public JsonElement serialize(KeynotePage keynotePage, Type type, JsonSerializationContext jsonSerializationContext) {
        return jsonSerializationContext.serialize(new Gson().toJson(keynotePage));
    }

    public KeynotePage deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return new Gson().fromJson(jsonElement.getAsString(), KeynotePage.class);
    }
}
