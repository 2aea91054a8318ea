package edu.drariza.page;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Where the file of a page comes from: inserted, copied from another page, or uploaded. Callers show no wire values: numbered in declaration order.
 */
public enum FileSource implements WireEnum {
  SourceUnknown(0),

  SourceInsert(1),

  SourceCopy(2),

  SourceUpload(3);

  public static final ProtoAdapter<FileSource> ADAPTER = new ProtoAdapter_FileSource();

  public final int value;

  FileSource(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static FileSource fromValue(int value) {
    switch (value) {
      case 0: return SourceUnknown;
      case 1: return SourceInsert;
      case 2: return SourceCopy;
      case 3: return SourceUpload;
      default: return null;
    }
  }

  public static final class ProtoAdapter_FileSource extends EnumAdapter<FileSource> {
    public ProtoAdapter_FileSource() {
      super(FileSource.class);
    }

    @Override
    public FileSource fromValue(int value) {
      return FileSource.fromValue(value);
    }
  }
}
