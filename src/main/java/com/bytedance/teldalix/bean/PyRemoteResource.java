/*
 * Holds one downloadable Python resource (version, optional name, download URL, zip MD5 and module
 * type) as an immutable AbsRemoteResource, together with the kotlinx.serialization code that reads
 * and writes it. Encoding runs serialize → write: AbsRemoteResource.writeSelf emits its part
 * first, then write emits five elements in index order 0–4. Decoding reads those elements into
 * locals and records a presence bitmask. It then hands the mask to the synthetic constructor,
 * which throws MissingFieldException for any absent element. The descriptor built in $serializer's
 * static block fixes the element names and indices that write, deserialize and childSerializers
 * all rely on, so the three must change together.
 */
package com.bytedance.teldalix.bean;

import app.datapackage.ModuleType;
import app.datapackage.ScriptType;

import multiplatform.io.file.system.api.FileSystem;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: python远程资源
 */
@Serializable
public final class PyRemoteResource extends AbsRemoteResource {
  /**
   * Shared entry point; Companion.serializer hands out the single $serializer instance.
   */
  public static final Companion Companion = new Companion(null);
  @NotNull
  public final String downloadUrl;
  @Nullable
  public final String name;
  @NotNull
  public final ModuleType type;
  @NotNull
  public final String version;
  @NotNull
  public final String zipMd5;

  /**
   * Constructor for building instances in code. It passes null to the superclass and rejects null
   * for every argument except mName; the Intrinsics checks run before any field is assigned.
   */
  public PyRemoteResource(@NotNull String mVersion, @Nullable String mName, @NotNull String mDownloadURL, @NotNull String mZipMD5, @NotNull ModuleType mType) {
    super(null);
    Intrinsics.checkParameterIsNotNull(mVersion, "mVersion");
    Intrinsics.checkParameterIsNotNull(mDownloadURL, "mDownloadURL");
    Intrinsics.checkParameterIsNotNull(mZipMD5, "mZipMD5");
    Intrinsics.checkParameterIsNotNull(mType, "mType");
    this.version = mVersion;
    this.name = mName;
    this.downloadUrl = mDownloadURL;
    this.zipMd5 = mZipMD5;
    this.type = mType;
  }

  /**
   * Returns downloadUrl, which write emits as element 2 (mDownloadURL). The getter-to-element
   * pairing in write, not the getter's name, decides which field lands under which key.
   */
  @Override // com.bytedance.teldalix.bean.AbsRemoteResource
  @NotNull
  public String getName() {
    return this.downloadUrl;
  }

  /**
   * Returns the nullable name field, which write emits as element 1 (mName).
   */
  @Override // com.bytedance.teldalix.bean.AbsRemoteResource
  @Nullable
  public String getVersion() {
    return this.name;
  }

  @Override // com.bytedance.teldalix.bean.AbsRemoteResource
  @NotNull
  public ModuleType getResourceType() {
    return this.type;
  }

  /**
   * Returns the version field, which write emits as element 0 (mVersion).
   */
  @Override // com.bytedance.teldalix.bean.AbsRemoteResource
  @NotNull
  public String getFileName() {
    return this.version;
  }

  /**
   * Returns zipMd5, which write emits as element 3 (mZipMD5).
   */
  @Override // com.bytedance.teldalix.bean.AbsRemoteResource
  @NotNull
  public String getUniqueKey() {
    return this.zipMd5;
  }

  /**
   * Puts the platform path separator and the string form of ScriptType.TYPE_PYTHON in front of
   * whatever AbsRemoteResource.buildIdentifier returns. With separator "/", the result starts with
   * "/" followed by that type string and then the superclass identifier.
   */
  @Override // com.bytedance.teldalix.bean.AbsRemoteResource
  @NotNull
  public String buildIdentifier() {
    return FileSystem.INSTANCE.getSeparator() + ScriptType.TYPE_PYTHON.toString() + super.buildIdentifier();
  }

  /**
   * Used only by $serializer.deserialize. It checks the five presence bits in element order and
   * throws MissingFieldException naming the first one that is clear. For example, mask 23
   * (1|2|4|16) gets past mVersion, mName and mDownloadURL, then fails on mZipMD5.
   */
  public PyRemoteResource(int i, @Nullable String mVersion, @Nullable String mName, @Nullable String mDownloadURL, @Nullable String mZipMD5, @Nullable ModuleType mType, @Nullable SerializationConstructorMarker serializationConstructorMarker) {
    // The mask goes to the superclass deserialization constructor before this class checks its own
    // bits.
    super(i, null);
    // bit n of i is set when element n was present in the input
    if ((i & 1) == 0) {
      throw new MissingFieldException("mVersion");
    }
    this.version = mVersion;
    if ((i & 2) == 0) {
      throw new MissingFieldException("mName");
    }
    this.name = mName;
    if ((i & 4) == 0) {
      throw new MissingFieldException("mDownloadURL");
    }
    this.downloadUrl = mDownloadURL;
    if ((i & 8) == 0) {
      throw new MissingFieldException("mZipMD5");
    }
    this.zipMd5 = mZipMD5;
    if ((i & 16) == 0) {
      throw new MissingFieldException("mType");
    }
    this.type = mType;
  }

  /**
   * Writes the superclass part via writeSelf into the same output, then the five elements by
   * index. The indices must match the addElement order in $serializer. A new EnumSerializer over
   * ModuleType.values() is built on each call.
   */
  @JvmStatic
  public static final void write(@NotNull PyRemoteResource self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
    Intrinsics.checkParameterIsNotNull(self, "self");
    Intrinsics.checkParameterIsNotNull(output, "output");
    Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
    AbsRemoteResource.writeSelf(self, output, serialDesc);
    output.encodeStringElement(serialDesc, 0, self.getFileName());
    // Element 1 takes the nullable path, so a null name is encoded as null instead of being
    // rejected.
    output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.getVersion());
    output.encodeStringElement(serialDesc, 2, self.getName());
    output.encodeStringElement(serialDesc, 3, self.getUniqueKey());
    output.encodeSerializableElement(serialDesc, 4, new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()), self.getResourceType());
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * Used by the static Companion field with a null marker; it only delegates to the no-arg
     * constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @NotNull
    public final KSerializer<PyRemoteResource> serializer() {
      return PyRemoteResource.$serializer.INSTANCE;
    }
  }

  /**
   * Stateless singleton. INSTANCE is declared above the static block, so it already exists when
   * the descriptor is built with it.
   */
  public static final class $serializer implements GeneratedSerializer<PyRemoteResource> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor $$serialDesc;

    static {
      // All five elements are flagged non-optional (false), so each must appear in the input or
      // the constructor throws. These serial names, not the Java field names, are the keys in the
      // encoded form.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.bytedance.teldalix.bean.PyRemoteResource", INSTANCE, 5);
      serialDesc.addElement("mVersion", false);
      serialDesc.addElement("mName", false);
      serialDesc.addElement("mDownloadURL", false);
      serialDesc.addElement("mZipMD5", false);
      serialDesc.addElement("mType", false);
      $$serialDesc = serialDesc;
    }

    @Override
    @NotNull
    public PyRemoteResource patch(@NotNull Decoder decoder, @NotNull PyRemoteResource old) {
      Intrinsics.checkParameterIsNotNull(decoder, "decoder");
      Intrinsics.checkParameterIsNotNull(old, "old");
      GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
      throw null;
    }

    @Override
    @NotNull
    public KSerializer<?>[] childSerializers() {
      // Child serializers in element index order. Index 1 is wrapped nullable to match the
      // nullable name, so they describe the same shapes that write and deserialize use.
      KSerializer[] serializerArr = new KSerializer[5];
      serializerArr[0] = StringSerializer.INSTANCE;
      serializerArr[1] = NullableSerializerKt.makeNullable(StringSerializer.INSTANCE);
      serializerArr[2] = StringSerializer.INSTANCE;
      serializerArr[3] = StringSerializer.INSTANCE;
      serializerArr[4] = new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values());
      return serializerArr;
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
      return $$serialDesc;
    }

    @Override
    @NotNull
    public PyRemoteResource deserialize(@NotNull Decoder decoder) {
      int mask;
      String version;
      String name;
      String downloadUrl;
      String zipMd5;
      ModuleType type;
      Intrinsics.checkParameterIsNotNull(decoder, "decoder");
      SerialDescriptor descriptor = $$serialDesc;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // In sequential mode, elements are read straight in order 0–4. The mask is then set to
      // Integer.MAX_VALUE so every presence bit checks as set.
      if (compositeDecoder.decodeSequentially()) {
        version = compositeDecoder.decodeStringElement(descriptor, 0);
        name = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE);
        downloadUrl = compositeDecoder.decodeStringElement(descriptor, 2);
        zipMd5 = compositeDecoder.decodeStringElement(descriptor, 3);
        type = (ModuleType) compositeDecoder.decodeSerializableElement(descriptor, 4, new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values()));
        mask = Integer.MAX_VALUE;
      } else {
        version = null;
        name = null;
        downloadUrl = null;
        zipMd5 = null;
        type = null;
        mask = 0;
        // Otherwise elements may arrive in any order. decodeElementIndex returns each element's
        // index, or -1 at the end, and each read sets bit 1 << index. For example, input holding
        // only mVersion and mType gives mask 1|16 = 17.
        while (true) {
          int index = compositeDecoder.decodeElementIndex(descriptor);
          if (index != -1) {
            if (index == 0) {
              version = compositeDecoder.decodeStringElement(descriptor, 0);
              mask |= 1;
            } else if (index == 1) {
              StringSerializer nameSerializer = StringSerializer.INSTANCE;
              // When name was already seen, the earlier value goes to
              // updateNullableSerializableElement, which lets the format merge or replace it. The
              // plain string elements just overwrite on a repeat.
              name = (mask & 2) != 0
                  ? compositeDecoder.updateNullableSerializableElement(descriptor, 1, nameSerializer, name)
                  : compositeDecoder.decodeNullableSerializableElement(descriptor, 1, nameSerializer);
              mask |= 2;
            } else if (index == 2) {
              downloadUrl = compositeDecoder.decodeStringElement(descriptor, 2);
              mask |= 4;
            } else if (index == 3) {
              zipMd5 = compositeDecoder.decodeStringElement(descriptor, 3);
              mask |= 8;
            } else if (index == 4) {
              EnumSerializer typeSerializer = new EnumSerializer("com.bytedance.teldalix.bean.ResourceType", ModuleType.values());
              type = (ModuleType) ((mask & 16) != 0
                  ? compositeDecoder.updateSerializableElement(descriptor, 4, typeSerializer, type)
                  : compositeDecoder.decodeSerializableElement(descriptor, 4, typeSerializer));
              mask |= 16;
            } else {
              // Any index outside 0–4 is not an element of this descriptor.
              throw new UnknownFieldException(index);
            }
          } else {
            break;
          }
        }
      }
      // The structure is closed before the constructor validates presence, so a missing field is
      // reported only after the whole input was consumed.
      compositeDecoder.endStructure(descriptor);
      return new PyRemoteResource(mask, version, name, downloadUrl, zipMd5, type, (SerializationConstructorMarker) null);
    }

    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull PyRemoteResource value) {
      Intrinsics.checkParameterIsNotNull(encoder, "encoder");
      Intrinsics.checkParameterIsNotNull(value, "value");
      SerialDescriptor descriptor = $$serialDesc;
      CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
      // Writes through the static write between beginStructure and endStructure. The empty array
      // passes no type-argument serializers.
      PyRemoteResource.write(value, output, descriptor);
      output.endStructure(descriptor);
    }
  }
}
