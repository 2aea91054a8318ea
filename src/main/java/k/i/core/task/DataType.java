package k.i.core.task;

/**
 * Declaration order, not the code, gives each constant its ordinal.
 */
public enum DataType {
    U8(0),
    Int8(1),
    Int16(2),
    Uint16(3),
    UInt32(4),
    Float16(5),
    Float32(6),
    Double(7);

    // The code is not stored
    DataType(int code) {}
}
