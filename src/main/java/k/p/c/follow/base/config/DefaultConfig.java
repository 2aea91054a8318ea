/*
 * Shared default configuration, built through BaseConfig's marker constructor with a null marker.
 */
package k.p.c.follow.base.config;

public final class DefaultConfig extends BaseConfig {

    public static final DefaultConfig INSTANCE = new DefaultConfig();

    public DefaultConfig() {
        super(null);
    }
}
