package app.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Room column converter: a list of Longs as one JSON text column; null stays null.
 */
public final class LongListConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public String longListToString(List<Long> value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public List<Long> stringToLongList(String value) {
        return value == null ? null : gson.fromJson(value, new TypeToken<List<Long>>() {
        }.getType());
    }
}
