/*
 * Builds one Stroke2 per stroke of a HanziLoader, numbering them 0, 1, 2 and so on through
 * setState, and exposes the list for rendering and resetting. The stroke count comes from
 * normalizedLengths, so a loader that has not parsed successfully gives an empty list.
 */
package app.hanzi.render;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.hanzi.loader.HanziLoader;

public final class HanziRenderState {

    @NotNull
    public final HanziLoader loader;
    @NotNull
    public ArrayList<Stroke2> strokes;

    public HanziRenderState(@NotNull HanziLoader hanziLoader) {
        this.loader = hanziLoader;
        ArrayList<Stroke2> arrayList = new ArrayList<>();
        Double[] normalizedLengths = this.loader.getNormalizedLengths();
        if (normalizedLengths != null) {
            int i = 0;
            for (Double normalizedLength : normalizedLengths) {
                // The value itself is unused; only the number of entries matters.
                normalizedLength.doubleValue();
                Stroke2 stroke = new Stroke2(this.loader);
                // state holds the stroke's index, while status tracks its drawing phase.
                stroke.setState(i);
                arrayList.add(stroke);
                i++;
            }
        }
        this.strokes = arrayList;
    }

    @NotNull
    public final ArrayList<Stroke2> getStrokes() {
        return this.strokes;
    }
}
