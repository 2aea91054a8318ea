/*
 * Hosts a HanziCanvas child that draws a character's strokes, loads character data in the
 * background, and drives one optional Animator. updateRenderState puts a new HanziRenderState into
 * the canvas and forces a redraw. load starts a HanziLoader on the AsyncTask thread pool; when it
 * completes, it starts the current animator on success and reports to the listener passed in. The
 * view keeps the running loader and animator so onDetachedFromWindow can cancel both.
 */
package com.bytedance.em.lib.hanzirender;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.em.lib.hanzirender.internal.HanziCanvas;
import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.hanzi.render.HanziRenderState;
import app.hanzi.loader.HanziLoader;

public final class HanziRenderView extends FrameLayout {
   public HanziCanvas canvas;
   @Nullable
   public Animator animator;
   /**
    * Listener of the latest load call; once that load finishes it is reset to a fresh default
    * LoadListener, so it is never null.
    */
   @NotNull
   public HanziLoader.LoadListener loadCallback;
   public HanziLoader task;

   @Nullable
   public final Animator getAnimator() {
      return this.animator;
   }

   public final void setAnimator(@Nullable Animator animator) {
      this.animator = animator;
   }

   @NotNull
   public final HanziLoader.LoadListener getLoadCallback() {
      return this.loadCallback;
   }

   public final void setLoadCallback(@NotNull HanziLoader.LoadListener loadCallback) {
      this.loadCallback = loadCallback;
   }

   public final void updateRenderState(@NotNull HanziRenderState renderState) {
      // Invalidating after the swap is what makes the canvas run onDraw with the new strokes;
      // setRenderState is a plain setter and schedules nothing.
      this.canvas.setRenderState(renderState);
      this.canvas.invalidate();
   }

   /**
    * Fills in defaults for load: bit 4 of mask blanks overrideUrl and bit 8 blanks overrideRaw, so
    * mask 12 calls load(character, callback, "", ""); the trailing argument is ignored.
    */
   public static void load$default(HanziRenderView view, String character, HanziLoader.LoadListener callback, String overrideUrl, String overrideRaw, int mask, Object unused) {
      if ((mask & 4) != 0) {
         overrideUrl = "";
      }

      if ((mask & 8) != 0) {
         overrideRaw = "";
      }

      view.load(character, callback, overrideUrl, overrideRaw);
   }

   public final void load(@NotNull String character, @NotNull HanziLoader.LoadListener callback, @NotNull String overrideUrl, @NotNull String overrideRaw) {
      // Stored before the loader starts; finishLoading reports to the callback given to this load.
      this.loadCallback = callback;
      // onPostExecute runs on the main thread and routes into finishLoading, so the animator start
      // and the callback both happen there.
      HanziLoader loader = new HanziLoader(character, this.getContext(), overrideUrl, overrideRaw) {
         @Override
         public void finishLoading(boolean success) {
            if (success) {
               Animator current = HanziRenderView.this.getAnimator();
               if (current != null) {
                  current.start();
               }
            }

            callback.onLoaded(success, this);
            // The stored listener is cleared only if no later load has replaced it, so a newer
            // load keeps its callback when an older load finishes last.
            if (HanziRenderView.this.getLoadCallback() == callback) {
               HanziRenderView.this.setLoadCallback(new HanziLoader.LoadListener());
            }
            super.finishLoading(success);
         }

         @Override
         public void onPostExecute(Boolean result) {
            this.finishLoading(result);
         }
      };
      loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
      this.task = loader;
   }

   public final void cancelAnimation() {
      Animator current = this.animator;
      if (current != null) {
         current.cancel();
      }

      this.animator = null;
   }

   /**
    * Unlike setAnimator, this cancels the previous animator and starts the new one at once;
    * passing null just stops the current animation.
    */
   public final void setAnimation(@Nullable Animator animator) {
      Animator current = this.animator;
      if (current != null) {
         current.cancel();
      }

      this.animator = animator;
      if (animator != null) {
         animator.start();
      }
   }

   @Override
   public void onDetachedFromWindow() {
      this.cancelAnimation();
      HanziLoader loader = this.task;
      if (loader != null) {
         // With false, a loader already in its background work runs that work to the end, but
         // AsyncTask then delivers onCancelled instead of onPostExecute, so finishLoading is not
         // reached.
         loader.cancel(false);
      }

      this.task = null;
      super.onDetachedFromWindow();
   }

   @JvmOverloads
   public HanziRenderView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // The canvas is built with null attributes, so XML attributes set on this view do not reach
      // it.
      this.canvas = new HanziCanvas(context, null, 0);
      this.loadCallback = new HanziLoader.LoadListener();
      this.addView(this.canvas);
      if (attrs != null) {
         int count = attrs.getAttributeCount();

         for (int index = 0; index < count; ++index) {
            String name = attrs.getAttributeName(index);
            attrs.getAttributeValue(index);
            if (TextUtils.equals(name, "fallback_text_size")) {
               TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, new int[]{R.attr.fallback_text_size}, 0, 0);
               typedArray.getDimensionPixelSize(0, 0);
               typedArray.recycle();
            }
         }
      }

   }

   @JvmOverloads
   public HanziRenderView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   @JvmOverloads
   public HanziRenderView(@NotNull Context context) {
      this(context, null, 0);
   }
}
