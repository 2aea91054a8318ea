/*
 * Singleton that builds three CropBusinessConfig presets, reading their strings from app resources
 * through the global app context on every call. The page and submit presets share one hint string
 * with help off. The right-help preset uses a different hint and turns help on.
 */
package solution.crop;

import app.common4.AppUtils2;

import com.belnodex.edu.ei.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CropConfigFactory {
   @NotNull
   public static final CropConfigFactory INSTANCE = new CropConfigFactory();

   @NotNull
   public final CropBusinessConfig createPageConfig() {
      String hint = AppUtils2.getAppContext().getString(R.string.solution_question_crop_page_bottom_hint);
      Intrinsics.checkExpressionValueIsNotNull(hint, "getAppContext().getString(this)");
      // Passing mask 4 through the default-argument constructor leaves submitText null.
      return new CropBusinessConfig(false, hint, (String)null, 4, (DefaultConstructorMarker)null);
   }

   @NotNull
   public final CropBusinessConfig createRightHelpConfig() {
      String hint = AppUtils2.getAppContext().getString(R.string.solution_crop_bottom_hint);
      Intrinsics.checkExpressionValueIsNotNull(hint, "getAppContext().getString(this)");
      return new CropBusinessConfig(true, hint, (String)null, 4, (DefaultConstructorMarker)null);
   }

   @NotNull
   public final CropBusinessConfig createSubmitConfig() {
      String hint = AppUtils2.getAppContext().getString(R.string.solution_question_crop_page_bottom_hint);
      Intrinsics.checkExpressionValueIsNotNull(hint, "getAppContext().getString(this)");
      String submit = AppUtils2.getAppContext().getString(R.string.solution_question_submit_teacher);
      Intrinsics.checkExpressionValueIsNotNull(submit, "getAppContext().getString(this)");
      // This is the only preset with submit text, so it calls the three-argument constructor
      // directly.
      return new CropBusinessConfig(false, hint, submit);
   }
}
