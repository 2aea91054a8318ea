package sdk.reader.core.book.session;

import android.content.Context;

/**
 * Stand-in for the reader SDK's session store of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). It keeps the application and the access token it is given.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private Context context;
    private String token;

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
