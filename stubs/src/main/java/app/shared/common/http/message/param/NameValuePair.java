package app.shared.common.http.message.param;

/**
 * Stand-in for the HTTP library's name/value pair (app.shared.common.http.message.param.NameValuePair):
 * one header or form field.
 */
public class NameValuePair {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
