/*
 * An EditText that draws its text as a row of mFigures cells instead of a normal text line. Each
 * cell gets a rounded background, its character centred, and a bottom line whose colour shows
 * whether the cell is filled. A blinking cursor bar sits in the next empty cell. onMeasure derives
 * mCellWidth from the available width and the margins, and onDraw lays out every cell from it. The
 * view watches its own text: it keeps mTextLength current, trims input beyond mFigures, and
 * reports the full code to the callback. A Timer started on attach flips the cursor flag every
 * mCursorDuration ms, and it is stopped on detach. Each setter stores its value, rebuilds the
 * paints and redraws.
 */
package com.fenrozo.business.login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.input.callback.TextInputListener;

import com.belnodex.edu.ei.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The view presents the verification code input.
 * */
public class VerificationCodeEditText extends AppCompatEditText implements TextInputListener,
    TextWatcher {
  public VerificationCodeEditText(Context context) {
    this(context, null);
  }

  public final void loadAttributes(AttributeSet attrs) {
    // indices below follow the order of this attribute array
    TypedArray ta = getContext().obtainStyledAttributes(attrs,
        new int[]{R.attr.bottomLineHeight, R.attr.bottomLineNormalColor, R.attr.bottomLineSelectedColor,
            R.attr.codeBgRadius, R.attr.cursorColor, R.attr.cursorDuration, R.attr.cursorWidth,
            R.attr.figures, R.attr.selectedBackgroundColor, R.attr.verCodeMargin});
    // The numeric indices refer to positions in the attribute array above; index 7 is figures,
    // which defaults to 4 cells.
    mFigures = ta.getInteger(7, 4);
    //code left and right gaps
    mVerCodeMargin = (int) ta
        .getDimension(9, 0);
    //lower line color
    mBottomSelectedColor = ta.getColor(2,
        getCurrentTextColor());
    mBottomNormalColor = ta.getColor(1,
        getColor(android.R.color.darker_gray));
    //line height
    mBottomLineHeight = ta.getDimension(0, dpToPx(5));
    //entered bg color
    mSelectedBackgroundColor = ta
        .getColor(8,
            getColor(android.R.color.darker_gray));
    //cursor flash line width
    mCursorWidth = (int) ta.getDimension(6, dpToPx(1));
    mCodeBgRadius = (int) ta.getDimension(3, dpToPx(8));
    mCursorColor = ta.getColor(4,
        getColor(android.R.color.darker_gray));
    mCursorDuration = ta.getInteger(5, 400);
    ta.recycle();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // Fixes the layout direction to left-to-right, whatever the locale.
      setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }
  }

  public VerificationCodeEditText(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    loadAttributes(attrs);
    setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
    // Must run after loadAttributes, because the paints read the colours and widths loaded there.
    initPaints();
    setFocusableInTouchMode(true);
    super.addTextChangedListener(this);
  }

  public float mBottomLineHeight;
  public int mCursorColor;
  public int mCursorDuration;
  public int mCursorWidth;
  public int mFigures;
  public int mBottomSelectedColor;
  public int mBottomNormalColor;
  public int mSelectedBackgroundColor;
  public int mVerCodeMargin;
  public int mCodeBgRadius;
  public TextInputListener.Callback mCallback;

  /**
   * mCellWidth remains 0 until onMeasure has run.
   */
  public int mTextLength = 0;
  public int mCellWidth = 0;

  public Paint mBottomSelectedPaint;
  public Paint mBottomNormalPaint;
  public Paint mCursorPaint;
  public Paint mBgPaint;
  public Paint mTransparentPaint;

  public Timer mTimer;
  public TimerTask mTimerTask;

  //cursor needs to flash
  public boolean mCursorShow;
  //transform to uppercase
  public boolean mIsTransformationToUpper;
  /**
   * A single rect reused for every cell background in onDraw.
   */
  public RectF mRect = new RectF();

  public final void initPaints() {
    //the background of each code
    mBgPaint = new Paint();
    mBgPaint.setColor(mSelectedBackgroundColor);
    //transparent background
    mTransparentPaint = new Paint();
    mTransparentPaint.setColor(getColor(android.R.color.transparent));
    //line under entered codes
    mBottomSelectedPaint = new Paint();
    //line under empty codes
    mBottomNormalPaint = new Paint();
    mBottomSelectedPaint.setColor(mBottomSelectedColor);
    mBottomNormalPaint.setColor(mBottomNormalColor);
    mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
    mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);
    //create cursor
    mCursorPaint = new Paint();
    mCursorPaint.setAntiAlias(true);
    mCursorPaint.setColor(mCursorColor);
    mCursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    mCursorPaint.setStrokeWidth(mCursorWidth);
  }

  public final int getColor(@ColorRes int colorId) {
    return ContextCompat.getColor(getContext(), colorId);
  }

  @Override
  public void afterTextChanged(Editable text) {
    // If the text is longer than mFigures, the excess is deleted, which triggers this watcher
    // again. For example, with 4 figures, pasting "123456" runs delete(4, 6), and the second pass
    // sees "1234" and calls onText with it.
    mTextLength = getText().length();
    postInvalidate();
    if (getText().length() == mFigures) {
      if (mCallback != null) {
        mCallback.onText(getText());
      }
    } else if (getText().length() > mFigures) {
      getText().delete(mFigures, getText().length());
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    mTextLength = getText().length();
    postInvalidate();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A fresh Timer is created on every attach. Its task first runs immediately and then every
    // mCursorDuration ms.
    mTimer = new Timer();
    if (mTimerTask != null) {
      mTimerTask.cancel();
    }
    mTimerTask = createTask();
    mTimer.scheduleAtFixedRate(mTimerTask, 0, mCursorDuration);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Assumes onAttachedToWindow has already created mTimer and mTimerTask.
    mTimer.cancel();
    mTimer = null;
    mTimerTask.cancel();
    mTimerTask = null;
  }

  @Override
  public void onDraw(Canvas canvas) {
    // super.onDraw is never called, so everything visible comes from this method.
    mTextLength = getText().length();
    // width is one cell's width minus the horizontal padding; height is the measured height minus
    // the vertical padding.
    int width = mCellWidth - getPaddingLeft() - getPaddingRight();
    int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

    //draw the background of each cell, rounded rect
    for (int j = 0; j < mFigures; j++) {
      canvas.save();
      // Cell j starts at x = j * (width + margin). With width 100 and margin 20, the cells start
      // at 0, 120, 240 and 360.
      int left = j * width + mVerCodeMargin * j;
      mRect.left = left;
      mRect.top = 0;
      mRect.right = left + width;
      mRect.bottom = height;
      canvas.drawRoundRect(mRect, mCodeBgRadius, mCodeBgRadius, mBgPaint);
      canvas.restore();
    }

    //Draw a verification code
    String text = getText().toString();
    if (mIsTransformationToUpper) {
      text = text.toUpperCase();
    }
    for (int i = 0; i < text.length(); i++) {
      canvas.save();
      //text center position
      int x = i * width + mVerCodeMargin * i + width / 2;

      Paint mTextPaint = getPaint();
      mTextPaint.setTextAlign(Paint.Align.CENTER);
      mTextPaint.setColor(getCurrentTextColor());
      Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
      // Places the baseline so the glyph box is centred vertically. With height 100, top -30 and
      // bottom 10, this gives (100 - 10 - 30) / 2 + 30 = 60.
      float y = (height - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
      canvas.drawText(String.valueOf(text.charAt(i)), x, y, mTextPaint);
      canvas.restore();
    }

    //draw lower line
    for (int i = 0; i < mFigures; i++) {
      canvas.save();
      //Draw offset - half the line width
      float y0 = height - mBottomLineHeight / 2;
      //starting point X
      int startX = i * width + mVerCodeMargin * i;
      //end point X
      int endx = i * width + mVerCodeMargin * i + width;
      // Cells below mTextLength are filled and use the selected colour; the rest use the normal
      // colour.
      if (i < mTextLength) {
        canvas.drawLine(startX, y0, endx, y0, mBottomSelectedPaint);
      } else {
        canvas.drawLine(startX, y0, endx, y0, mBottomNormalPaint);
      }
      canvas.restore();
    }

    //draw cursor
    if (!mCursorShow && isCursorVisible() && mTextLength < mFigures
        && hasFocus()) {
      canvas.save();
      //center of starting point
      int x0 = mTextLength * width + mTextLength * mVerCodeMargin + width / 2;
      canvas.drawLine(x0, height / 4, x0, height - height / 4, mCursorPaint);
      canvas.restore();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    int mode = MeasureSpec.getMode(widthMeasureSpec);
    int size = MeasureSpec.getSize(widthMeasureSpec);

    int width;
    //customize the width
    if (mode == MeasureSpec.EXACTLY) {
      width = size;
    } else {
      // Any mode other than EXACTLY uses the full screen width, even when an AT_MOST limit is
      // given.
      width = getScreenWidth(getContext());
    }
    // For example, a width of 1080 with 4 figures and a margin of 40 gives (1080 - 120) / 4 = 240.
    mCellWidth = (width - (mFigures - 1) * mVerCodeMargin) / mFigures;

    //fixed height
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int cellHeight;
    //customize height
    if (heightMode == MeasureSpec.EXACTLY) {
      cellHeight = heightSize;
    } else {
      //fixed height mCellWidth
      cellHeight = mCellWidth;
    }

    setMeasuredDimension(width, cellHeight);
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    mTextLength = getText().length();
    postInvalidate();
    if (mCallback != null) {
      // Every edit is passed on to the callback with its start, before and count values.
      mCallback.onTextChanged(getText(), start, before, count);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      requestFocus();
      setSelection(getText().length());
      showKeyboard(getContext());
      // Returns false on ACTION_DOWN, so this view receives no further events from that gesture;
      // the touch only focuses the view, moves the caret to the end and shows the keyboard.
      return false;
    }
    return super.onTouchEvent(event);
  }

  public void setBottomLineHeight(int bottomLineHeight) {
    mBottomLineHeight = bottomLineHeight;
    // The paints copy their values when created, so every setter rebuilds all of them.
    initPaints();
    postInvalidate();
  }

  public void setBottomNormalColor(@ColorRes int bottomNormalColor) {
    mBottomNormalColor = getColor(bottomNormalColor);
    initPaints();
    postInvalidate();
  }

  public void setBottomSelectedColor(@ColorRes int bottomSelectedColor) {
    mBottomSelectedColor = getColor(bottomSelectedColor);
    initPaints();
    postInvalidate();
  }

  @Override
  public final void setCursorVisible(boolean visible) {
    super.setCursorVisible(visible);
  }

  public void setFigures(int figures) {
    // mCellWidth is recalculated only in onMeasure, and this setter does not request a layout.
    mFigures = figures;
    initPaints();
    postInvalidate();
  }

  public void setOnVerificationCodeChangedListener(TextInputListener.Callback l) {
    mCallback = l;
  }

  public void setSelectedBackgroundColor(@ColorRes int selectedBackgroundColor) {
    mSelectedBackgroundColor = getColor(selectedBackgroundColor);
    initPaints();
    postInvalidate();
  }

  public void setTransformationToUpper(boolean isTransformationToUpper) {
    // Does not redraw; the change appears at the next draw.
    mIsTransformationToUpper = isTransformationToUpper;
  }

  public void setVerCodeMargin(int verCodeMargin) {
    mVerCodeMargin = verCodeMargin;
    initPaints();
    postInvalidate();
  }

  public final TimerTask createTask() {
    return new TimerTask() {
      @Override
      public void run() {
        // Runs on the Timer's thread, so it asks for a redraw with postInvalidate.
        mCursorShow = !mCursorShow;
        postInvalidate();
      }
    };
  }

  public final int dpToPx(int dp) {
    return (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
  }

  public static int getScreenWidth(Context context) {
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) context
        .getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(dm);
    return dm.widthPixels;
  }

  public void showKeyboard(Context context) {
    InputMethodManager imm = (InputMethodManager) context
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    // Asks for the soft keyboard with SHOW_FORCED, targeting this view.
    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
  }
}
