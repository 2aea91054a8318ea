/*
 * Draws a row of vertical bars whose heights follow a sine wave and, once started, animates them
 * like a moving audio level display. Layout sizes the bar list and bar width from the padded
 * content area, while onSizeChanged picks the bar count and sets a horizontal gradient shader.
 * start() launches a background thread that, on each frame, recomputes every bar's height under a
 * lock on the bar list, advances its phase, sleeps, and asks the handler to invalidate. stop(),
 * detaching or an interrupt ends that thread, and reattaching while running restarts it.
 */
package com.velvalix.frame.jalvonia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩色音波view
 */
public class AudioWaveView extends View {

    /**
     * Replaced in onSizeChanged by how many barWidth + barGap slots fit across the padded width.
     */
    public int barCount = 5; //音波个数
    /**
     * Only a starting value: onLayout recomputes it from the content width and barCount.
     */
    public float barWidth = 8; //音波宽
    public float barGap = 5; //音波间隔

    public int themeColor = getResources().getColor(R.color.ddsdk_theme_color);
    public Paint paint; //画笔
    public List<Bar> bars; //音波集合
    /**
     * Padded height set in onLayout; bars are centred on half of it.
     */
    public float contentHeight; //内容高度

    public boolean running = false;
    public Thread animThread; //流动动画线程

    public int frameDelay = 100; //动画延迟时间
    public int standardSize = 5; //音波默认振幅
    /**
     * contentHeight × standardSize / 10, e.g. 100 px × 5 / 10 = 50 px; recomputed in onLayout and
     * setStandardSize.
     */
    public float amplitude; //音波最大振幅
    /**
     * offsetX is reused as the running x position while drawing; frequency and phaseOffset feed
     * sin(frequency × phase + phaseOffset).
     */
    public float offsetX, frequency = 0.5f, phaseOffset = 1; //音波横移步长、周期、相移



    public AudioWaveView(Context context) {
        super(context);
        initPaint();
    }

    public AudioWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public AudioWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 画笔初始化
     */
    public final void initPaint() {

        // The colour set here stops showing once onSizeChanged installs a gradient shader on this
        // paint.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(themeColor);

        bars = new ArrayList<>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bars start at the left padding and step right by barWidth + barGap; vertically each
        // spans height/2 either side of contentHeight/2, e.g. contentHeight 100 and height 40 give
        // top 30, bottom 70.
        offsetX = getPaddingLeft() + 0;
        for (int i = 0; i < bars.size(); i++) {
            canvas.drawRect(offsetX,
                    (contentHeight - bars.get(i).getHeight()) / 2,
                    offsetX + barWidth,
                    (contentHeight + bars.get(i).getHeight()) / 2,
                    paint);

            offsetX += barWidth + barGap;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        contentHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        amplitude = (contentHeight * standardSize) / 10;

        synchronized (bars) {
            // Rebuilding resets each bar's phase to its index, so the animation restarts from its
            // initial shape on every layout pass.
            bars.clear();
            //振幅
            for (int i = 0; i < barCount; i++) {
                // Index and phase both start at i, so neighbouring bars sit 0.5 rad apart on the
                // sine and the row reads as a wave.
                bars.add(new Bar(0, i));
            }
            // Heights are computed once all bars are added, so the bands in computeBarHeight are
            // measured against the full list.
            for (int i = 0; i < bars.size(); i++) {
                bars.get(i).setHeight(computeBarHeight(i, i));
            }
        }

        // Example: content width 130 and 10 bars with gap 5 give (130 − 50) / 9 ≈ 8.89 px per bar.
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        //计算条宽  总宽-空隙/条数 （遗留，有时会多出1-5px未处理使用）
        barWidth = (contentWidth - (barCount * barGap)) / (barCount - 1);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // After logging, the bar count is the padded width divided by barGap + barWidth, using
        // barWidth as it stands (8 at first, later the value onLayout computed), e.g. 130 / 13 =
        // 10. Size changes arrive before onLayout in the same layout pass, so onLayout then builds
        // that many bars.
        Log.i("AudioWaveView_TAG", "view的宽 = " + getWidth() +
                "-->view的高 = " + getHeight() +
                "-->leftPadding = " + getPaddingLeft() +
                "-->topPadding = " + getPaddingTop() +
                "-->rightPadding = " + getPaddingRight() +
                "-->bottomPadding = " + getPaddingBottom());

        //计算条数  view宽/全宽
        barCount = (int) ((getWidth() - getPaddingLeft() - getPaddingRight()) / (barGap + barWidth));

        //颜色渐变处理
        int[] mcolors = {getResources().getColor(R.color.ddsdk_theme_color_50),
                getResources().getColor(R.color.ddsdk_theme_color), getResources().getColor(R.color.ddsdk_theme_color_50)};

        //位置渐变 0--->中->100
        float[] positions = {0f, 0.50f, 1.0f};
        // The gradient runs horizontally over the measured width: the half-strength theme colour
        // at both ends and the full theme colour in the middle; CLAMP extends the edge colours
        // beyond it.
        LinearGradient mLinearGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, mcolors, positions,
                Shader.TileMode.CLAMP);
        paint.setShader(mLinearGradient);
    }

    /**
     * 开始一段音频后点击按钮 开启波动
     */
    public void start() {
        // stop() ends and clears the thread, so a new start() creates a fresh one.
        if (!running) {
            // running is set before the thread starts, so its first frame already posts a redraw.
            running = true;
            startAnimThread();
        }
    }

    /**
     * 结束一段音频后点击按钮 停止波动
     */
    public void stop() {
        // The thread is interrupted and ends; this draws the current state once.
        running = false;
        // running is cleared first, so a thread still finishing its current frame stops posting
        // redraws.
        endAnimThread();
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // running survives detaching, so a view started before it left the window resumes
        // animating when reattached.
        if (running) {
            startAnimThread();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the thread ends here; running stays true for onAttachedToWindow.
        endAnimThread();
    }

    private void startAnimThread() {
        // The null check keeps start() and onAttachedToWindow from launching a second thread.
        if (animThread == null) {
            animThread = new Thread(new WaveRunnable());
            animThread.start();
        }
    }

    private void endAnimThread() {
        if (animThread != null) {
            // The interrupt ends WaveRunnable through the InterruptedException from its sleep; if
            // it arrives mid-frame, the next sleep throws at once. Dropping the reference lets
            // startAnimThread create a new thread later.
            animThread.interrupt();
            animThread = null;
        }
    }

    /**
     * 振幅默认比值设置
     *
     * @param standardSize {0，10}
     */
    public void setStandardSize(int standardSize) {
        // Clamps to 0..10, e.g. 15 becomes 10. Before the first layout contentHeight is 0, so
        // amplitude stays 0 until onLayout recomputes it from the stored standardSize.
        if (standardSize < 0) {
            standardSize = 0;
        } else if (standardSize > 10) {
            standardSize = 10;
        }
        this.standardSize = standardSize;
        amplitude = (contentHeight * standardSize) / 10;
    }

    /**
     * 采样波形数据
     */
    public final float computeBarHeight(int index, int phase) {
        float final_height;
        // With 10 bars last is 9, and integer division gives bands 9/6 = 1 to 45/6 = 7 and 9/3 = 3
        // to 18/3 = 6: indices 3–6 get amplitude/2, 1, 2 and 7 get the full amplitude, and 0, 8
        // and 9 get two thirds.
        int last = bars.size() - 1;
        //  最大值范围 [1/6 last , 5/6 last]之间 按原振幅计算
        if ((index >= last / 6 && index <= last * 5 / 6)) {
            //  最大值范围 [1/3 last , 2/3 last]之间 按原振幅一半计算
            if (index >= last / 3 && index <= last * 2 / 3) {
                final_height = amplitude / 2;
            } else {
                final_height = amplitude;
            }
        } else {
            final_height = amplitude * 2 / 3;
        }

//      ω(pi) t ： (0.5pi均分份数/4个份数 为一个周期所需步长) × 相位
        final_height *= (float) Math.sin(frequency * phase + phaseOffset);
        // The sine swings the result between minus and plus the band value; e.g. amplitude 50,
        // index 0, phase 0 gives 50 × 2/3 × sin(1) ≈ 28.05.
        return final_height;
    }

    /**
     * run()流动动画
     */
    public class WaveRunnable implements Runnable {

        @Override
        public void run() {
            // The counter advances only while running. Phases advance every frame until the thread
            // is interrupted.
            for (float i = 0; i < Integer.MAX_VALUE; ) {
                try {
                    // Locking bars keeps onLayout from clearing or refilling the list while
                    // heights and phases are updated here.
                    synchronized (bars) {
                        for (int j = 0; j < bars.size(); j++) {
                            bars.get(j).setHeight(computeBarHeight(bars.get(j).getIndex(), bars.get(j).getPhase()));
                            // The phase grows by one per frame, moving each bar 0.5 rad along the
                            // sine every frameDelay (100 ms by default).
                            bars.get(j).setPhase(bars.get(j).getPhase() + 1);
                        }
                    }
                    Thread.sleep(frameDelay);
                    if (running) {
                        // The redraw goes through the handler because this code runs on the
                        // background thread.
                        handler.sendEmptyMessage(0);
                        i = (float) (i + 0.1);
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the thread.
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * invalidate优化呈现
     */
    public Handler handler = new Handler() {
        // The handler comes from the no-argument constructor during view construction, so messages
        // are handled on the looper of the thread that built the view, and invalidate runs there.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            invalidate();
        }
    };

    /**
     * bar条实体类
     */
    public class Bar {
        /**
         * index selects the height band in computeBarHeight; phase is advanced by WaveRunnable
         * each frame.
         */
        public float height;
        public int index;
        public int phase;

        public Bar(float height, int index) {
            this.height = height;
            this.index = index;
            this.phase = index;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public float getHeight() {
            return height;
        }

        public int getIndex() {
            return index;
        }

        public int getPhase() {
            return phase;
        }

        public void setPhase(int phase) {
            this.phase = phase;
        }
    }
}
