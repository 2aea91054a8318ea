/*
 * Converts LinkMicMeta to and from JSON in which the meta is stored as a string value rather than
 * an object. Deserializing reads the element as a string and parses that text with a fresh Gson.
 * Serializing does the reverse: a fresh Gson writes the meta to JSON text, and the context then
 * serializes that text as a JSON string.
 */
package com.edu.classroom.rtc.api.entity;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import lib.classroom.core.rtc.model.linkmic.LinkMicMeta;

import java.lang.reflect.Type;

public class ServerLinkMicBean$LinkMicMeta_TypeAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return fromJsonElement(jsonElement);
    }

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        return toJsonElement((LinkMicMeta) obj, jsonSerializationContext);
    }

    // The meta is carried as a JSON string nested inside the outer JSON.
    public LinkMicMeta fromJsonElement(JsonElement jsonElement) throws JsonParseException {
        // Gson's getAsString throws if the element is an object or array rather than a primitive,
        // so the payload must arrive as a quoted string.
        return new Gson().fromJson(jsonElement.getAsString(), LinkMicMeta.class);
    }

    public JsonElement toJsonElement(LinkMicMeta meta, JsonSerializationContext jsonSerializationContext) {
        // The context serializes a String, so the result is a JSON string primitive holding
        // escaped JSON, not a nested object.
        return jsonSerializationContext.serialize(new Gson().toJson(meta));
    }
}
