/*
 * Holds the immutable settings for the SDK: camera preview and photo sizes, several int thresholds
 * and timeouts, the camera API level and facing, boolean feature switches, a forbidden-area list,
 * and two optional finger-resource names. Instances come from the nested Builder, which starts
 * from fixed defaults and is filled through chained setters before build() passes every field to
 * the constructor in one call. newBuilder() goes the other way, seeding a Builder from an existing
 * config so a caller can change a few values and build a new one. Equality, hashing and toString
 * cover all twenty-four fields, using their raw stored values.
 */
package app.bralarix;

import java.util.List;

import app.camera.legacy.option.CameraFacing;
import app.bralarix.capture.FeatureFlags.ApiLevel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BralaRixConfig {
  /**
   * May be null; getCustomFingerModelsAssetsPath then returns "finger", but equals, hashCode,
   * toString and newBuilder all use this raw value, so a config holding null and one holding
   * "finger" compare unequal.
   */
  @Nullable
  public final String customFingerModelsAssetsPath;
  /**
   * Same null-to-"finger" fallback as the field above, applied through getCustomFingerSoName.
   */
  @Nullable
  public final String customFingerSoName;
  public final int longTimeFixedThreshold;
  public final int continuousPointCount;
  public final int retryPelsaNixTime;
  public final int errorTimeout;
  public final int warningTimeout;
  public final int maxTakePhotoFailTimes;
  @NotNull
  public final ApiLevel cameraApiLevel;
  /**
   * Kept as the very list passed in, not a copy, so a mutable list changed later also changes this
   * config's equals and hashCode results.
   */
  @NotNull
  public final List<Object> forbiddenAreaList;
  @NotNull
  public final CameraFacing cameraFacing;
  public final int samePointMinDiff;
  public final int photoHeight;
  public final int photoWidth;

  public final boolean needFingerFailFeedback;
  public final int fingerFailFeedbackRatioBase;

  public final boolean takeYuvPhoto;

  public final int previewWidth;

  public final int previewHeight;

  public final boolean saveDebugImg;

  public final boolean needTimeoutCheck;

  @NotNull
  public final String workspace;

  public final boolean openZSD;
  public final boolean enableSysTrace;

  static {
    new Companion(null);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Called by Builder.build() with every field; a new setting must be added here and in build(),
   * newBuilder(), toString(), equals() and hashCode() together, or copies and comparisons will
   * leave it out.
   */
  public BralaRixConfig(@NotNull String workspace, int previewWidth, int previewHeight, int photoWidth, int photoHeight, int samePointMinDiff, int continuousPointCount, int retryPelsaNixTime, boolean needTimeoutCheck, int warningTimeout, int errorTimeout, int maxTakePhotoFailTimes, @NotNull ApiLevel cameraApiLevel, boolean openZSD, boolean enableSysTrace, boolean saveDebugImg, @NotNull List<Object> forbiddenAreaList, boolean takeYuvPhoto, @NotNull CameraFacing cameraFacing, boolean needFingerFailFeedback, int fingerFailFeedbackRatioBase, int longTimeFixedThreshold, @Nullable String customFingerSoName, @Nullable String customFingerModelsAssetsPath) {
    // The four non-null reference parameters fail fast with an exception naming the parameter; the
    // two finger strings are allowed to be null.
    Intrinsics.checkNotNullParameter(workspace, "workspace");
    Intrinsics.checkNotNullParameter(cameraApiLevel, "cameraApiLevel");
    Intrinsics.checkNotNullParameter(forbiddenAreaList, "forbiddenAreaList");
    Intrinsics.checkNotNullParameter(cameraFacing, "cameraFacing");
    this.workspace = workspace;
    this.previewWidth = previewWidth;
    this.previewHeight = previewHeight;
    this.photoWidth = photoWidth;
    this.photoHeight = photoHeight;
    this.samePointMinDiff = samePointMinDiff;
    this.continuousPointCount = continuousPointCount;
    this.retryPelsaNixTime = retryPelsaNixTime;
    this.needTimeoutCheck = needTimeoutCheck;
    this.warningTimeout = warningTimeout;
    this.errorTimeout = errorTimeout;
    this.maxTakePhotoFailTimes = maxTakePhotoFailTimes;
    this.cameraApiLevel = cameraApiLevel;
    this.openZSD = openZSD;
    this.enableSysTrace = enableSysTrace;
    this.saveDebugImg = saveDebugImg;
    this.forbiddenAreaList = forbiddenAreaList;
    this.takeYuvPhoto = takeYuvPhoto;
    this.cameraFacing = cameraFacing;
    this.needFingerFailFeedback = needFingerFailFeedback;
    this.fingerFailFeedbackRatioBase = fingerFailFeedbackRatioBase;
    this.longTimeFixedThreshold = longTimeFixedThreshold;
    this.customFingerSoName = customFingerSoName;
    this.customFingerModelsAssetsPath = customFingerModelsAssetsPath;
  }

  @NotNull
  public final String getWorkspace() {
    return this.workspace;
  }

  public final int getPreviewWidth() {
    return this.previewWidth;
  }

  public final int getPreviewHeight() {
    return this.previewHeight;
  }

  public final int getPhotoWidth() {
    return this.photoWidth;
  }

  public final int getPhotoHeight() {
    return this.photoHeight;
  }

  public final int getSamePointMinDiff() {
    return this.samePointMinDiff;
  }

  public final int getContinuousPointCount() {
    return this.continuousPointCount;
  }

  public final int getRetryPelsaNixTime() {
    return this.retryPelsaNixTime;
  }

  public final boolean getNeedTimeoutCheck() {
    return this.needTimeoutCheck;
  }

  public final int getWarningTimeout() {
    return this.warningTimeout;
  }

  public final int getErrorTimeout() {
    return this.errorTimeout;
  }

  public final int getMaxTakePhotoFailTimes() {
    return this.maxTakePhotoFailTimes;
  }

  @NotNull
  public final ApiLevel getCameraApiLevel() {
    return this.cameraApiLevel;
  }

  public final boolean getOpenZSD() {
    return this.openZSD;
  }

  public final boolean getSaveDebugImg() {
    return this.saveDebugImg;
  }

  @NotNull
  public final List<Object> getForbiddenAreaList() {
    return this.forbiddenAreaList;
  }

  public final boolean getTakeYuvPhoto() {
    return this.takeYuvPhoto;
  }

  @NotNull
  public final CameraFacing getCameraFacing() {
    return this.cameraFacing;
  }

  public final boolean getNeedFingerFailFeedback() {
    return this.needFingerFailFeedback;
  }

  public final int getFingerFailFeedbackRatioBase() {
    return this.fingerFailFeedbackRatioBase;
  }

  public final int getLongTimeFixedThreshold() {
    return this.longTimeFixedThreshold;
  }

  /**
   * Falls back to "finger" at read time without storing it: a config built with null reports
   * "finger" here yet is not equal to one built with "finger".
   */
  @NotNull
  public final String getCustomFingerSoName() {
    String it = this.customFingerSoName;
    return it != null ? it : "finger";
  }

  /**
   * FingerInitTask passes this value to FingerModelCopyHelper as the model assets path, so a null
   * field selects "finger" there.
   */
  @NotNull
  public final String getCustomFingerModelsAssetsPath() {
    String it = this.customFingerModelsAssetsPath;
    return it != null ? it : "finger";
  }

  /**
   * Starts from Builder(workspace), whose defaults are then overwritten by all twenty-three other
   * fields through the setters, so newBuilder().build() equals this config. The raw nullable
   * strings are passed, keeping null as null rather than "finger", and the forbidden-area list is
   * shared, not copied.
   */
  @NotNull
  public final Builder newBuilder() {
    return new Builder(this.workspace).setPreviewWidth(this.previewWidth).setPreviewHeight(this.previewHeight).setPhotoWidth(this.photoWidth).setPhotoHeight(this.photoHeight).setSamePointMinDiff(this.samePointMinDiff).setContinuousPointCount(this.continuousPointCount).setRetryPelsaNixTime(this.retryPelsaNixTime).setNeedTimeoutCheck(this.needTimeoutCheck).setWarningTimeout(this.warningTimeout).setErrorTimeout(this.errorTimeout).setMaxTakePhotoFailTimes(this.maxTakePhotoFailTimes).setCameraApiLevel(this.cameraApiLevel).setOpenZSD(this.openZSD).setEnableSysTrace(this.enableSysTrace).setSaveDebugImg(this.saveDebugImg).setForbiddenAreaList(this.forbiddenAreaList).setTakeYuvPhoto(this.takeYuvPhoto).setCameraFacing(this.cameraFacing).setNeedFingerFailFeedback(this.needFingerFailFeedback).setFingerFailFeedbackRatioBase(this.fingerFailFeedbackRatioBase).setLongTimeFixedThreshold(this.longTimeFixedThreshold).setCustomFingerSoName(this.customFingerSoName).setCustomFingerModelsAssetsPath(this.customFingerModelsAssetsPath);
  }

  /**
   * Prints raw fields, so unset finger names show as null rather than "finger".
   */
  @NotNull
  public String toString() {
    return "BralaRixConfig(workspace=" + this.workspace + ", previewWidth=" + this.previewWidth + ", previewHeight=" + this.previewHeight + ", photoWidth=" + this.photoWidth + ", photoHeight=" + this.photoHeight + ", samePointMinDiff=" + this.samePointMinDiff + ", continuousPointCount=" + this.continuousPointCount + ", retryPelsaNixTime=" + this.retryPelsaNixTime + ", needTimeoutCheck=" + this.needTimeoutCheck + ", warningTimeout=" + this.warningTimeout + ", errorTimeout=" + this.errorTimeout + ", maxTakePhotoFailTimes=" + this.maxTakePhotoFailTimes + ", cameraApiLevel=" + this.cameraApiLevel + ", openZSD=" + this.openZSD + ", enableSysTrace=" + this.enableSysTrace + ", saveDebugImg=" + this.saveDebugImg + ", forbiddenAreaList=" + this.forbiddenAreaList + ", takeYuvPhoto=" + this.takeYuvPhoto + ", cameraFacing=" + this.cameraFacing + ", needFingerFailFeedback=" + this.needFingerFailFeedback + ", fingerFailFeedbackRatioBase=" + this.fingerFailFeedbackRatioBase + ", longTimeFixedThreshold=" + this.longTimeFixedThreshold + ", customFingerSoName=" + this.customFingerSoName + ", customFingerModelsAssetsPath=" + this.customFingerModelsAssetsPath + ")";
  }

  /**
   * Folds all twenty-four fields, in the same order equals() checks them, with a multiply-by-31
   * chain; booleans add 1 or 0 and null references add 0. For the first two terms, a workspace
   * hash h and previewWidth 640 give h*31 + 640 before the next multiply.
   */
  public int hashCode() {
    String str = this.workspace;
    int i = 0;
    int result = ((((((((str != null ? str.hashCode() : 0) * 31 + Integer.hashCode(this.previewWidth)) * 31 + Integer.hashCode(this.previewHeight)) * 31 + Integer.hashCode(this.photoWidth)) * 31 + Integer.hashCode(this.photoHeight)) * 31 + Integer.hashCode(this.samePointMinDiff)) * 31 + Integer.hashCode(this.continuousPointCount)) * 31 + Integer.hashCode(this.retryPelsaNixTime)) * 31;
    int result2 = ((((result + (this.needTimeoutCheck ? 1 : 0)) * 31 + Integer.hashCode(this.warningTimeout)) * 31 + Integer.hashCode(this.errorTimeout)) * 31 + Integer.hashCode(this.maxTakePhotoFailTimes)) * 31;
    ApiLevel apiLevel = this.cameraApiLevel;
    int hashCode = (result2 + (apiLevel != null ? apiLevel.hashCode() : 0)) * 31;
    int hashCode2 = (hashCode + (this.openZSD ? 1 : 0)) * 31;
    int hashCode3 = (hashCode2 + (this.enableSysTrace ? 1 : 0)) * 31;
    int hashCode4 = (hashCode3 + (this.saveDebugImg ? 1 : 0)) * 31;
    List<Object> list = this.forbiddenAreaList;
    int hashCode5 = (hashCode4 + (list != null ? list.hashCode() : 0)) * 31;
    int hashCode6 = (hashCode5 + (this.takeYuvPhoto ? 1 : 0)) * 31;
    CameraFacing facing = this.cameraFacing;
    int hashCode7 = (hashCode6 + (facing != null ? facing.hashCode() : 0)) * 31;
    int hashCode8 = (((hashCode7 + (this.needFingerFailFeedback ? 1 : 0)) * 31 + Integer.hashCode(this.fingerFailFeedbackRatioBase)) * 31 + Integer.hashCode(this.longTimeFixedThreshold)) * 31;
    String str2 = this.customFingerSoName;
    int hashCode9 = (hashCode8 + (str2 != null ? str2.hashCode() : 0)) * 31;
    String str3 = this.customFingerModelsAssetsPath;
    // The last term is added without a further *31, which closes the chain.
    if (str3 != null) {
      i = str3.hashCode();
    }
    return hashCode9 + i;
  }

  /**
   * Compares the same twenty-four fields as hashCode(), primitives by == and references through
   * Intrinsics.areEqual, which counts two nulls as equal; covering identical fields in both
   * methods keeps equal configs hashing alike.
   */
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    return (obj instanceof BralaRixConfig) && Intrinsics.areEqual(this.workspace, ((BralaRixConfig) obj).workspace) && this.previewWidth == ((BralaRixConfig) obj).previewWidth && this.previewHeight == ((BralaRixConfig) obj).previewHeight && this.photoWidth == ((BralaRixConfig) obj).photoWidth && this.photoHeight == ((BralaRixConfig) obj).photoHeight && this.samePointMinDiff == ((BralaRixConfig) obj).samePointMinDiff && this.continuousPointCount == ((BralaRixConfig) obj).continuousPointCount && this.retryPelsaNixTime == ((BralaRixConfig) obj).retryPelsaNixTime && this.needTimeoutCheck == ((BralaRixConfig) obj).needTimeoutCheck && this.warningTimeout == ((BralaRixConfig) obj).warningTimeout && this.errorTimeout == ((BralaRixConfig) obj).errorTimeout && this.maxTakePhotoFailTimes == ((BralaRixConfig) obj).maxTakePhotoFailTimes && Intrinsics.areEqual(this.cameraApiLevel, ((BralaRixConfig) obj).cameraApiLevel) && this.openZSD == ((BralaRixConfig) obj).openZSD && this.enableSysTrace == ((BralaRixConfig) obj).enableSysTrace && this.saveDebugImg == ((BralaRixConfig) obj).saveDebugImg && Intrinsics.areEqual(this.forbiddenAreaList, ((BralaRixConfig) obj).forbiddenAreaList) && this.takeYuvPhoto == ((BralaRixConfig) obj).takeYuvPhoto && Intrinsics.areEqual(this.cameraFacing, ((BralaRixConfig) obj).cameraFacing) && this.needFingerFailFeedback == ((BralaRixConfig) obj).needFingerFailFeedback && this.fingerFailFeedbackRatioBase == ((BralaRixConfig) obj).fingerFailFeedbackRatioBase && this.longTimeFixedThreshold == ((BralaRixConfig) obj).longTimeFixedThreshold && Intrinsics.areEqual(this.customFingerSoName, ((BralaRixConfig) obj).customFingerSoName) && Intrinsics.areEqual(this.customFingerModelsAssetsPath, ((BralaRixConfig) obj).customFingerModelsAssetsPath);
  }

  /**
   * Mutable, chainable settings holder: each setter returns this, and build() may be called
   * repeatedly, each call producing a new config from the current values. Its fields are public,
   * so a null written straight into workspace, cameraApiLevel, forbiddenAreaList or cameraFacing
   * skips the setter checks and then fails in the config constructor at build().
   */
  public static final class Builder {
    public int continuousPointCount;
    /**
     * enableSysTrace, openZSD and saveDebugImg are not set in the Builder constructor and so start
     * false.
     */
    public boolean enableSysTrace;
    public int errorTimeout;
    public int fingerFailFeedbackRatioBase;
    /**
     * Both finger names start null, so the built config's getters return "finger" unless a setter
     * supplies a name.
     */
    public String customFingerModelsAssetsPath;
    public String customFingerSoName;
    public boolean openZSD;
    public int longTimeFixedThreshold;
    public int retryPelsaNixTime;
    public int warningTimeout;
    public int maxTakePhotoFailTimes;
    public ApiLevel cameraApiLevel;
    public List<Object> forbiddenAreaList;
    public CameraFacing cameraFacing;
    public int samePointMinDiff;
    public int photoHeight;
    public int photoWidth;
    public int previewHeight;
    public int previewWidth;
    public boolean saveDebugImg;
    public boolean needTimeoutCheck;
    public boolean needFingerFailFeedback;
    public boolean takeYuvPhoto;

    public String workspace;

    @NotNull
    public final Builder setPreviewWidth(int previewWidth) {
      this.previewWidth = previewWidth;
      return this;
    }

    @NotNull
    public final Builder setPreviewHeight(int previewHeight) {
      this.previewHeight = previewHeight;
      return this;
    }

    @NotNull
    public final Builder setPhotoWidth(int photoWidth) {
      this.photoWidth = photoWidth;
      return this;
    }

    @NotNull
    public final Builder setPhotoHeight(int photoHeight) {
      this.photoHeight = photoHeight;
      return this;
    }

    @NotNull
    public final Builder setSamePointMinDiff(int samePointMinDiff) {
      this.samePointMinDiff = samePointMinDiff;
      return this;
    }

    @NotNull
    public final Builder setContinuousPointCount(int continuousPointCount) {
      this.continuousPointCount = continuousPointCount;
      return this;
    }

    @NotNull
    public final Builder setRetryPelsaNixTime(int retryPelsaNixTime) {
      this.retryPelsaNixTime = retryPelsaNixTime;
      return this;
    }

    @NotNull
    public final Builder setNeedTimeoutCheck(boolean needTimeoutCheck) {
      this.needTimeoutCheck = needTimeoutCheck;
      return this;
    }

    @NotNull
    public final Builder setWarningTimeout(int warningTimeout) {
      this.warningTimeout = warningTimeout;
      return this;
    }

    @NotNull
    public final Builder setErrorTimeout(int errorTimeout) {
      this.errorTimeout = errorTimeout;
      return this;
    }

    @NotNull
    public final Builder setMaxTakePhotoFailTimes(int maxTakePhotoFailTimes) {
      this.maxTakePhotoFailTimes = maxTakePhotoFailTimes;
      return this;
    }

    /**
     * Rejects null at the call, before it could reach build().
     */
    @NotNull
    public final Builder setCameraApiLevel(@NotNull ApiLevel apiLevel) {
      Intrinsics.checkNotNullParameter(apiLevel, "cameraApiLevel");
      this.cameraApiLevel = apiLevel;
      return this;
    }

    @NotNull
    public final Builder setOpenZSD(boolean openZSD) {
      this.openZSD = openZSD;
      return this;
    }

    @NotNull
    public final Builder setEnableSysTrace(boolean enableSysTrace) {
      this.enableSysTrace = enableSysTrace;
      return this;
    }

    @NotNull
    public final Builder setSaveDebugImg(boolean saveDebugImg) {
      this.saveDebugImg = saveDebugImg;
      return this;
    }

    @NotNull
    public final Builder setForbiddenAreaList(@NotNull List<Object> list) {
      // Stores the caller's list itself; see the note on the config field about later changes.
      Intrinsics.checkNotNullParameter(list, "forbiddenAreaList");
      this.forbiddenAreaList = list;
      return this;
    }

    @NotNull
    public final Builder setTakeYuvPhoto(boolean takeYuvPhoto) {
      this.takeYuvPhoto = takeYuvPhoto;
      return this;
    }

    @NotNull
    public final Builder setCameraFacing(@NotNull CameraFacing cameraFacing) {
      Intrinsics.checkNotNullParameter(cameraFacing, "cameraFacing");
      this.cameraFacing = cameraFacing;
      return this;
    }

    @NotNull
    public final Builder setNeedFingerFailFeedback(boolean needFingerFailFeedback) {
      this.needFingerFailFeedback = needFingerFailFeedback;
      return this;
    }

    @NotNull
    public final Builder setFingerFailFeedbackRatioBase(int fingerFailFeedbackRatioBase) {
      this.fingerFailFeedbackRatioBase = fingerFailFeedbackRatioBase;
      return this;
    }

    @NotNull
    public final Builder setLongTimeFixedThreshold(int longTimeFixedThreshold) {
      this.longTimeFixedThreshold = longTimeFixedThreshold;
      return this;
    }

    /**
     * Null is accepted and stored as is; the config getters substitute "finger" when read.
     */
    @NotNull
    public final Builder setCustomFingerSoName(@Nullable String customFingerSoName) {
      this.customFingerSoName = customFingerSoName;
      return this;
    }

    @NotNull
    public final Builder setCustomFingerModelsAssetsPath(@Nullable String customFingerModelsAssetsPath) {
      this.customFingerModelsAssetsPath = customFingerModelsAssetsPath;
      return this;
    }

    /**
     * Arguments are positional and must follow the constructor's parameter order exactly; many
     * neighbours share a type, such as the run of int sizes, so a swap would still compile.
     */
    @NotNull
    public final BralaRixConfig build() {
      return new BralaRixConfig(this.workspace, this.previewWidth, this.previewHeight, this.photoWidth, this.photoHeight, this.samePointMinDiff, this.continuousPointCount, this.retryPelsaNixTime, this.needTimeoutCheck, this.warningTimeout, this.errorTimeout, this.maxTakePhotoFailTimes, this.cameraApiLevel, this.openZSD, this.enableSysTrace, this.saveDebugImg, this.forbiddenAreaList, this.takeYuvPhoto, this.cameraFacing, this.needFingerFailFeedback, this.fingerFailFeedbackRatioBase, this.longTimeFixedThreshold, this.customFingerSoName, this.customFingerModelsAssetsPath);
    }

    /**
     * workspace is the only required value; every other setting gets a default here, which
     * newBuilder() later overwrites field by field.
     */
    public Builder(@NotNull String workspace) {
      Intrinsics.checkNotNullParameter(workspace, "workspace");
      this.workspace = workspace;
      // Default sizes: preview 640 by 480, photo 3264 by 2448.
      this.previewWidth = 640;
      this.previewHeight = 480;
      this.photoWidth = 3264;
      this.photoHeight = 2448;
      this.samePointMinDiff = 2;
      this.continuousPointCount = 3;
      this.retryPelsaNixTime = 100;
      this.needTimeoutCheck = true;
      // Default warningTimeout 3000 is below errorTimeout 10000; both are plain ints and nothing
      // here checks their order.
      this.warningTimeout = 3000;
      this.errorTimeout = 10000;
      this.maxTakePhotoFailTimes = 3;
      this.cameraApiLevel = ApiLevel.DEFAULT;
      // Kotlin's shared empty list, which is read-only, so callers who need areas pass their own
      // list through setForbiddenAreaList.
      this.forbiddenAreaList = CollectionsKt.emptyList();
      this.takeYuvPhoto = true;
      this.cameraFacing = CameraFacing.BACK;
      this.needFingerFailFeedback = true;
      this.fingerFailFeedbackRatioBase = 100;
      this.longTimeFixedThreshold = 1;
    }
  }
}
