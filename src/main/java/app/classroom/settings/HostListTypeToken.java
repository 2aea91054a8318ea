/*
 * Gives Gson the generic type List of String, used when parsing host lists.
 */
package app.classroom.settings;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class HostListTypeToken extends TypeToken<List<? extends String>> {
}
