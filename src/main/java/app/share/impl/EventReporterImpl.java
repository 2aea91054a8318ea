/*
 * Only the (String, JSONObject) overload of a has a body, and it passes both arguments straight to
 * a.a; the other three overloads do nothing.
 */
package app.share.impl;

import android.content.Context;

import java.util.List;

import k.i.f1.a.b.b.b.d;
import k.r0.b.l.g.a;

import org.json.JSONObject;

public class EventReporterImpl implements d {
    @Override
    public void a(int i, String s, String s1) {

    }

    @Override
    public void a(Context context, String s, JSONObject jsonObject, List<String> list, List<String> list1) {

    }

    @Override
    public void a(String s, JSONObject jsonObject) {
        a.a(s, jsonObject);
    }

    @Override
    public void a(String s, k.i.f1.a.b.b.c.j_2 data) {

    }
}
