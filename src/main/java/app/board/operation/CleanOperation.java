/*
 * Clean operation recording only sequence, operator and creation time.
 */
package app.board.operation;

public class CleanOperation extends TypedOperation {

    public CleanOperation(long seq, String operator, long createdAt) {
        super(seq, OperationType.CLEAN, operator, createdAt);
    }
}
