/*
 * Abstract pager adapter that serves a fixed list of fragments and also builds the numbered tab
 * views for them through PageAdapter.ViewPageAdapter. currentPosition tracks the selected page;
 * selectPage moves it after range checks and notifies pageChangeListener, which does nothing until
 * setPageChangeListener replaces it. getView builds or reuses a CheckedTextView per tab and styles
 * it through the abstract hooks, each told whether that tab is the selected one. numberLabel gives
 * subclasses localized words for 1 to 10 and plain digits for anything else.
 */
package com.cyrerio.photosearchbiz.questioncard.result;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belnodex.edu.ei.R;

import java.util.List;

import app.common4.AppUtils2;
import app.ui.adapter.PageAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class QuestionItemAdapter extends FragmentPagerAdapter implements PageAdapter.ViewPageAdapter {
   /**
    * Starts at 0, so page 0 counts as selected before any selectPage call; getView compares each
    * position against it.
    */
   public int currentPosition;
   public Function1<? super Integer, Unit> pageChangeListener;
   @NotNull
   public final List<Fragment> fragments;

   @Override
   @NotNull
   public CharSequence getPageTitle(int position) {
      // One-based, so position 0 is titled "1".
      return String.valueOf(position + 1);
   }

   @DrawableRes
   public abstract int backgroundRes(boolean isSelected);

   /**
    * Returns false without notifying when position is already current or outside 0..getCount()-1.
    * Example: with 3 fragments and currentPosition 0, selectPage(2) stores 2, calls the listener
    * with 2 and returns true; selectPage(2) again or selectPage(3) returns false. Tab views are
    * not redrawn here; getView reads the new value when it next runs.
    */
   public final boolean selectPage(int position) {
      int count = this.getCount();
      if (position != this.currentPosition && position >= 0 && count > position) {
         this.currentPosition = position;
         this.pageChangeListener.invoke(position);
         return true;
      } else {
         return false;
      }
   }

   public QuestionItemAdapter(@NotNull FragmentManager fm, @NotNull List<? extends Fragment> fragments) {
      super(fm, 1);
      Intrinsics.checkParameterIsNotNull(fm, "fm");
      Intrinsics.checkParameterIsNotNull(fragments, "fragments");
      // The list is stored as given, without a copy, so later changes to it show up in getCount
      // and getItem.
      this.fragments = (List<Fragment>)fragments;
      // Installing the no-op default means selectPage can call the listener without a null check.
      this.pageChangeListener = (Function1)QuestionItemAdapter.DefaultCallback.INSTANCE;
   }

   @NotNull
   public abstract String itemText(int position, boolean isSelected);

   public abstract float textSize();

   @NotNull
   public final List<Fragment> getFragments() {
      return this.fragments;
   }

   @Override
   public int getCount() {
      return this.fragments.size();
   }

   /**
    * Indexes 1 to 10 map to string resources; 0, negatives and 11 upward fall back to the number
    * itself, so numberLabel(11) returns "11".
    */
   @NotNull
   public final String numberLabel(int index) {
      String label;
      switch (index) {
         case 1:
            label = AppUtils2.getAppContext().getString(R.string.rendercore_one);
            Intrinsics.checkExpressionValueIsNotNull(label, "getAppContext().getString(this)");
            break;
         case 2:
            label = AppUtils2.getAppContext().getString(R.string.rendercore_two);
            Intrinsics.checkExpressionValueIsNotNull(label, "getAppContext().getString(this)");
            break;
         case 3:
            label = AppUtils2.getAppContext().getString(R.string.rendercore_three);
            Intrinsics.checkExpressionValueIsNotNull(label, "getAppContext().getString(this)");
            break;
         case 4:
            label = AppUtils2.getAppContext().getString(R.string.rendercore_four);
            Intrinsics.checkExpressionValueIsNotNull(label, "getAppContext().getString(this)");
            break;
         case 5:
            label = AppUtils2.getAppContext().getString(R.string.rendercore_five);
            Intrinsics.checkExpressionValueIsNotNull(label, "getAppContext().getString(this)");
            break;
         case 6:
            label = AppUtils2.getAppContext().getString(R.string.rendercore_six);
            Intrinsics.checkExpressionValueIsNotNull(label, "getAppContext().getString(this)");
            break;
         case 7:
            label = AppUtils2.getAppContext().getString(R.string.rendercore_seven);
            Intrinsics.checkExpressionValueIsNotNull(label, "getAppContext().getString(this)");
            break;
         case 8:
            label = AppUtils2.getAppContext().getString(R.string.rendercore_eight);
            Intrinsics.checkExpressionValueIsNotNull(label, "getAppContext().getString(this)");
            break;
         case 9:
            label = AppUtils2.getAppContext().getString(R.string.rendercore_nine);
            Intrinsics.checkExpressionValueIsNotNull(label, "getAppContext().getString(this)");
            break;
         case 10:
            label = AppUtils2.getAppContext().getString(R.string.rendercore_ten);
            Intrinsics.checkExpressionValueIsNotNull(label, "getAppContext().getString(this)");
            break;
         default:
            label = String.valueOf(index);
      }

      return label;
   }

   @Override
   @NotNull
   public Fragment getItem(int position) {
      return this.fragments.get(position);
   }

   @ColorInt
   public abstract int textColor(boolean isSelected);

   public abstract int itemWidth(boolean isSelected);

   @Override
   @NotNull
   public View getView(final int position, @Nullable View convertView, @NotNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      final boolean isSelect = position == this.currentPosition;
      CheckedTextView view;
      // A recycled view is reused only when it is a CheckedTextView; any other convertView is
      // dropped and a new one made.
      if (convertView instanceof CheckedTextView) {
         view = (CheckedTextView)convertView;
      } else {
         view = new CheckedTextView(AppUtils2.getAppContext());
      }

      // Every property is set again because a reused view still carries the text, colors and width
      // of the tab it showed before.
      view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
      view.setText(this.itemText(position, isSelect));
      view.setBackgroundResource(this.backgroundRes(isSelect));
      view.setTextColor(this.textColor(isSelect));
      view.setWidth(this.itemWidth(isSelect));
      // The value from textSize() is read as sp, the unit TextView.setTextSize(float) uses.
      view.setTextSize(this.textSize());
      DisplayMetrics displayMetrics = AppUtils2.getAppContext().getResources().getDisplayMetrics();
      // Converts 32 dp to pixels for this screen; at density 2.0 the minimum height is 64 px, with
      // the int cast truncating any fraction.
      view.setMinHeight((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F, displayMetrics));
      return view;
   }

   public final void setPageChangeListener(@NotNull Function1<? super Integer, Unit> callback) {
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      this.pageChangeListener = callback;
   }

   /**
    * Do-nothing page listener shared through one static instance; invoke unboxes the argument as a
    * Number before passing it on.
    */
   public static final class DefaultCallback extends Lambda implements Function1 {
      public static final QuestionItemAdapter.DefaultCallback INSTANCE = new QuestionItemAdapter.DefaultCallback();

      public DefaultCallback() {
         super(1);
      }

      @Override
      public Object invoke(Object value) {
         this.onPageChanged(((Number)value).intValue());
         return Unit.INSTANCE;
      }

      public final void onPageChanged(int position) {
      }
   }
}
