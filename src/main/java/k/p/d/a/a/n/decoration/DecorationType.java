/*
 * Lists the kinds of decoration, each paired with a short lowercase tag string that getTag
 * returns.
 */
package k.p.d.a.a.n.decoration;

import org.jetbrains.annotations.NotNull;

public enum DecorationType {
    DIV("div"),
    SOUT("sout"),
    ULINE("uline"),
    SUP("sup"),
    SUB("sub"),
    IMG("img"),
    TEX("tex"),
    UPOINT("upoint"),
    EmphasisDot("emp"),
    UULINE("uuline"),
    DOTLINE("dotline"),
    DASHLINE("dashline");

    @NotNull
    public final String tag;

    @NotNull
    public final String getTag() {
        return this.tag;
    }

    DecorationType(String tag) {
        this.tag = tag;
    }
}
