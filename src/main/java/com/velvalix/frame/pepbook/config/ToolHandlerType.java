/*
 * Gives each annotation or editing tool a display string, read through type or getType(); the
 * field is public and not final.
 */
package com.velvalix.frame.pepbook.config;

public enum ToolHandlerType {
    TextSelect("TextSelect Tool"),
    BlankSelect("BlankSelect Tool"),
    Highlight("Highlight Tool"),
    Underline("Underline Tool"),
    Strikeout("Strikeout Tool"),
    Squiggly("Squiggly Tool"),
    Note("Note Tool"),
    Circle("Circle Tool"),
    Square("Square Tool"),
    Textbox("Textbox Tool"),
    Typewriter("Typewriter Tool"),
    InsetText("InsetText Tool"),
    Replace("Replace Tool"),
    Eraser("Eraser Tool"),
    Line("Line Tool"),
    Ink("Ink Tool"),
    Stamp("Stamp Tool"),
    Arrow("Arrow Tool"),
    Distance("Distance Tool"),
    FormFiller("FormFiller Tool"),
    FileAttachment("FileAttachment Tool"),
    Signature("Signature Tool"),
    PDFImage("PDFImage Tool"),
    /**
     * These two strings begin with lowercase "polygon", unlike the rest, so a lookup by string
     * must match that case.
     */
    Polygon("polygon Tool"),
    PolygonCloud("polygon cloud Tool"),
    /**
     * NULL carries an empty string rather than null.
     */
    NULL("");

    public String type;


    ToolHandlerType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

}
