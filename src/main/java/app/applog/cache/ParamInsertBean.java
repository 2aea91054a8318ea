/*
 * An EventRecord that writes to the table named by insertInto and adds caller-supplied parameter
 * columns after the base ones. getColumns, getFormats and getValues each return the base array
 * followed by paramNames, paramTypes and paramValues. Index i lines up across the three only while
 * the three param arrays have equal length and the base arrays line up. The constructor stores the
 * given array references as they are.
 */
package app.applog.cache;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sdk.event.EventRecord;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ParamInsertBean extends EventRecord {

    public final String insertInto;
    public final String[] paramNames;
    public final String[] paramTypes;
    public final Object[] paramValues;

    public ParamInsertBean(int autometicId, long eventTime, long localTime, @NotNull String eventName, @Nullable String rawParam, @NotNull String insertInto, @NotNull String[] paramName, @NotNull String[] paramType, @NotNull Object[] paramValue) {
        super(autometicId, eventTime, localTime, eventName, rawParam);
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(insertInto, "insertInto");
        Intrinsics.checkParameterIsNotNull(paramName, "paramName");
        Intrinsics.checkParameterIsNotNull(paramType, "paramType");
        Intrinsics.checkParameterIsNotNull(paramValue, "paramValue");
        this.insertInto = insertInto;
        this.paramNames = paramName;
        this.paramTypes = paramType;
        this.paramValues = paramValue;
    }

    @Override
    @NotNull
    public Object[] getValues() {
        // Builds a new array with the base values first. For example, 5 base values and 2 params
        // give 7 entries, with the params at indexes 5 and 6.
        Object[] originValues = super.getValues();
        int originSize = originValues.length;
        int newSize = this.paramValues.length;
        int offset = originSize;
        Object[] values = Arrays.copyOf(originValues, originSize + newSize);
        System.arraycopy(this.paramValues, 0, values, offset, newSize);
        Intrinsics.checkNotNullExpressionValue(values, "result");
        return values;
    }

    @Override
    @NotNull
    public String[] getFormats() {
        String[] originFormatString = super.getFormats();
        Intrinsics.checkNotNullExpressionValue(originFormatString, "super.getFormatString()");
        // ArraysKt.plus returns a new array, so the base formats and paramTypes themselves are
        // left unchanged.
        return ArraysKt.plus(originFormatString, this.paramTypes);
    }

    @Override
    @NotNull
    public String getTableName() {
        // Replaces the base table name, so these rows go to insertInto.
        return this.insertInto;
    }

    @Override
    @NotNull
    public String[] getColumns() {
        String[] originColumnName = super.getColumns();
        Intrinsics.checkNotNullExpressionValue(originColumnName, "super.getColumnsName()");
        return ArraysKt.plus(originColumnName, this.paramNames);
    }
}
