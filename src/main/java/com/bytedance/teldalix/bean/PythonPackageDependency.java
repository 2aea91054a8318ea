/*
 * Groups a Python VM name, three required DataResourceInfo entries (bridge, handler, foundation),
 * optional machine-learning settings, and optional name-keyed maps of models and libraries.
 * Instances are immutable and compare by value over all seven fields. Decoding goes through
 * $serializer.deserialize, which collects the elements and a presence bitmask and passes them to
 * the mask constructor. That constructor sets absent optional elements to null and throws
 * MissingFieldException for absent required ones. Encoding goes serialize → write, which skips a
 * null optional element unless the format asks for defaults. The descriptor's element names and
 * order are shared by write, deserialize and childSerializers.
 */
package com.bytedance.teldalix.bean;

import java.util.Map;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: python依赖包配置
 */
@Serializable
public final class PythonPackageDependency {
  /**
   * Shared entry point; Companion.serializer returns the $serializer singleton.
   */
  public static final Companion Companion = new Companion(null);
  @NotNull
  public final DataResourceInfo bridge;
  @NotNull
  public final DataResourceInfo foundation;
  @NotNull
  public final DataResourceInfo handler;
  /**
   * Element 6, keyed "libs"; null when the key is absent from the input.
   */
  @Nullable
  public final Map<String, DataResourceInfo> libs;
  /**
   * Element 0, keyed "ml"; null when absent.
   */
  @Nullable
  public final MachineLearning machineLearning;
  /**
   * Element 4, keyed "model" in encoded form; null when absent.
   */
  @Nullable
  public final Map<String, ModelInfo> models;
  /**
   * Element 1, keyed "py_vm"; required.
   */
  @NotNull
  public final String pyVm;

  /**
   * Optional elements (bits 1, 16 and 64) fall back to null, and required ones throw
   * MissingFieldException with their serial name. For example, mask 46 (2|4|8|32) sets pyVm,
   * bridge, handler and foundation, and leaves machineLearning, models and libs null.
   */
  public PythonPackageDependency(int i, @Nullable MachineLearning machineLearning, @Nullable String pyVm, @Nullable DataResourceInfo bridge, @Nullable DataResourceInfo handler, @Nullable Map<String, ModelInfo> models, @Nullable DataResourceInfo foundation, @Nullable Map<String, DataResourceInfo> libs, @Nullable SerializationConstructorMarker serializationConstructorMarker) {
    // bit n of i is set when element n was present in the input
    if ((i & 1) != 0) {
      this.machineLearning = machineLearning;
    } else {
      this.machineLearning = null;
    }
    // Checks run in index order, so the first missing required element is the one reported. A mask
    // of 1 fails on py_vm even though bridge, handler and foundation are absent too.
    if ((i & 2) == 0) {
      throw new MissingFieldException("py_vm");
    }
    this.pyVm = pyVm;
    if ((i & 4) == 0) {
      throw new MissingFieldException("bridge");
    }
    this.bridge = bridge;
    if ((i & 8) == 0) {
      throw new MissingFieldException("handler");
    }
    this.handler = handler;
    if ((i & 16) != 0) {
      this.models = models;
    } else {
      this.models = null;
    }
    if ((i & 32) == 0) {
      throw new MissingFieldException("foundation");
    }
    this.foundation = foundation;
    if ((i & 64) != 0) {
      this.libs = libs;
    } else {
      this.libs = null;
    }
  }

  /**
   * The required elements 1, 2, 3 and 5 are always written. The optional elements 0, 4 and 6 are
   * written only when non-null or when shouldEncodeElementDefault says the format wants defaults.
   * Everything goes out in descriptor index order.
   */
  @JvmStatic
  public static final void write(@NotNull PythonPackageDependency self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
    Intrinsics.checkParameterIsNotNull(self, "self");
    Intrinsics.checkParameterIsNotNull(output, "output");
    Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
    // Intrinsics.areEqual against null acts as a plain null check. A null machineLearning
    // therefore reaches the output, as an explicit null, only in the defaults case.
    if (!Intrinsics.areEqual(self.machineLearning, null) || output.shouldEncodeElementDefault(serialDesc, 0)) {
      output.encodeNullableSerializableElement(serialDesc, 0, MachineLearning.$serializer.INSTANCE, self.machineLearning);
    }
    output.encodeStringElement(serialDesc, 1, self.pyVm);
    output.encodeSerializableElement(serialDesc, 2, DataResourceInfo.$serializer.INSTANCE, self.bridge);
    output.encodeSerializableElement(serialDesc, 3, DataResourceInfo.$serializer.INSTANCE, self.handler);
    if (!Intrinsics.areEqual(self.models, null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
      // A new LinkedHashMapSerializer with String keys and ModelInfo values is built per call. The
      // libs map below uses DataResourceInfo values instead.
      output.encodeNullableSerializableElement(serialDesc, 4, new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE), self.models);
    }
    output.encodeSerializableElement(serialDesc, 5, DataResourceInfo.$serializer.INSTANCE, self.foundation);
    if (!Intrinsics.areEqual(self.libs, null) || output.shouldEncodeElementDefault(serialDesc, 6)) {
      output.encodeNullableSerializableElement(serialDesc, 6, new LinkedHashMapSerializer(StringSerializer.INSTANCE, DataResourceInfo.$serializer.INSTANCE), self.libs);
    }
  }

  @NotNull
  public final DataResourceInfo getBridge() {
    return this.bridge;
  }

  @NotNull
  public final DataResourceInfo getFoundation() {
    return this.foundation;
  }

  @NotNull
  public final DataResourceInfo getHandler() {
    return this.handler;
  }

  @Nullable
  public final Map<String, DataResourceInfo> getLibs() {
    return this.libs;
  }

  @Nullable
  public final MachineLearning getMachineLearning() {
    return this.machineLearning;
  }

  @Nullable
  public final Map<String, ModelInfo> getModels() {
    return this.models;
  }

  @NotNull
  public final String getPyVm() {
    return this.pyVm;
  }

  /**
   * Same reference returns true at once. Otherwise obj must be a PythonPackageDependency and all
   * seven fields must match under Intrinsics.areEqual, which treats two nulls as equal and
   * otherwise calls equals, so the maps compare entry by entry.
   */
  @Override
  public boolean equals(@Nullable Object obj) {
    if (this != obj) {
      return (obj instanceof PythonPackageDependency) && Intrinsics.areEqual(this.machineLearning, ((PythonPackageDependency) obj).machineLearning) && Intrinsics.areEqual(this.pyVm, ((PythonPackageDependency) obj).pyVm) && Intrinsics.areEqual(this.bridge, ((PythonPackageDependency) obj).bridge) && Intrinsics.areEqual(this.handler, ((PythonPackageDependency) obj).handler) && Intrinsics.areEqual(this.models, ((PythonPackageDependency) obj).models) && Intrinsics.areEqual(this.foundation, ((PythonPackageDependency) obj).foundation) && Intrinsics.areEqual(this.libs, ((PythonPackageDependency) obj).libs);
    }
    return true;
  }

  /**
   * Folds the seven fields in the same order equals checks them, multiplying by 31 after each and
   * counting null as 0, so equal objects hash alike. If every field but libs hashes to 0, the
   * result is just libs.hashCode(); the machineLearning term ends up scaled by 31^6.
   */
  @Override
  public int hashCode() {
    MachineLearning processor = this.machineLearning;
    int withMl = (processor != null ? processor.hashCode() : 0) * 31;
    String pyVm = this.pyVm;
    int withPyVm = (withMl + (pyVm != null ? pyVm.hashCode() : 0)) * 31;
    DataResourceInfo bridge = this.bridge;
    int withBridge = (withPyVm + (bridge != null ? bridge.hashCode() : 0)) * 31;
    DataResourceInfo handler = this.handler;
    int withHandler = (withBridge + (handler != null ? handler.hashCode() : 0)) * 31;
    Map<String, ModelInfo> models = this.models;
    int withModels = (withHandler + (models != null ? models.hashCode() : 0)) * 31;
    DataResourceInfo foundation = this.foundation;
    int withFoundation = (withModels + (foundation != null ? foundation.hashCode() : 0)) * 31;
    Map<String, DataResourceInfo> libs = this.libs;
    return withFoundation + (libs != null ? libs.hashCode() : 0);
  }

  @Override
  @NotNull
  public String toString() {
    // The labels ml, py_vm and model follow the serial names rather than the Java field names.
    return "PythonPackageDependency(ml=" + this.machineLearning + ", py_vm=" + this.pyVm + ", bridge=" + this.bridge + ", handler=" + this.handler + ", model=" + this.models + ", foundation=" + this.foundation + ", libs=" + this.libs + ")";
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
    public final KSerializer<PythonPackageDependency> serializer() {
      return PythonPackageDependency.$serializer.INSTANCE;
    }
  }

  /**
   * Stateless singleton. INSTANCE is initialized before the static block that builds the
   * descriptor with it.
   */
  public static final class $serializer implements GeneratedSerializer<PythonPackageDependency> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor $$serialDesc;

    static {
      // Seven elements. The true flag marks ml, model and libs optional, matching the constructor
      // bits 1, 16 and 64 that default to null instead of throwing.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.bytedance.teldalix.bean.PythonPackageDependency", INSTANCE, 7);
      serialDesc.addElement("ml", true);
      serialDesc.addElement("py_vm", false);
      serialDesc.addElement("bridge", false);
      serialDesc.addElement("handler", false);
      serialDesc.addElement("model", true);
      serialDesc.addElement("foundation", false);
      serialDesc.addElement("libs", true);
      $$serialDesc = serialDesc;
    }

    @Override
    @NotNull
    public PythonPackageDependency patch(@NotNull Decoder decoder, @NotNull PythonPackageDependency old) {
      Intrinsics.checkParameterIsNotNull(decoder, "decoder");
      Intrinsics.checkParameterIsNotNull(old, "old");
      GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
      throw null;
    }

    @Override
    @NotNull
    public KSerializer<?>[] childSerializers() {
      // Child serializers in index order. The three optional elements are wrapped nullable, and
      // both maps use LinkedHashMapSerializer, so decoded maps keep their input order.
      KSerializer[] serializerArr = new KSerializer[7];
      serializerArr[0] = NullableSerializerKt.makeNullable(MachineLearning.$serializer.INSTANCE);
      serializerArr[1] = StringSerializer.INSTANCE;
      serializerArr[2] = DataResourceInfo.$serializer.INSTANCE;
      serializerArr[3] = DataResourceInfo.$serializer.INSTANCE;
      serializerArr[4] = NullableSerializerKt.makeNullable(new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE));
      serializerArr[5] = DataResourceInfo.$serializer.INSTANCE;
      serializerArr[6] = NullableSerializerKt.makeNullable(new LinkedHashMapSerializer(StringSerializer.INSTANCE, DataResourceInfo.$serializer.INSTANCE));
      return serializerArr;
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
      return $$serialDesc;
    }

    @Override
    @NotNull
    public PythonPackageDependency deserialize(@NotNull Decoder decoder) {
      int i;
      MachineLearning machineLearning;
      String pyVm;
      DataResourceInfo bridge;
      DataResourceInfo handler;
      Map model;
      DataResourceInfo foundation;
      Map libs;
      Intrinsics.checkParameterIsNotNull(decoder, "decoder");
      SerialDescriptor descriptor = $$serialDesc;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // Sequential mode reads all seven elements in order, optional ones included. The mask is
      // then set to Integer.MAX_VALUE so every presence bit checks as set.
      if (compositeDecoder.decodeSequentially()) {
        machineLearning = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, MachineLearning.$serializer.INSTANCE);
        pyVm = compositeDecoder.decodeStringElement(descriptor, 1);
        bridge = compositeDecoder.decodeSerializableElement(descriptor, 2, DataResourceInfo.$serializer.INSTANCE);
        handler = compositeDecoder.decodeSerializableElement(descriptor, 3, DataResourceInfo.$serializer.INSTANCE);
        model = (Map) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE));
        foundation = compositeDecoder.decodeSerializableElement(descriptor, 5, DataResourceInfo.$serializer.INSTANCE);
        libs = (Map) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, new LinkedHashMapSerializer(StringSerializer.INSTANCE, DataResourceInfo.$serializer.INSTANCE));
        i = Integer.MAX_VALUE;
      } else {
        libs = null;
        machineLearning = null;
        pyVm = null;
        bridge = null;
        handler = null;
        model = null;
        foundation = null;
        i = 0;
        // In keyed mode, each decoded index n sets bit 1 << n, and -1 from decodeElementIndex ends
        // the loop. For example, input with ml, py_vm, bridge, handler and foundation yields
        // 1|2|4|8|32 = 47.
        while (true) {
          int index = compositeDecoder.decodeElementIndex(descriptor);
          if (index != -1) {
            if (index == 0) {
              MachineLearning.$serializer mlSerializer = MachineLearning.$serializer.INSTANCE;
              // For a repeated key, the value decoded so far goes to the update method, letting
              // the format merge or replace it. On first sight the element is decoded fresh.
              machineLearning = (i & 1) != 0
                  ? compositeDecoder.updateNullableSerializableElement(descriptor, 0, mlSerializer, machineLearning)
                  : compositeDecoder.decodeNullableSerializableElement(descriptor, 0, mlSerializer);
              i |= 1;
            } else if (index == 1) {
              // py_vm is a plain string, so a repeated key simply overwrites the earlier value.
              pyVm = compositeDecoder.decodeStringElement(descriptor, 1);
              i |= 2;
            } else if (index == 2) {
              DataResourceInfo.$serializer bridgeSerializer = DataResourceInfo.$serializer.INSTANCE;
              bridge = (i & 4) != 0
                  ? compositeDecoder.updateSerializableElement(descriptor, 2, bridgeSerializer, bridge)
                  : compositeDecoder.decodeSerializableElement(descriptor, 2, bridgeSerializer);
              i |= 4;
            } else if (index == 3) {
              DataResourceInfo.$serializer handlerSerializer = DataResourceInfo.$serializer.INSTANCE;
              handler = (i & 8) != 0
                  ? compositeDecoder.updateSerializableElement(descriptor, 3, handlerSerializer, handler)
                  : compositeDecoder.decodeSerializableElement(descriptor, 3, handlerSerializer);
              i |= 8;
            } else if (index == 4) {
              LinkedHashMapSerializer modelSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, ModelInfo.$serializer.INSTANCE);
              // A repeated model key passes the map decoded so far to
              // updateNullableSerializableElement. The format then decides whether entries merge
              // or are replaced.
              model = (Map) ((i & 16) != 0
                  ? compositeDecoder.updateNullableSerializableElement(descriptor, 4, modelSerializer, model)
                  : compositeDecoder.decodeNullableSerializableElement(descriptor, 4, modelSerializer));
              i |= 16;
            } else if (index == 5) {
              DataResourceInfo.$serializer foundationSerializer = DataResourceInfo.$serializer.INSTANCE;
              foundation = (i & 32) != 0
                  ? compositeDecoder.updateSerializableElement(descriptor, 5, foundationSerializer, foundation)
                  : compositeDecoder.decodeSerializableElement(descriptor, 5, foundationSerializer);
              i |= 32;
            } else if (index == 6) {
              LinkedHashMapSerializer libsSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, DataResourceInfo.$serializer.INSTANCE);
              libs = (Map) ((i & 64) != 0
                  ? compositeDecoder.updateNullableSerializableElement(descriptor, 6, libsSerializer, libs)
                  : compositeDecoder.decodeNullableSerializableElement(descriptor, 6, libsSerializer));
              i |= 64;
            } else {
              // Any index outside 0–6 is not an element of this descriptor.
              throw new UnknownFieldException(index);
            }
          } else {
            break;
          }
        }
      }
      // The structure is closed before the constructor validates the required fields.
      compositeDecoder.endStructure(descriptor);
      return new PythonPackageDependency(i, machineLearning, pyVm, bridge, handler, model, foundation, libs, (SerializationConstructorMarker) null);
    }

    /**
     * Writes through the static write between beginStructure and endStructure, passing no
     * type-argument serializers.
     */
    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull PythonPackageDependency value) {
      Intrinsics.checkParameterIsNotNull(encoder, "encoder");
      Intrinsics.checkParameterIsNotNull(value, "value");
      SerialDescriptor descriptor = $$serialDesc;
      CompositeEncoder output = encoder.beginStructure(descriptor, new KSerializer[0]);
      PythonPackageDependency.write(value, output, descriptor);
      output.endStructure(descriptor);
    }
  }
}
