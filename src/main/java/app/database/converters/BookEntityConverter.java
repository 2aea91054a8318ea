package app.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.fenrozo.commonbusiness.database.library.BookEntity;

/**
 * Room column converter: a BookEntity as one JSON text column; null stays null.
 */
public final class BookEntityConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public String bookEntityToString(BookEntity value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public BookEntity stringToBookEntity(String value) {
        return value == null ? null : gson.fromJson(value, new TypeToken<BookEntity>() {
        }.getType());
    }
}
