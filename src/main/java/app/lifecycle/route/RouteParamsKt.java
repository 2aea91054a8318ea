/*
 * Forwards one value of unknown type to a RouteBuilder under a key by choosing the with-method
 * whose parameter type matches the value's runtime type. withParamAny runs a chain of type tests,
 * and the first test that passes decides the call, so the order of the tests is part of the
 * behavior. Array types and ArrayList come first, then boxed primitives and their arrays, Bundle,
 * CharSequence, Parcelable and Serializable. A value that matches none of them raises a checked
 * Exception through rethrow.
 */
package app.lifecycle.route;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import app.router.RouteBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RouteParamsKt {

    public static final void withParamAny(@NotNull RouteBuilder routeBuilder, @NotNull String key, @NotNull Object param) {
        // The builder is the receiver of a Kotlin extension call, as the checked name shows; a
        // null builder, key or param fails here before any routing.
        Intrinsics.checkNotNullParameter(routeBuilder, "$this$withParamAny");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(param, "param");
        // matched holds param when the current instanceof test passes and null otherwise; casting
        // null always succeeds, so the null check after each cast picks the branch.
        Object matched;
        // Java arrays are covariant, so a String[] or an array of any other CharSequence type
        // passes this test and goes through the CharSequence[] overload.
        if (!(param instanceof CharSequence[])) {
            matched = null;
        } else {
            matched = param;
        }
        CharSequence[] charSequenceArray = (CharSequence[])matched;
        if (charSequenceArray != null) {
            routeBuilder.withParam(key, charSequenceArray);
        } else {
            // Any ArrayList is taken here whatever its element type; for example, an
            // ArrayList<Integer> holding 1 and 2 is passed to withParam(key, ArrayList).
            if (!(param instanceof ArrayList)) {
                matched = null;
            } else {
                matched = param;
            }

            ArrayList arrayList = (ArrayList)matched;
            if (arrayList != null) {
                routeBuilder.withParam(key, arrayList);
            } else {
                if (!(param instanceof ArrayList)) {
                    matched = null;
                } else {
                    matched = param;
                }

                arrayList = (ArrayList)matched;
                if (arrayList != null) {
                    routeBuilder.withIntegerArrayList(key, arrayList);
                } else {
                    // Because arrays are covariant, an array of any Parcelable class passes this
                    // test.
                    if (!(param instanceof Parcelable[])) {
                        matched = null;
                    } else {
                        matched = param;
                    }

                    Parcelable[] parcelableArray = (Parcelable[])matched;
                    if (parcelableArray != null) {
                        routeBuilder.withParam(key, parcelableArray);
                    } else {
                        if (!(param instanceof ArrayList)) {
                            matched = null;
                        } else {
                            matched = param;
                        }

                        arrayList = (ArrayList)matched;
                        if (arrayList != null) {
                            routeBuilder.withParcelableArrayList(key, arrayList);
                        } else {
                            if (!(param instanceof String[])) {
                                matched = null;
                            } else {
                                matched = param;
                            }

                            String[] stringArray = (String[])matched;
                            if (stringArray != null) {
                                routeBuilder.withParam(key, stringArray);
                            } else {
                                if (!(param instanceof ArrayList)) {
                                    matched = null;
                                } else {
                                    matched = param;
                                }

                                ArrayList list = (ArrayList)matched;
                                if (list != null) {
                                    routeBuilder.withStringArrayList(key, list);
                                } else if (param instanceof Boolean) {
                                    // Boxed values are unboxed before the call so that the
                                    // primitive overload is chosen; Byte, Double, Float, Integer
                                    // and Long are read through Number's accessors.
                                    routeBuilder.withParam(key, ((Boolean)param).booleanValue());
                                } else if (param instanceof boolean[]) {
                                    routeBuilder.withParam(key, (boolean[])param);
                                } else if (param instanceof Bundle) {
                                    // A Bundle is also Parcelable, and testing it here sends it to
                                    // the Bundle overload.
                                    routeBuilder.withParam(key, (Bundle)param);
                                } else if (param instanceof Byte) {
                                    // For example, (byte) 7 arrives boxed as a Byte and is passed
                                    // on as the primitive 7.
                                    routeBuilder.withParam(key, ((Number)param).byteValue());
                                } else if (param instanceof byte[]) {
                                    routeBuilder.withParam(key, (byte[])param);
                                } else if (param instanceof Character) {
                                    routeBuilder.withParam(key, ((Character)param).charValue());
                                } else if (param instanceof char[]) {
                                    routeBuilder.withParam(key, (char[])param);
                                } else if (param instanceof CharSequence) {
                                    // Any CharSequence, including a String, is passed through this
                                    // overload.
                                    routeBuilder.withParam(key, (CharSequence)param);
                                } else if (param instanceof Double) {
                                    routeBuilder.withParam(key, ((Number)param).doubleValue());
                                } else if (param instanceof double[]) {
                                    routeBuilder.withParam(key, (double[])param);
                                } else if (param instanceof Float) {
                                    routeBuilder.withParam(key, ((Number)param).floatValue());
                                } else if (param instanceof float[]) {
                                    routeBuilder.withParam(key, (float[])param);
                                } else if (param instanceof Integer) {
                                    // For example, Integer 5 is passed as int 5, while an int[]
                                    // holding 1 and 2 goes to the next branch unchanged.
                                    routeBuilder.withParam(key, ((Number)param).intValue());
                                } else if (param instanceof int[]) {
                                    routeBuilder.withParam(key, (int[])param);
                                } else if (param instanceof Long) {
                                    routeBuilder.withParam(key, ((Number)param).longValue());
                                } else if (param instanceof long[]) {
                                    routeBuilder.withParam(key, (long[])param);
                                } else if (param instanceof Parcelable) {
                                    // An object that is both Parcelable and Serializable is sent
                                    // as Parcelable, because this test comes first.
                                    routeBuilder.withParam(key, (Parcelable)param);
                                } else if (param instanceof Serializable) {
                                    // Every array and every boxed number is Serializable, so a
                                    // Short, a short[] or an array type not tested above, such as
                                    // Object[], is passed here.
                                    routeBuilder.withParam(key, (Serializable)param);
                                } else if (param instanceof Short) {
                                    routeBuilder.withParam(key, ((Number)param).shortValue());
                                } else if (param instanceof short[]) {
                                    routeBuilder.withParam(key, (short[])param);
                                } else if (param instanceof String) {
                                    routeBuilder.withParam(key, (String)param);
                                } else if (param instanceof Bundle) {
                                    routeBuilder.withParam(key, (Bundle)param);
                                } else {
                                    if (!(param instanceof Intent)) {
                                        // Only a value that matches none of the tests above
                                        // reaches this point, for example a plain new Object().
                                        // rethrow never returns, and the leading throw only ends
                                        // the branch for the compiler.
                                        throw rethrow(new Exception("SmartRoute withParamAny: cur param type can't support"));
                                    }

                                    routeBuilder.withParam(key, (Parcelable)param);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the Throwable passed in is thrown unchanged; at the
        // call site T is inferred as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }
}
