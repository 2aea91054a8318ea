/*
 * Gson type token for a list of integers, used to parse stored subjects.
 */
package userinfo.service;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SubjectListToken extends TypeToken<List<? extends Integer>> {
}
