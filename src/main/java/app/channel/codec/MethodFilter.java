/*
 * Predicate that keeps only messages whose method is exactly "proto" or "json"; any other value,
 * including null, is dropped.
 */
package app.channel.codec;

import edu.drariza.channel.Message;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 定义对返回消息的过滤器，支持method为proto或json
 */
public final class MethodFilter extends Lambda implements Function1 {
    public static final MethodFilter INSTANCE = new MethodFilter();

    public MethodFilter() {
        super(1);
    }

    public final boolean matches(Message msg) {
        return Intrinsics.areEqual(msg.method, "proto") || Intrinsics.areEqual(msg.method, "json");
    }

    @Override
    public Object invoke(Object obj) {
        // Boxes the result because the generic Function1 contract returns an Object.
        return Boolean.valueOf(matches((Message) obj));
    }
}
