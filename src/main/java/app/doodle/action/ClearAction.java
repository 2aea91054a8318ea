/*
 * Data-free action marked only by the clear type, so isDrawable returns false for it.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

public class ClearAction extends BaseAction {
    public ClearAction() {
        super(ActionType.ActionType_Clear);
    }
}
