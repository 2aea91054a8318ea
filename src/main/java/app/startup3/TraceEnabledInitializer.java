/*
 * Serves as the Kotlin zero-argument function that decides the trace flag. It returns whether
 * ChannelUtil reports debug as enabled for the current BaseApplication instance.
 */
package app.startup3;

import com.fenrozo.common.utility.context.BaseApplication;

import app.common2.ChannelUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TraceEnabledInitializer extends Lambda<Boolean> implements Function0<Boolean> {

    public static final TraceEnabledInitializer INSTANCE = new TraceEnabledInitializer();

    public TraceEnabledInitializer() {
        // Lambda's constructor argument is the function arity, 0 for Function0.
        super(0);
    }

    @Override
    public Boolean invoke() {
        return ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.Companion.getInstance());
    }
}
