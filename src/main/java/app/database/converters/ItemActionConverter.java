/*
 * Stores one entity as Gson JSON text and rebuilds it on read, so its fields need no columns of
 * their own.
 */
package app.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.fenrozo.commonbusiness.database.entity.ItemActionEntity;

/**
 * Room column converter: an ItemActionEntity as one JSON text column; null stays null.
 */
public final class ItemActionConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public String itemActionToString(ItemActionEntity value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public ItemActionEntity stringToItemAction(String value) {
        // A null column skips Gson; any other text is parsed as one ItemActionEntity.
        return value == null ? null : gson.fromJson(value, new TypeToken<ItemActionEntity>() {
        }.getType());
    }
}
