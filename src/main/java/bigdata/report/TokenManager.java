package bigdata.report;

/**
 * Where the analytics agent uploads its reports; the url is set when the agent is initialised
 * with one, and stays empty otherwise.
 */
public final class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();

    private String url = "";

    private TokenManager() {
    }

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }
}
