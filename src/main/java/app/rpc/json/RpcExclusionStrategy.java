/*
 * Gson exclusion strategy that hides fields according to their annotations, with the direction
 * fixed when it is constructed.
 */
package app.rpc.json;

import com.bytedance.rpc.annotation.RpcField;
import com.bytedance.rpc.annotation.RpcFieldFrom;
import com.bytedance.rpc.annotation.RpcFieldTo;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class RpcExclusionStrategy implements ExclusionStrategy {

    /**
     * When true, fields marked RpcFieldTo are skipped; when false, fields marked RpcFieldFrom are
     * skipped instead.
     */
    public boolean isOutbound;

    public RpcExclusionStrategy(boolean isOutbound) {
        this.isOutbound = isOutbound;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        if (isOutbound) {
            if (fieldAttributes.getAnnotation(RpcFieldTo.class) != null) {
                return true;
            }
        } else {
            if (fieldAttributes.getAnnotation(RpcFieldFrom.class) != null) {
                return true;
            }
        }
        // Fields marked RpcField are skipped in both directions, and shouldSkipClass never
        // excludes a whole class.
        return fieldAttributes.getAnnotation(RpcField.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> aClass) {
        return false;
    }
}
