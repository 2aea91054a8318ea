/*
 * Bundled font faces, each with a fixed, distinct id from 1 to 9 that FontManager.fromId maps back
 * to the constant.
 */
package app.ui.font;

public enum FontFace {
    FZLanTingHei_H_GBK(1),
    FZLanTingHeiS_DB1_GB(2),
    FZLanTingHei_R_GBK(3),
    Roboto_Regular(4),
    Roboto_Medium(5),
    Roboto_Black(6),
    Geometr706_Md_BT_Medium(7),
    Geometr706_Md_BT_Black(8),
    FZNewKai_Z03S(9);

    public final int id;

    FontFace(int i) {
        this.id = i;
    }

    public final int getId() {
        return this.id;
    }
}
