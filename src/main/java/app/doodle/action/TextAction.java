/*
 * Text action wrapping one TextInfo that is set after construction.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

import app.board.text.TextInfo;

public class TextAction extends BaseAction {
    public TextInfo text;

    public TextAction() {
        super(ActionType.ActionType_Text);
    }

    public void setText(TextInfo text) {
        this.text = text;
    }

    /**
     * The null check runs first, so the later calls never run on a missing text. A text size of 0
     * fails even when lines are present.
     */
    public boolean isValid() {
        return text != null && !text.getTextLines().isEmpty() && text.getTextSize() > 0;
    }

    public TextInfo getText() {
        return this.text;
    }
}
