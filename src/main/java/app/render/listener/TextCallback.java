package app.render.listener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Receives one range of the total text together with its rendered segment values and tag.
 */
public interface TextCallback {

    /**
     * @param total all text
     * @param start start index
     * @param end end index
     * @param segments render values
     * @param tag RenderTag
     */
    void onSegments(@NotNull String total, int start, int end, @NotNull List<String> segments, @NotNull RenderTag tag);
}
