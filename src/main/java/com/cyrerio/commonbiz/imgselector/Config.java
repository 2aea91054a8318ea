/*
 * Holds the settings of a media picker and moves them between Android components as a Parcelable.
 * The settings are pick mode, single or multiple selection, image and video limits, video duration
 * bounds, initial images, media type, theme and several switches, plus optional result and cancel
 * callbacks. Values come from the full constructor, or from the mask constructor, which
 * substitutes built-in defaults for flagged arguments. writeToParcel and the Parcel constructor
 * must keep the same field order, and a copy rebuilt from a parcel always has both callbacks null.
 */
package com.cyrerio.commonbiz.imgselector;

import android.os.Parcel;
import android.os.Parcelable;

import app.imageselector.MediaType;
import app.imageselector.PickMode;
import app.imageselector.ThemeMode;

import com.cyrerio.commonbiz.imgselector.model.ImageResult;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Config implements Parcelable {
	public boolean enablePreview;
	public boolean isScreenOrientationLocked;
	public boolean takePhotoToDICM;
	public boolean isSingle;
	@NotNull
	public PickMode selectMode;
	
	/**
	 * 照片最大选择数量
	 */
	public int imageSelectLimit;
	
	/**
	 * 要显示的初始照片列表
	 */
	@NotNull
	public ArrayList<String> initImages;
	
	@NotNull
	public MediaType selectMediaType;
	
	/**
	 * 视频最大选择数量
	 */
	public int videoSelectLimit;
	
	
	/**
	 * 视频最短时长
	 */
	public long videoMinDuration;
	
	/**
	 * 视频最大时长
	 */
	public long videoMaxDuration;
	
	/**
	 * 加载图片的限制
	 */
	public int loadLimit;
	
	@NotNull
	public ThemeMode theme;
	
	@NotNull
	public static final Creator<Config> CREATOR;
	
	
	/**
	 * Called with the pick result. It is not written to the parcel but takes part in equals and
	 * hashCode, so a Config holding a non-null callback never equals its own parcelled copy.
	 */
	@Nullable
	public Function1<? super ImageResult, Unit> onResult;
	
	/**
	 * Casts the stored wildcard-typed callback to Function1<ImageResult, Unit>; the cast is
	 * unchecked and adds no runtime test.
	 */
	@Nullable
	public final Function1<ImageResult, Unit> getOnResult() {
		return (Function1<ImageResult, Unit>) onResult;
	}
	
	public final void setOnResult(@Nullable
	Function1<? super ImageResult, Unit> onResult) {
		this.onResult = onResult;
	}
	
	@Nullable
	public Function0<Unit> onCancel;
	
	@Nullable
	public final Function0<Unit> getOnCancel() {
		return onCancel;
	}
	
	public final void setOnCancel(@Nullable
	Function0<Unit> onCancel) {
		this.onCancel = onCancel;
	}
	
	public Config(@NotNull
	PickMode selectMode, boolean isSingle, int imageSelectLimit, @NotNull
	ArrayList<String> initImages, int videoSelectLimit, long videoMinDuration, long videoMaxDuration, int loadLimit, boolean enablePreview, @NotNull
	MediaType selectMediaType, @NotNull
	ThemeMode theme, boolean takePhotoToDICM, @Nullable
	Function1<? super ImageResult, Unit> onResult, @Nullable
	Function0<Unit> onCancel, boolean isScreenOrientationLocked) {
		super();
		this.enablePreview = enablePreview;
		this.isScreenOrientationLocked = isScreenOrientationLocked;
		this.takePhotoToDICM = takePhotoToDICM;
		this.isSingle = isSingle;
		this.selectMode = selectMode;
		this.imageSelectLimit = imageSelectLimit;
		this.initImages = initImages;
		this.selectMediaType = selectMediaType;
		this.videoSelectLimit = videoSelectLimit;
		this.videoMinDuration = videoMinDuration;
		this.videoMaxDuration = videoMaxDuration;
		this.loadLimit = loadLimit;
		this.theme = theme;
		this.onResult = onResult;
		this.onCancel = onCancel;
	}
	
	/**
	 * Each set bit of defaultsMask replaces the matching argument with a default, in parameter
	 * order from bit 1 (selectMode) to bit 16384 (isScreenOrientationLocked); the marker is
	 * ignored. For example, mask 68 = 4 + 64 resets imageSelectLimit to 9 and videoMaxDuration to
	 * 120 and keeps every other argument.
	 */
	public Config(PickMode selectMode, boolean isSingle, int imageSelectLimit, ArrayList initImages, int videoSelectLimit, long videoMinDuration, long videoMaxDuration, int loadLimit, boolean enablePreview,
				  MediaType selectMediaType, ThemeMode theme, boolean takePhotoToDICM, Function1 onResult, Function0 onCancel, boolean isScreenOrientationLocked, int defaultsMask,
				  DefaultConstructorMarker marker) {
		// The defaults are PickMode.NONE, single selection, 9 images, a fresh empty list, 1 video,
		// duration bounds 3 and 120, loadLimit -1, preview on, all media types, light theme,
		// takePhotoToDICM on, no callbacks and orientation unlocked.
		this((defaultsMask & 1) != 0 ? PickMode.NONE : selectMode, (defaultsMask & 2) != 0 ? true : isSingle,
			(defaultsMask & 4) != 0 ? 9 : imageSelectLimit, (defaultsMask & 8) != 0 ? (ArrayList) (new ArrayList()) : initImages, (defaultsMask & 16) != 0 ? 1 : videoSelectLimit,
			(defaultsMask & 32) != 0 ? 3L : videoMinDuration, (defaultsMask & 64) != 0 ? 2L * 60L : videoMaxDuration, (defaultsMask & 128) != 0 ? -1 : loadLimit,
			(defaultsMask & 256) != 0 ? true : enablePreview, (defaultsMask & 512) != 0 ? MediaType.TYPE_ALL : selectMediaType, (defaultsMask & 1024) != 0 ? ThemeMode.LIGHT : theme,
			(defaultsMask & 2048) != 0 ? true : takePhotoToDICM, (defaultsMask & 4096) != 0 ? null : onResult, (defaultsMask & 8192) != 0 ? null : onCancel,
			(defaultsMask & 16384) != 0 ? false : isScreenOrientationLocked);
	}
	
	/**
	 * Reads values in exactly the order writeToParcel writes them, since any mismatch shifts every
	 * later value. Enums are rebuilt by indexing values() with the stored ordinal, so an
	 * out-of-range ordinal throws ArrayIndexOutOfBoundsException. Booleans are true only for 1.
	 * Mask 12288 is 4096 + 8192, which selects the two callback defaults.
	 */
	public Config(@NotNull
	Parcel source) {
		// onResult and onCancel are not parcelled and keep their null defaults
		this(PickMode.values()[source.readInt()], 1 == source.readInt(), source.readInt(),
			orEmpty(source.createStringArrayList()), source.readInt(), source.readLong(),
			source.readLong(), source.readInt(), 1 == source.readInt(), MediaType.values()[source.readInt()],
			ThemeMode.values()[source.readInt()], 1 == source.readInt(), (Function1) null, (Function0) null,
			1 == source.readInt(), 12288, (DefaultConstructorMarker) null);
	}
	
	/**
	 * Parcel.createStringArrayList returns null when a null list was written, so this keeps
	 * initImages non-null after unparcelling.
	 */
	private static ArrayList<String> orEmpty(@Nullable
	ArrayList<String> list) {
		return list == null ? new ArrayList<String>() : list;
	}
	
	public final int getImageSelectLimit() {
		return this.imageSelectLimit;
	}
	
	public final void setImageSelectLimit(int imageSelectLimit) {
		this.imageSelectLimit = imageSelectLimit;
	}
	
	@NotNull
	public final MediaType getSelectMediaType() {
		return this.selectMediaType;
	}
	
	public final void setSelectMediaType(@NotNull
	MediaType selectMediaType) {
		// Throws on null to keep the @NotNull field filled; setSelectMode and setTheme use the
		// same guard.
		Intrinsics.checkNotNullParameter(selectMediaType, "<set-?>");
		this.selectMediaType = selectMediaType;
	}
	
	public final int getVideoSelectLimit() {
		return this.videoSelectLimit;
	}
	
	public final void setVideoSelectLimit(int videoSelectLimit) {
		this.videoSelectLimit = videoSelectLimit;
	}
	
	public final long getVideoMinDuration() {
		return this.videoMinDuration;
	}
	
	public final int getLoadLimit() {
		return this.loadLimit;
	}
	
	public final boolean isSingle() {
		return this.isSingle;
	}
	
	public final void setSingle(boolean isSingle) {
		this.isSingle = isSingle;
	}
	
	@NotNull
	public final PickMode getSelectMode() {
		return this.selectMode;
	}
	
	public final void setSelectMode(@NotNull
	PickMode selectMode) {
		Intrinsics.checkNotNullParameter(selectMode, "<set-?>");
		this.selectMode = selectMode;
	}
	
	@NotNull
	public final ThemeMode getTheme() {
		return this.theme;
	}
	
	public final void setTheme(@NotNull
	ThemeMode theme) {
		Intrinsics.checkNotNullParameter(theme, "<set-?>");
		this.theme = theme;
	}
	
	public final boolean getTakePhotoToDICM() {
		return this.takePhotoToDICM;
	}
	
	public final void setTakePhotoToDICM(boolean takePhotoToDICM) {
		this.takePhotoToDICM = takePhotoToDICM;
	}
	
	public final boolean isEnablePreview() {
		return this.enablePreview;
	}
	
	public final boolean isScreenOrientationLocked() {
		return this.isScreenOrientationLocked;
	}
	
	public final void setScreenOrientationLocked(boolean isScreenOrientationLocked) {
		this.isScreenOrientationLocked = isScreenOrientationLocked;
	}
	
	public final void setEnablePreview(boolean enablePreview) {
		this.enablePreview = enablePreview;
	}
	
	@NotNull
	public final ArrayList<String> getInitImages() {
		return this.initImages;
	}
	
	public final long getVideoMaxDuration() {
		return this.videoMaxDuration;
	}
	

	
	/**
	 * Fields are written in a fixed order that the Parcel constructor mirrors. Enums are written
	 * as ordinals and booleans as 1 or 0, so reordering enum constants changes what an
	 * already-written parcel decodes to.
	 */
	public void writeToParcel(@NotNull
	Parcel dest, int flags) {
		Intrinsics.checkNotNullParameter(dest, "dest");
		dest.writeInt(this.selectMode.ordinal());
		dest.writeInt(this.isSingle ? 1 : 0);
		dest.writeInt(this.imageSelectLimit);
		// A null list written here is read back as an empty list through orEmpty.
		dest.writeStringList(this.initImages);
		dest.writeInt(this.videoSelectLimit);
		dest.writeLong(this.videoMinDuration);
		dest.writeLong(this.videoMaxDuration);
		dest.writeInt(this.loadLimit);
		dest.writeInt(this.enablePreview ? 1 : 0);
		dest.writeInt(this.selectMediaType.ordinal());
		dest.writeInt(this.theme.ordinal());
		dest.writeInt(this.takePhotoToDICM ? 1 : 0);
		dest.writeInt(this.isScreenOrientationLocked ? 1 : 0);
	}
	
	/**
	 * Compares all fifteen fields, both callbacks included, so two Configs with identical settings
	 * but different callback objects can be unequal.
	 */
	public boolean equals(@Nullable
	Object other) {
		if (this != other) {
			if (other instanceof Config) {
				Config config = (Config) other;
				if (Intrinsics.areEqual(this.selectMode, config.selectMode) && this.isSingle == config.isSingle && this.imageSelectLimit == config.imageSelectLimit && Intrinsics.areEqual(this.initImages, config.initImages) && this.videoSelectLimit == config.videoSelectLimit && this.videoMinDuration == config.videoMinDuration && this.videoMaxDuration == config.videoMaxDuration && this.loadLimit == config.loadLimit && this.enablePreview == config.enablePreview && Intrinsics.areEqual(this.selectMediaType, config.selectMediaType) && Intrinsics.areEqual(this.theme, config.theme) && this.takePhotoToDICM == config.takePhotoToDICM && Intrinsics.areEqual(this.onResult, config.onResult) && Intrinsics.areEqual(this.onCancel, config.onCancel) && this.isScreenOrientationLocked == config.isScreenOrientationLocked) {
					return true;
				}
			}
			
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Folds the same fifteen fields as equals, in the same order, with multiplier 31. Booleans
	 * count as 1 or 0 and null references as 0, so equal Configs hash alike.
	 */
	public int hashCode() {
		int result = (this.selectMode != null ? this.selectMode.hashCode() : 0) * 31;
		result = ((result + (this.isSingle ? 1 : 0)) * 31 + Integer.hashCode(this.imageSelectLimit)) * 31;
		result = (((((result + (this.initImages != null ? this.initImages.hashCode() : 0)) * 31 + Integer.hashCode(this.videoSelectLimit)) * 31 + Long.hashCode(this.videoMinDuration)) * 31 + Long.hashCode(this.videoMaxDuration)) * 31 + Integer.hashCode(this.loadLimit)) * 31;
		result = (result + (this.enablePreview ? 1 : 0)) * 31;
		result = (result + (this.selectMediaType != null ? this.selectMediaType.hashCode() : 0)) * 31;
		result = (result + (this.theme != null ? this.theme.hashCode() : 0)) * 31;
		result = (result + (this.takePhotoToDICM ? 1 : 0)) * 31;
		result = (result + (this.onResult != null ? this.onResult.hashCode() : 0)) * 31;
		result = (result + (this.onCancel != null ? this.onCancel.hashCode() : 0)) * 31;
		return result + (this.isScreenOrientationLocked ? 1 : 0);
	}
	
	@NotNull
	public String toString() {
		return "Config(selectMode=" + this.selectMode + ", isSingle=" + this.isSingle + ", imageSelectLimit=" + this.imageSelectLimit + ", initImages=" + this.initImages + ", videoSelectLimit=" + this.videoSelectLimit + ", videoMinDuration=" + this.videoMinDuration + ", videoMaxDuration=" + this.videoMaxDuration + ", loadLimit=" + this.loadLimit + ", enablePreview=" + this.enablePreview + ", selectMediaType=" + this.selectMediaType + ", theme=" + this.theme + ", takePhotoToDICM=" + this.takePhotoToDICM + ", onResult=" + this.onResult + ", onCancel=" + this.onCancel + ", isScreenOrientationLocked=" + this.isScreenOrientationLocked + ")";
	}
	
	/**
	 * Mask 32767 is 2^15 - 1, which sets all fifteen default bits, so every argument passed here
	 * is ignored and the instance gets only the defaults.
	 */
	public Config() {
		this((PickMode) null, false, 0, (ArrayList) null, 0, 0L, 0L, 0, false,
			(MediaType) null, (ThemeMode) null, false, (Function1) null, (Function0) null,
			false, 32767, (DefaultConstructorMarker) null);
	}
	
	/**
	 * Returns 0 because nothing written is a file descriptor.
	 */
	public int describeContents() {
		return 0;
	}
	
	static {
		new Config.Companion((DefaultConstructorMarker) null);
		// Android uses CREATOR to rebuild instances from parcels. createFromParcel delegates to
		// the Parcel constructor, and newArray returns an array of null entries.
		CREATOR = new Creator<Config>() {
			@NotNull
			public Config createFromParcel(@NotNull
			Parcel source) {
				Intrinsics.checkNotNullParameter(source, "source");
				return new Config(source);
			}
			
			@NotNull
			public Config[] newArray(int size) {
				return new Config[size];
			}
		};
	}
	
	public static final class Companion {
		public Companion() {
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
