package app.classroom.quality;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import p.h0.c.r_2;
import p.h0.d.s_2;
import p.w_2;

public final class NoOpEventHandler extends s_2 implements r_2 {
    public NoOpEventHandler() {
        super(4);
    }

    @Override
    public Object invoke(Object name, Object data, Object extra, Object intParams) {
        this.onEvent((String) name, (JSONObject) data, (JSONObject) extra, (JSONObject) intParams);
        return w_2.a;
    }

    public final void onEvent(@NotNull String serviceName, @Nullable JSONObject data, @Nullable JSONObject extra, @Nullable JSONObject intParams) {
        p.h0.d.r_2.d(serviceName, "<anonymous parameter 0>");
    }

    public static final NoOpEventHandler INSTANCE;

    static {
        NoOpEventHandler handler = new NoOpEventHandler();
        INSTANCE = handler;
    }
}
