/*
 * Lets Room keep a list of AiSolutionStepEntity in one text column by writing it to JSON with Gson
 * and reading it back.
 */
package app.common.business.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.fenrozo.commonbusiness.database.history.AiSolutionStepEntity;

import java.util.List;

/**
 * Room column converter: a list of AiSolutionStepEntity as one JSON text column; null stays null.
 */
public final class AiSolutionStepListConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public String aiSolutionStepListToString(List<AiSolutionStepEntity> value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public List<AiSolutionStepEntity> stringToAiSolutionStepList(String value) {
        // The TypeToken carries the element type, so Gson rebuilds AiSolutionStepEntity objects
        // and not plain maps.
        return value == null ? null : gson.fromJson(value, new TypeToken<List<AiSolutionStepEntity>>() {
        }.getType());
    }
}
