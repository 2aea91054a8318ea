/*
 * Makes Gson store FSMMediaData as a JSON string whose text is the object's own JSON, and read it
 * back from such a string.
 */
package com.edu.classroom.classvideo.api;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class FSMMediaData_TypeAdapter implements JsonDeserializer<FSMMediaData>, JsonSerializer<FSMMediaData> {
    @Override
    public JsonElement serialize(FSMMediaData src, Type typeOfSrc, JsonSerializationContext context) {
        // A fresh Gson encodes the fields to text, then the context wraps that text as a string
        // primitive.
        return context.serialize(new Gson().toJson(src));
    }

    @Override
    public FSMMediaData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Expects a string element and parses its text as FSMMediaData.
        return new Gson().fromJson(json.getAsString(), FSMMediaData.class);
    }
}
