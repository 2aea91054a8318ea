// Stand-in for the log-upload SDK's entry under its shrunk name (no registry serves it; the SDK
// answers server commands that ask for log files): b(consumer) registers the consumer that gives
// the files. No server is asked here, so the consumer is only kept.
package k.d0.a;

import k.d0.a.c.c;

public final class a {
    private static volatile c fileConsumer;

    private a() {
    }

    public static void b(c consumer) {
        fileConsumer = consumer;
    }

    public static c getFileConsumer() {
        return fileConsumer;
    }
}
