/*
 * Gson type token for a list of integers, used to parse stored hobbies.
 */
package userinfo.service;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class HobbyListToken extends TypeToken<List<? extends Integer>> {
}
