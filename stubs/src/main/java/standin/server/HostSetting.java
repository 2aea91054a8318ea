// The one setting that points the app at its servers: the system property "ei.server". "local" starts the
// stand-in server (StandInServer) in this process and answers its URL for every host the code names; a
// URL ("http://127.0.0.1:8080/") points them at that server; unset, each named host stays as named.
package standin.server;

public final class HostSetting {
    private HostSetting() {
    }

    /** The base URL to use where the code names the given host (its default). */
    public static String host(String named) {
        String setting = System.getProperty("ei.server", "");
        if (setting.isEmpty()) {
            return named;
        }
        return "local".equals(setting) ? StandInServer.get().url() : setting;
    }
}
