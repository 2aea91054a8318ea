/*
 * Holds the details of one image sampling session: id, creation time, image type and size, sample
 * count, upload key and scene. Every field except tosKey is final, and tosKey is the only one with
 * a setter. The main constructor rejects a null id or scene. The second constructor fills defaults
 * according to a bitmask. equals and hashCode cover all eight fields, including the mutable
 * tosKey. So an instance stored in a hash-based collection must not have setTosKey called while it
 * is stored there.
 */
package k.i.k.f.sample;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * @param imgType   图片类型
 * @param sampleCount 采样数量
 */
public final class SampleBaseInfo {

	@NotNull
	public final String id;
	public final long createTime;
	@Nullable
	public final String imgType;
	public final int imgWidth;
	public final int imgHeight;
	public final int sampleCount;
	/**
	 * Starts as null when built through the default constructor with mask 64.
	 * SampleMonitor.onImageUploaded fills it in later through setTosKey.
	 */
	@Nullable
	public String tosKey;
	@NotNull
	public final String scene;

	public SampleBaseInfo(@NotNull String id, long createTime, @Nullable String imgType, int imgWidth, int imgHeight, int sampleCount, @Nullable String tosKey, @NotNull String scene) {
		// Only id and scene are checked here, and either one being null throws before any field is
		// assigned. imgType and tosKey may be null.
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(scene, "scene");
		this.id = id;
		this.createTime = createTime;
		this.imgType = imgType;
		this.imgWidth = imgWidth;
		this.imgHeight = imgHeight;
		this.sampleCount = sampleCount;
		this.tosKey = tosKey;
		this.scene = scene;
	}

	public final long getCreateTime() {
		return this.createTime;
	}

	@NotNull
	public final String getId() {
		return this.id;
	}

	public final int getImgHeight() {
		return this.imgHeight;
	}

	@Nullable
	public final String getImgType() {
		return this.imgType;
	}

	public final int getImgWidth() {
		return this.imgWidth;
	}

	public final int getSampleCount() {
		return this.sampleCount;
	}

	@NotNull
	public final String getScene() {
		return this.scene;
	}

	@Nullable
	public final String getTosKey() {
		return this.tosKey;
	}

	// 默认参数构造：掩码 4 时 imgType 取 null，掩码 64 时 tosKey 取 null
	public SampleBaseInfo(String id, long createTime, String imgType, int imgWidth, int imgHeight, int sampleCount, String tosKey, String scene, int defaultMask, DefaultConstructorMarker marker) {
		// The marker argument is ignored. For example, with mask 64 and tosKey "k", tosKey becomes
		// null and imgType is kept. Mask 68 sets bits 4 and 64, so both imgType and tosKey become
		// null.
		this(id, createTime, (defaultMask & 4) != 0 ? null : imgType, imgWidth, imgHeight, sampleCount, (defaultMask & 64) != 0 ? null : tosKey, scene);
	}

	public final void setTosKey(@Nullable String tosKey) {
		this.tosKey = tosKey;
	}

	@Override
	public boolean equals(@Nullable Object o) {
		// An object compared with itself is equal at once, without checking its fields.
		if (this != o) {
			if (o instanceof SampleBaseInfo) {
				SampleBaseInfo other = (SampleBaseInfo) o;
				// Intrinsics.areEqual is a null-safe comparison, so two null imgType or tosKey
				// values count as equal.
				if (Intrinsics.areEqual(this.id, other.id) && this.createTime == other.createTime && Intrinsics.areEqual(this.imgType, other.imgType) && this.imgWidth == other.imgWidth && this.imgHeight == other.imgHeight && this.sampleCount == other.sampleCount && Intrinsics.areEqual(this.tosKey, other.tosKey) && Intrinsics.areEqual(this.scene, other.scene)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		String id = this.id;
		// Uses the usual multiply-by-31 chain, in the same field order as equals. A null string
		// adds 0, so objects that are equal always produce equal hashes.
		int result = ((id != null ? id.hashCode() : 0) * 31 + Long.hashCode(this.createTime)) * 31;
		String imgType = this.imgType;
		result = ((((result + (imgType != null ? imgType.hashCode() : 0)) * 31 + Integer.hashCode(this.imgWidth)) * 31 + Integer.hashCode(this.imgHeight)) * 31 + Integer.hashCode(this.sampleCount)) * 31;
		String tosKey = this.tosKey;
		result = (result + (tosKey != null ? tosKey.hashCode() : 0)) * 31;
		String scene = this.scene;
		return result + (scene != null ? scene.hashCode() : 0);
	}

	@Override
	@NotNull
	public String toString() {
		return "SampleBaseInfo(id=" + this.id + ", createTime=" + this.createTime + ", imgType=" + this.imgType + ", imgWidth=" + this.imgWidth + ", imgHeight=" + this.imgHeight + ", sampleCount=" + this.sampleCount + ", tosKey=" + this.tosKey + ", scene=" + this.scene + ")";
	}
}
