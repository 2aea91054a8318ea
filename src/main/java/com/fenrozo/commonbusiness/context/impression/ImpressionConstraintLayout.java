/*
 * A ConstraintLayout that implements ImpressionView by passing its view and impression callbacks
 * on to two ImpressionHelper instances, both built on this view. Each constructor calls
 * initHelpers after the superclass constructor. Start, pause, stop, attach, detach, size and
 * visibility callbacks reach both helpers, primary first. Only the primary helper is bound to an
 * Impression through onTrackerChanged, and only it hears of temporary detach.
 */
package com.fenrozo.commonbusiness.context.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import lib.platform.impression.core.api.Impression;
import lib.platform.impression.core.api.ImpressionHelper;
import lib.platform.impression.core.api.ImpressionView;

import org.jetbrains.annotations.NotNull;

/**
 * 带曝光的ConstraintLayout
 */
public final class ImpressionConstraintLayout extends ConstraintLayout implements ImpressionView {
   /**
    * Both helpers are assigned by initHelpers in every constructor, after the superclass
    * constructor returns, and are null until then.
    */
   public ImpressionHelper impressionHelper;
   public ImpressionHelper secondaryImpressionHelper;

	public ImpressionConstraintLayout(@NotNull Context context) {
		super(context);

		this.initHelpers();
	}

	public ImpressionConstraintLayout(@NotNull Context context, @NotNull AttributeSet attrs) {
		super(context, attrs);
		this.initHelpers();
	}

	public ImpressionConstraintLayout(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.initHelpers();
	}

	@Override
	public void onTrackerChanged(@NotNull Impression impression) {
		ImpressionHelper helper = this.impressionHelper;
		helper.bindImpression(impression);
	}

	@Override
	public void onImpressionStop() {
		ImpressionHelper helper = this.impressionHelper;
		helper.onSessionEnd();
		helper = this.secondaryImpressionHelper;
		helper.onSessionEnd();
	}

	@Override
	public void onImpressionPause() {
		ImpressionHelper helper = this.impressionHelper;
		helper.onHidden();
		helper = this.secondaryImpressionHelper;
		helper.onHidden();
	}

	@Override
	public void onImpressionStart() {
		ImpressionHelper helper = this.impressionHelper;
		helper.postpone();
		helper = this.secondaryImpressionHelper;
		helper.postpone();
	}

	/**
	 * Calling this again replaces both helpers, and an Impression bound earlier stays with the
	 * discarded primary until onTrackerChanged binds one again.
	 */
	public final void initHelpers() {
		this.impressionHelper = new ImpressionHelper((View)this);
		this.secondaryImpressionHelper = new ImpressionHelper((View)this);
	}

	@Override
	public void onAttachedToWindow() {
      super.onAttachedToWindow();
      ImpressionHelper helper = this.impressionHelper;
      helper.onResume();
      helper = this.secondaryImpressionHelper;
      helper.onResume();
   }

	@Override
	public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      ImpressionHelper helper = this.impressionHelper;
      helper.onStop();
      helper = this.secondaryImpressionHelper;
      helper.onStop();
   }

	@Override
	public void onFinishTemporaryDetach() {
      super.onFinishTemporaryDetach();
      ImpressionHelper helper = this.impressionHelper;
      helper.onRestart();
   }

	@Override
	public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      ImpressionHelper helper = this.impressionHelper;
      helper.onSizeChanged(width, height, oldWidth, oldHeight);
      helper = this.secondaryImpressionHelper;
      helper.onSizeChanged(width, height, oldWidth, oldHeight);
   }

	@Override
	public void onStartTemporaryDetach() {
      // The start of a temporary detach calls onDestroy on the primary helper alone. The matching
      // onRestart comes from onFinishTemporaryDetach, and the secondary helper is told of neither.
      super.onStartTemporaryDetach();
      ImpressionHelper helper = this.impressionHelper;
      helper.onDestroy();
   }

	@Override
	public void onVisibilityChanged(@NotNull View changedView, int visibility) {
      super.onVisibilityChanged(changedView, visibility);
      // The null checks cover a call made before initHelpers has assigned the fields, such as one
      // during the superclass constructor. The other callbacks use the helpers without checks.
      ImpressionHelper helper = this.impressionHelper;
      if (helper != null) {
         helper.onVisibilityChanged(visibility);
      }

      helper = this.secondaryImpressionHelper;
      if (helper != null) {
         helper.onVisibilityChanged(visibility);
      }

   }
}
