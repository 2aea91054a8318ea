/*
 * Custom View that paints a HanziRenderState's strokes in a 1024-unit glyph space whose y axis
 * points up, scaled to the view's size. The owner sets the state and invalidates; onDraw then
 * flips and scales the canvas, shifts it by the padding values, and hands each Stroke to
 * HanziStrokeRenderer.
 */
package com.bytedance.em.lib.hanzirender.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.ranges.RangeMath;
import app.hanzi.render.HanziConfig;
import app.hanzi.render.HanziRenderState;
import shared.modules.hanzi.render.core.Stroke;
import app.hanzi.loader.HanziStrokeRenderer;

public final class HanziCanvas extends View {
   @Nullable
   public HanziRenderState renderState;
   /**
    * Left and bottom offsets are applied after scaling, so they are in glyph units rather than
    * pixels; their defaults come from HanziConfig.
    */
   public float paddingLeft;
   public float paddingBottom;

   static {
      new Companion();
   }

   @Nullable
   public final HanziRenderState getRenderState() {
      return this.renderState;
   }

   public final void setRenderState(@Nullable HanziRenderState renderState) {
      this.renderState = renderState;
   }

   public final float getCanvasPaddingLeft() {
      return this.paddingLeft;
   }

   public final void setPaddingLeft(float paddingLeft) {
      this.paddingLeft = paddingLeft;
   }

   public final float getCanvasPaddingBottom() {
      return this.paddingBottom;
   }

   public final void setPaddingBottom(float paddingBottom) {
      this.paddingBottom = paddingBottom;
   }

   @Override
   public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
   }

   @Override
   public void onDraw(@NotNull Canvas canvas) {
      int size = RangeMath.coerce(this.getHeight(), this.getWidth());
      float scale = (float) size;
      // glyph coordinates span 1024 units with the y axis pointing up
      canvas.scale(scale / 1024.0F, -scale / 1024.0F);
      // With size 512 and paddingBottom 0, glyph y 0 lands at pixel row 512 and glyph y 1024 at
      // row 0; a positive paddingBottom raises the glyph and a positive paddingLeft moves it
      // right.
      canvas.translate(this.paddingLeft, this.paddingBottom + -1024.0F);
      HanziRenderState state = this.renderState;
      if (state != null) {
         // strokes with the base status are drawn first, the others on top of them
         ArrayList<Stroke> baseStrokes = new ArrayList<>();
         for (Object item : state.getStrokes()) {
            Stroke stroke = (Stroke) item;
            if (stroke.getStatus() == Stroke.Companion.getBaseStatus()) {
               baseStrokes.add(stroke);
            }
         }

         for (Stroke stroke : baseStrokes) {
            HanziStrokeRenderer.INSTANCE.drawState(stroke, canvas);
         }

         // The second pass walks the same list again so strokes in any other status are painted
         // over the base ones; each group keeps its list order.
         ArrayList<Stroke> otherStrokes = new ArrayList<>();
         for (Object item : state.getStrokes()) {
            Stroke stroke = (Stroke) item;
            if (stroke.getStatus() != Stroke.Companion.getBaseStatus()) {
               otherStrokes.add(stroke);
            }
         }

         for (Stroke stroke : otherStrokes) {
            HanziStrokeRenderer.INSTANCE.drawState(stroke, canvas);
         }
      }

      super.onDraw(canvas);
   }

   public HanziCanvas(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // 1 is View.LAYER_TYPE_SOFTWARE, so this view renders into a software layer.
      this.setLayerType(1, null);
      this.paddingBottom = HanziConfig.INSTANCE.getDefaultPaddingBottom();
      this.paddingLeft = HanziConfig.INSTANCE.getDefaultPaddingLeft();
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
