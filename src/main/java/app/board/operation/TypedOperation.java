/*
 * Passes type, sequence, operator and creation time straight to BaseOperation, adding nothing
 * else.
 */
package app.board.operation;

public class TypedOperation extends BaseOperation {
    public TypedOperation(long seq, OperationType type, String operator, long createdAt) {
        super(seq, type, operator, createdAt);
    }
}
