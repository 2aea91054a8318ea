/*
 * Turns a list of event schemas into multi-row INSERT statements and hands them to SqlDispatcher,
 * which runs them on the database thread and passes the result to the optional callback. Events
 * are grouped by table name plus column list. Each group yields one statement, in the order its
 * first event appears.
 */
package velrinia.sql;

import com.bytedance.velrinia.bean.ExecuteSQLResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sdk.callback.SqlResultCallback;
import app.dbupgrade.DbVersionHelper;
import sdk.event.EventSchema;
import kotlin.collections.ArraysKt;

public final class SqlBatch {

    public static final Builder batchBuilder = new Builder();
    public static final ExecuteSQLResult emptyResult = new ExecuteSQLResult(false, -1000, "empty list!", null);

    public static final class Builder {

        public final void buildInsertStatements(@NotNull List<? extends EventSchema> events, @Nullable SqlResultCallback resultCallback) {
            // When a callback is present, an empty list is answered with emptyResult and nothing
            // is executed.
            if (events.isEmpty() && resultCallback != null) {
                resultCallback.onResult(emptyResult);
                return;
            }

            // Events with the same table and column list are merged into one multi-row INSERT statement
            Map<String, StringBuilder> insertStatements = new LinkedHashMap<>();
            for (EventSchema e : events) {
                if (e == null) {
                    continue;
                }

                // The key is the table name followed by the parenthesised column list. A limit of
                // -1 means joinToString never truncates.
                String sqlHead = e.getTableName() + ArraysKt.joinToString(e.getColumns(), ", ", "(", ")", -1, "...", null);
                StringBuilder stringBuilder = insertStatements.get(sqlHead);
                if (stringBuilder == null) {
                    stringBuilder = new StringBuilder();
                }

                if (insertStatements.get(sqlHead) == null) {
                    insertStatements.put(sqlHead, stringBuilder);
                    stringBuilder.append("INSERT INTO ");
                    stringBuilder.append(sqlHead);
                    stringBuilder.append("VALUES ");
                } else {
                    stringBuilder.append(", ");
                }

                // Example: table t with columns [a, b], formats '%s' and %d, and values [x, 1]
                // then [y, 2] gives INSERT INTO t(a, b)VALUES ('x', 1), ('y', 2).
                String format = ArraysKt.joinToString(e.getFormats(), ", ", "(", ")", -1, "...", null);
                Object[] objArr = e.getValues();
                String format1 = String.format(format, escapeValues(objArr));
                stringBuilder.append(format1);
            }

            List<String> sqlStatements = new ArrayList<>();
            for (Map.Entry<String, StringBuilder> entry : insertStatements.entrySet()) {
                String statement = entry.getValue().toString();
                sqlStatements.add(statement);
            }

            SqlDispatcher.executeNoResultSqlList(sqlStatements, DbVersionHelper.getVersionText(), resultCallback);
        }

        private static Object[] escapeValues(Object[] values) {
            // Works on a copy so the event's own array stays unchanged. Single quotes in text
            // values are doubled, so it's becomes it''s.
            Object[] escaped = Arrays.copyOf(values, values.length);
            for (int i = 0; i < escaped.length; i++) {
                if (escaped[i] instanceof CharSequence) {
                    escaped[i] = escaped[i].toString().replace("'", "''");
                }
            }
            return escaped;
        }
    }
}
