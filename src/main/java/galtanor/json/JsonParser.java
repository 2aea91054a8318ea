/*
 * Fills JsonModel instances from JSON by reflection over their public fields. fromJson parses text
 * and falls back to a default instance on any error. parseObject creates the instance, walks each
 * public non-final field and picks a conversion from the field's declared type, recursing for
 * nested models and list elements. Failures are logged per field and never stop the walk, so a
 * result can be partly filled.
 */
package galtanor.json;

import android.util.Log;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParser {

    private static final String TAG = "OrbitJsonParser";

    @Nullable
    public static <T extends JsonModel> T fromJson(String json, Class<T> clazz) {
        // Malformed text makes the JSONObject constructor throw, and the catch leads to a fresh
        // instance instead; for example, "not json" yields an object whose fields keep their
        // initial values.
        try {
            return parseObject(new JSONObject(json), clazz);
        } catch (Exception e) {
            Log.d(TAG, clazz.getName() + " Parser error: ", e);
        }
        return createInstance(clazz);
    }


    public static <T extends JsonModel> Field[] getPublicFields(Class<T> clazz) {
        Field[] fields = null;
        try {
           // getFields includes inherited public fields and leaves out all non-public ones.
           fields  = clazz.getFields();
        } catch (Exception e) {
            Log.e(TAG, clazz.getName() + " Parser error: ", e);
        }
        return fields;
    }

    @Nullable
    public static <T extends JsonModel> T parseObject(JSONObject object, Class<T> clazz) {
        // The instance is created even when object is null, so callers get an empty model rather
        // than null unless the class cannot be instantiated.
        T instance = createInstance(clazz);
        if (instance == null) {
            return instance;
        }

        if (object == null) {
            return instance;
        }

        Field[] fields = getPublicFields(clazz);

        Field field = null;
        if (fields != null && fields.length > 0) {
            for (Field f : fields) {
                field = f;
                // Final fields, including constants, are never assigned.
                if (Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // The branches are tried in order; field types that match none of them, such
                    // as a boxed Integer or an array, keep their initial values.
                    Class realClazz = field.getType();
                    if (realClazz.isPrimitive()) {
                        // Field.set unboxes the JSON value and allows only widening. An Integer
                        // fills a long field, but a Double or a numeric string for an int field
                        // throws IllegalArgumentException, which is logged, and the default stays.
                        Object value = object.opt(field.getName());
                        if (isValid(value)) {
                            field.set(instance, value);
                        }
                    } else if (List.class.isAssignableFrom(realClazz)) {
                        List list = new ArrayList();
                        Type mType = field.getGenericType();
                        // The cast needs a parameterized List such as List<Foo>; a raw List throws
                        // ClassCastException here, and the field is skipped.
                        ParameterizedType parameterizedType = (ParameterizedType) mType;
                        Class genericClazz = (Class<?>) parameterizedType.getActualTypeArguments()[0];
                        Object value = object.optJSONArray(field.getName());
                        if (isValid(value)) {
                            final int length = ((JSONArray) value).length();
                            for (int i = 0; i < length; i++) {
                                JSONArray array = object.optJSONArray(field.getName());
                                if (isValid(array)) {
                                    // Object elements become instances of the element class. Any
                                    // other non-null element is added as-is, whatever the declared
                                    // element type, and null elements are dropped, so [{"a":1},
                                    // null, 7] yields two entries.
                                    JSONObject childObject = array.optJSONObject(i);
                                    if (isValid(childObject)) {
                                        JsonModel model = parseObject(childObject, genericClazz);
                                        if (isValid(model)) {
                                            list.add(model);
                                        }
                                    } else {
                                        Object element = array.opt(i);
                                        if (isValid(element)) {
                                            list.add(element);
                                        }
                                    }
                                }
                            }
                            field.set(instance, list);
                        }
                    } else if (Map.class.isAssignableFrom(realClazz)) {
                        Map<String, String> map = new HashMap<>();
                        Object value = object.optJSONObject(field.getName());
                        if (isValid(value)) {
                            JSONObject childObject = (JSONObject) value;
                            Iterator<String> it = childObject.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                // Every value is stored as text through optString, so nested
                                // objects or arrays arrive as their JSON strings.
                                String v = childObject.optString(key);
                                map.put(key, v);
                            }
                            field.set(instance, map);
                        }
                    } else if (String.class.isAssignableFrom(realClazz)) {
                        // Only a JSON string fits here; a number such as 5 for a String field
                        // makes Field.set throw, and the field stays unset.
                        Object value = object.opt(field.getName());
                        if (isValid(value)) {
                            field.set(instance, value);
                        }
                    } else if (JSONObject.class.isAssignableFrom(realClazz)) {
                        Object value = object.opt(field.getName());
                        if (isValid(value)) {
                            field.set(instance, value);
                        }
                    } else if (JsonModel.class.isAssignableFrom(realClazz)) {
                        Object value = object.opt(field.getName());
                        if (isValid(value) && value instanceof JSONObject) {
                            JsonModel model = parseObject((JSONObject)value, realClazz);
                            if (isValid(model)) {
                                field.set(instance, model);
                            }
                        } else if (isValid(value) && value instanceof String) {
                            // json string
                            JsonModel model = fromJson((String)value, realClazz);
                            if (isValid(model)) {
                                field.set(instance, model);
                            }
                        }
                    }
                } catch (Exception e) {
                    if (field != null) {
                        Log.e(TAG, clazz.getName() + " Parser error: fieldName = " + field.getName(), e);
                    }
                }
            }
        }
        return instance;
    }

    public static boolean isValid(Object obj) {
        // Anything whose text is "null" counts as missing. That covers JSONObject.NULL and also a
        // literal string "null", so "name":"null" leaves the field unset.
        if (obj == null || "null".equals(obj.toString())) {
            return false;
        }
        return true;
    }

    public static <T extends JsonModel> T createInstance(Class<T> clazz) {
        T instance = null;
        try {
            // newInstance needs an accessible no-argument constructor; for an abstract class or
            // one without such a constructor, the error is logged and null is returned, which
            // parseObject and fromJson pass back.
            instance = clazz.newInstance();
        } catch (Exception e) {
            Log.e(TAG,  clazz.getName() + " Parser error: ", e);
        }

        return instance;
    }

}
