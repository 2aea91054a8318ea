/*
 * Static holder for an f_2 built from a Context and a c.a object, both set by a(Context, conf),
 * which must run before the other methods that dereference them. A flag set by a(boolean) gates
 * a(): while false it returns an empty list without touching a_4. Null entries passed to a(e) or
 * b(e) are ignored; others are forwarded to a_4.
 */
package com.alibaba.sdk.android.httpdns.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class b {

    public static f_2 a_4;
    public static com.alibaba.sdk.android.httpdns.c.a a_5;
    public static boolean a_6;

    public static List<e> a() {
        ArrayList<e> entries = new ArrayList<>();
        if (!a_6) {
            return entries;
        }
        entries.addAll(a_4.a());
        return entries;
    }

    public static void a(Context context) {
        a(context, null);
    }

    public static void a(Context context, com.alibaba.sdk.android.httpdns.c.a conf) {
        a_4 = new a(context);
        a_5 = conf;
        // A null conf is replaced by c.a.a() rather than left null.
        if (a_5 == null) {
            a_5 = com.alibaba.sdk.android.httpdns.c.a.a();
        }
    }

    public static void a(e entry) {
        if (entry == null) {
            return;
        }
        a_4.a(entry);
    }

    public static void a(boolean enable) {
        a_6 = enable;
    }

    public static boolean a_5() {
        return a_6;
    }

    public static void b(Context context) {
        if (context != null) {
            a_5.c_4(context);
        }
    }

    public static void b(e entry) {
        if (entry == null) {
            return;
        }
        a_4.b(entry);
    }

    public static String g() {
        return a_5.g();
    }
}
