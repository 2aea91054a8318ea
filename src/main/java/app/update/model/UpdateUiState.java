/*
 * Mutable UI state for an update entry. The type and the start and end colors are fixed at
 * construction, while the label, badge color and icon can be set later. Progress is exposed as
 * LiveData and is null unless it is assigned.
 */
package app.update.model;

import androidx.annotation.ColorInt;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.Nullable;

public final class UpdateUiState {
   public final int type;
   @Nullable
   public LiveData<Long> progress;
   @ColorInt
   public int startColor;
   @ColorInt
   public int endColor;
   @Nullable
   public String label;
   /**
    * Stays null until set through setBadgeColor; the same applies to iconRes and setIconRes.
    */
   @Nullable
   public Integer badgeColor;
   @Nullable
   public Integer iconRes;

   public UpdateUiState(int type, @ColorInt int startColor, @ColorInt int endColor) {
      this.type = type;
      this.startColor = startColor;
      this.endColor = endColor;
   }

   public final int getType() {
      return this.type;
   }

   @Nullable
   public final LiveData<Long> getProgress() {
      return this.progress;
   }

   public final int getStartColor() {
      return this.startColor;
   }

   public final int getEndColor() {
      return this.endColor;
   }

   @Nullable
   public final String getLabel() {
      return this.label;
   }

   public final void setLabel(@Nullable String label) {
      this.label = label;
   }

   @Nullable
   public final Integer getBadgeColor() {
      return this.badgeColor;
   }

   public final void setBadgeColor(@Nullable Integer badgeColor) {
      this.badgeColor = badgeColor;
   }

   @Nullable
   public final Integer getIconRes() {
      return this.iconRes;
   }

   public final void setIconRes(@Nullable Integer iconRes) {
      this.iconRes = iconRes;
   }
}
