package edu.drariza.page;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The kind of file a courseware page shows. Callers show no wire values: numbered in declaration order.
 */
public enum FileType implements WireEnum {
  FileTypeUnknown(0),

  FileTypeStatic(1),

  FileTypeInteractive(2),

  FileTypeH5(3),

  FileTypeCocos(4);

  public static final ProtoAdapter<FileType> ADAPTER = new ProtoAdapter_FileType();

  public final int value;

  FileType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static FileType fromValue(int value) {
    switch (value) {
      case 0: return FileTypeUnknown;
      case 1: return FileTypeStatic;
      case 2: return FileTypeInteractive;
      case 3: return FileTypeH5;
      case 4: return FileTypeCocos;
      default: return null;
    }
  }

  public static final class ProtoAdapter_FileType extends EnumAdapter<FileType> {
    public ProtoAdapter_FileType() {
      super(FileType.class);
    }

    @Override
    public FileType fromValue(int value) {
      return FileType.fromValue(value);
    }
  }
}
