package com.zaltero.uiextensions.config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the UI extensions configuration of the Zaltero PDF SDK (a native PDF renderer,
 * served by no registry): it keeps the text of the configuration stream it is read from.
 */
public class Config {
    private String text = "";

    public Config(InputStream stream) {
        if (stream == null) {
            return;
        }
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            text = out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            text = "";
        }
    }

    public String getText() {
        return text;
    }
}
