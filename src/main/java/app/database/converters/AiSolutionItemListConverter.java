/*
 * Turns the list into Gson JSON text for storage and back into a typed list on read, and Room
 * picks the direction for each column.
 */
package app.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.fenrozo.commonbusiness.database.history.AiSolutionItemEntity;

import java.util.List;

/**
 * Room column converter: a list of AiSolutionItemEntity as one JSON text column; null stays null.
 */
public final class AiSolutionItemListConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public String aiSolutionItemListToString(List<AiSolutionItemEntity> value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public List<AiSolutionItemEntity> stringToAiSolutionItemList(String value) {
        // The anonymous TypeToken keeps the element type, so Gson rebuilds AiSolutionItemEntity
        // objects and not generic maps.
        return value == null ? null : gson.fromJson(value, new TypeToken<List<AiSolutionItemEntity>>() {
        }.getType());
    }
}
