/*
 * Combines several Gson TypeAdapterFactory instances into one, handing adapter creation to each in
 * turn.
 */
package com.bytedance.rpc.serialize.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapterFactoryContainer implements TypeAdapterFactory {
    public final List<TypeAdapterFactory> factories = new ArrayList<>();

    public void addFactory(TypeAdapterFactory factory) {
        factories.add(factory);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Factories are tried in the order they were added, and the first non-null adapter wins,
        // so an earlier factory takes precedence for a type.
        for (TypeAdapterFactory factory : factories) {
            TypeAdapter<T> adapter = factory.create(gson, type);
            if (adapter != null) {
                return adapter;
            }
        }

        // Null tells Gson that no contained factory handles this type.
        return null;
    }
}
