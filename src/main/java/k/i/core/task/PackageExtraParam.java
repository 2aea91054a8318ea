/*
 * Value object carrying optional extra inputs for a package run: a JSON object, a list of
 * PackageBuffer and a float array, each of which may be null. equals and hashCode cover all three
 * and compare the float array element by element through Arrays. The companion turns the JSON into
 * a string that falls back to "{}". Kotlin-style default constructors let callers leave any
 * argument null.
 */
package k.i.core.task;

import com.bytedance.teldalix.api.PackageBuffer;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class PackageExtraParam {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * This is the only field that is not final, and because it takes part in equals and hashCode,
     * reassigning it changes both.
     */
    @Nullable
    public List<PackageBuffer> packageBufferList;
    @Nullable
    public final float[] inputParams;
    public final JSONObject extJson;

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final String extJsonToString(@Nullable PackageExtraParam param) {
            String s;
            String res = null;
            if (param != null) {
                JSONObject jSONObject = param.extJson;
                if (jSONObject != null) {
                    s = jSONObject.toString();
                    return !(s != null && s.length() != 0) ? "{}" : s;
                }
            }
            // res is always null here, so this path always yields "{}".
            s = res;
            return !(s != null && s.length() != 0) ? "{}" : s;
        }

        /**
         * The marker parameter only gives this constructor a separate signature from the public
         * no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final @Nullable List<PackageBuffer> getPackageBufferList() {
        return this.packageBufferList;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // Any object that is not a PackageExtraParam becomes null, so the single null check below
        // rejects it.
        if (!(other instanceof PackageExtraParam)) {
            other = null;
        }
        PackageExtraParam that = (PackageExtraParam) other;
        if (that == null || !Intrinsics.areEqual(this.extJson, that.extJson) || !Intrinsics.areEqual(this.packageBufferList, that.packageBufferList)) {
            return false;
        }
        // Two null arrays count as equal, and exactly one null array does not.
        float[] params = this.inputParams;
        if (params != null) {
            float[] otherParams = that.inputParams;
            if (otherParams == null || !Arrays.equals(params, otherParams)) {
                return false;
            }
        } else if (that.inputParams != null) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        JSONObject jSONObject = this.extJson;
        int result = jSONObject != null ? jSONObject.hashCode() : 0;
        // Fields are combined with the usual factor of 31, and each null field adds 0.
        int i = result * 31;
        List<PackageBuffer> list = this.packageBufferList;
        int result2 = i + (list != null ? list.hashCode() : 0);
        int i2 = result2 * 31;
        float[] params = this.inputParams;
        return i2 + (params != null ? Arrays.hashCode(params) : 0);
    }

    public PackageExtraParam(@Nullable JSONObject extJson, @Nullable List<PackageBuffer> packageBufferList, @Nullable float[] inputParams) {
        this.extJson = extJson;
        this.packageBufferList = packageBufferList;
        this.inputParams = inputParams;
    }

    // Bits of mask mark the arguments that take their default of null
    public PackageExtraParam(JSONObject extJson, List packageBufferList, float[] inputParams, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls extJson, bit 2 the buffer list and bit 4 the float array: mask 5 keeps only
        // the list.
        this((mask & 1) != 0 ? null : extJson, (mask & 2) != 0 ? null : packageBufferList, (mask & 4) != 0 ? null : inputParams);
    }

    public PackageExtraParam() {
        // Mask 7 sets all three fields to null.
        this((JSONObject) null, (List) null, (float[]) null, 7, (DefaultConstructorMarker) null);
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        // Arrays.toString prints "null" for a missing array.
        return "PackageExtraParam(extJson=" + this.extJson + ", packageBufferList=" + this.packageBufferList + ", inputParams=" + Arrays.toString(this.inputParams) + ")";
    }
}
