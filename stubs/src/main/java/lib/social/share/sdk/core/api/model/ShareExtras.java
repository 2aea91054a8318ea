package lib.social.share.sdk.core.api.model;

/**
 * Stands in for the outside share SDK's extra parameters of a share (no registry serves the SDK): one
 * value the host hands to its panel; the app sets it as a count.
 */
public class ShareExtras {
    private Object value;

    public void setCount(Integer count) {
        this.value = count;
    }

    public Object getValue() {
        return value;
    }
}
