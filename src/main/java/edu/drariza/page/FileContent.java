package edu.drariza.page;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * What a courseware file holds: the original page, a blank page or a rest page. Callers show no wire values: numbered in declaration order.
 */
public enum FileContent implements WireEnum {
  ContentUnknown(0),

  ContentOrigin(1),

  ContentBlank(2),

  ContentRest(3);

  public static final ProtoAdapter<FileContent> ADAPTER = new ProtoAdapter_FileContent();

  public final int value;

  FileContent(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static FileContent fromValue(int value) {
    switch (value) {
      case 0: return ContentUnknown;
      case 1: return ContentOrigin;
      case 2: return ContentBlank;
      case 3: return ContentRest;
      default: return null;
    }
  }

  public static final class ProtoAdapter_FileContent extends EnumAdapter<FileContent> {
    public ProtoAdapter_FileContent() {
      super(FileContent.class);
    }

    @Override
    public FileContent fromValue(int value) {
      return FileContent.fromValue(value);
    }
  }
}
