/*
 * Immutable value describing one web dialog: page url, an id used to track whether it was shown, a
 * metaKey sent with reports, whether it may show repeatedly, and an optional source forwarded to
 * the page as JSON. equals and hashCode cover all five fields, so two materials sharing an id but
 * differing in url are unequal, while WebDialogManager tracks shown state by id alone.
 */
package app.webdialog;

import com.welsato.h.bmw.proto.Model_Bmw$ResourceMaterial;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebDialogMaterial {
	@NotNull
	public final String url;
	@NotNull
	public final String id;
	@NotNull
	public final String metaKey;
	public final boolean infiniteShow;
	@Nullable
	public final Model_Bmw$ResourceMaterial source;

	@NotNull
	public final String getUrl() {
		return this.url;
	}

	@NotNull
	public final String getId() {
		return this.id;
	}

	public final boolean isInfiniteShow() {
		return this.infiniteShow;
	}

	@NotNull
	public final String getMetaKey() {
		return this.metaKey;
	}

	@Nullable
	public final Model_Bmw$ResourceMaterial getSource() {
		return this.source;
	}

	public WebDialogMaterial(@NotNull String url, @NotNull String id, @NotNull String metaKey, boolean infiniteShow, @Nullable Model_Bmw$ResourceMaterial source) {
		super();
		Intrinsics.checkParameterIsNotNull(url, "url");
		Intrinsics.checkParameterIsNotNull(id, "id");
		Intrinsics.checkParameterIsNotNull(metaKey, "metaKey");
		
		this.url = url;
		this.id = id;
		this.metaKey = metaKey;
		this.infiniteShow = infiniteShow;
		this.source = source;
	}

	// default-argument constructor: bit 8 of the mask means infiniteShow takes its default
	public WebDialogMaterial(String url, String id, String metaKey, boolean infiniteShow, Model_Bmw$ResourceMaterial source, int mask, DefaultConstructorMarker marker) {
		// Example: mask 8 with infiniteShow true yields false; mask 0 keeps the value passed in.
		this(url, id, metaKey, (mask & 8) != 0 ? false : infiniteShow, source);
	}

	static {
		new WebDialogMaterial.Companion((DefaultConstructorMarker)null);
	}

	@Override
	public boolean equals(@Nullable Object o) {
		// The same reference is equal without comparing fields; null or any other type is unequal.
		if (this != o) {
			if (o instanceof WebDialogMaterial) {
				WebDialogMaterial other = (WebDialogMaterial) o;
				if (Intrinsics.areEqual(url, other.url) && Intrinsics.areEqual(id, other.id)
						&& Intrinsics.areEqual(metaKey, other.metaKey) && infiniteShow == other.infiniteShow
						&& Intrinsics.areEqual(source, other.source)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Each field is folded in as running result times 31 plus its hash; the boolean adds 1 or
		// 0 and a null source adds 0. The null branches for url, id and metaKey cannot be taken,
		// since the constructor rejects null.
		int result = (url != null ? url.hashCode() : 0) * 31;
		result = (result + (id != null ? id.hashCode() : 0)) * 31;
		result = (result + (metaKey != null ? metaKey.hashCode() : 0)) * 31;
		result = (result + (infiniteShow ? 1 : 0)) * 31;
		return result + (source != null ? source.hashCode() : 0);
	}

	@Override
	@NotNull
	public String toString() {
		return "WebDialogMaterial(url=" + url + ", id=" + id + ", metaKey=" + metaKey + ", infiniteShow=" + infiniteShow + ", source=" + source
				+ ")";
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
