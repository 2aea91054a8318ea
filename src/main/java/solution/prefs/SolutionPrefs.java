/*
 * Singleton over the preference file "solution.prefs" that exposes five persisted values through
 * SharedPrefDelegate objects, each pairing a key with a default. Every accessor passes the
 * delegate its property reference from the delegates array at a fixed index. The static
 * initializer has to build the array first, then INSTANCE, then the delegates, because each
 * delegate takes INSTANCE as its store.
 */
package solution.prefs;

import app.storage2.HSharedPreferences;
import app.storage2.SharedPrefDelegate;
import search.sdk.image.Facing;
import app.search.mode.SearchType;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class SolutionPrefs extends HSharedPreferences {
   /**
    * Index order is 0 camera facing, 1 choose mode, 2 single sample guide, 3 mirror guide, 4 pad
    * guide. The accessors depend on these exact positions.
    */
   public static final KProperty[] delegates;
   @NotNull
   public static final SolutionPrefs INSTANCE;
   @NotNull
   public static final SharedPrefDelegate hasShowSingleSampleGuide$delegate;
   @NotNull
   public static final SharedPrefDelegate lastCameraFacing$delegate;
   @NotNull
   public static final SharedPrefDelegate lastChooseMode$delegate;
   @NotNull
   public static final SharedPrefDelegate needShowMirrorGuideDialog$delegate;
   @NotNull
   public static final SharedPrefDelegate needShowPadGuideDialog$delegate;

   static {
      KProperty[] properties = new KProperty[5];
      // Each reference records the property name and its JVM getter signature. "I" marks an int
      // and "Z" marks a boolean.
      MutablePropertyReference1Impl lastCameraFacingRef = new MutablePropertyReference1Impl(SolutionPrefs.class, "lastCameraFacing", "getLastCameraFacing()I", 0);
      Reflection.mutableProperty1(lastCameraFacingRef);
      properties[0] = lastCameraFacingRef;
      MutablePropertyReference1Impl lastChooseModeRef = new MutablePropertyReference1Impl(SolutionPrefs.class, "lastChooseMode", "getLastChooseMode()I", 0);
      Reflection.mutableProperty1(lastChooseModeRef);
      properties[1] = lastChooseModeRef;
      MutablePropertyReference1Impl singleSampleGuideRef = new MutablePropertyReference1Impl(SolutionPrefs.class, "isHasShowSingleSampleGuide", "isHasShowSingleSampleGuide()Z", 0);
      Reflection.mutableProperty1(singleSampleGuideRef);
      properties[2] = singleSampleGuideRef;
      MutablePropertyReference1Impl mirrorGuideRef = new MutablePropertyReference1Impl(SolutionPrefs.class, "isNeedShowMirrorGuideDialog", "isNeedShowMirrorGuideDialog()Z", 0);
      Reflection.mutableProperty1(mirrorGuideRef);
      properties[3] = mirrorGuideRef;
      MutablePropertyReference1Impl padGuideRef = new MutablePropertyReference1Impl(SolutionPrefs.class, "isNeedShowPadGuideDialog", "isNeedShowPadGuideDialog()Z", 0);
      Reflection.mutableProperty1(padGuideRef);
      properties[4] = padGuideRef;
      delegates = properties;
      // INSTANCE must be set before any delegate is built. Otherwise the delegates would receive a
      // null store.
      SolutionPrefs prefs = new SolutionPrefs();
      INSTANCE = prefs;
      // Camera facing defaults to FRONT's value. The same Integer variable is then reused for the
      // choose-mode default, PAGE_CORRECT's value.
      Integer defaultValue = Facing.FRONT.getValue();
      lastCameraFacing$delegate = new SharedPrefDelegate((HSharedPreferences)INSTANCE, "last_camera_facing", defaultValue);
      defaultValue = SearchType.PAGE_CORRECT.getValue();
      lastChooseMode$delegate = new SharedPrefDelegate((HSharedPreferences)INSTANCE, "last_choose_mode", defaultValue);
      // The sample guide defaults to false. The mirror and pad guide flags both default to true,
      // so those guides count as pending until they are set false.
      Boolean defaultFlag = false;
      hasShowSingleSampleGuide$delegate = new SharedPrefDelegate((HSharedPreferences)INSTANCE, "is_has_show_single_sample_guide", defaultFlag);
      defaultFlag = true;
      needShowMirrorGuideDialog$delegate = new SharedPrefDelegate((HSharedPreferences)INSTANCE, "is_need_show_mirror_guide_dialog", defaultFlag);
      needShowPadGuideDialog$delegate = new SharedPrefDelegate((HSharedPreferences)INSTANCE, "is_need_show_pad_guide_dialog", defaultFlag);
   }

   public SolutionPrefs() {
      // Every key here is stored in this one named preference file.
      super("solution.prefs");
   }

   public final int getLastCameraFacing() {
      // The delegate returns an Object, which is unboxed through Number. Index 0 must stay the
      // camera-facing reference.
      return ((Number)lastCameraFacing$delegate.getValue(this, delegates[0])).intValue();
   }

   public final boolean isHasShowSingleSampleGuide() {
      // Index 2 refers to the single sample guide flag. Using another index would hand the
      // delegate the wrong property.
      return ((Boolean)hasShowSingleSampleGuide$delegate.getValue(this, delegates[2])).booleanValue();
   }

   public final boolean isNeedShowMirrorGuideDialog() {
      return ((Boolean)needShowMirrorGuideDialog$delegate.getValue(this, delegates[3])).booleanValue();
   }

   public final boolean isNeedShowPadGuideDialog() {
      return ((Boolean)needShowPadGuideDialog$delegate.getValue(this, delegates[4])).booleanValue();
   }

   public final void setHasShowSingleSampleGuide(boolean value) {
      hasShowSingleSampleGuide$delegate.setValue(this, delegates[2], value);
   }

   public final void setLastCameraFacing(int value) {
      lastCameraFacing$delegate.setValue(this, delegates[0], value);
   }

   public final void setLastChooseMode(int value) {
      // Writes under "last_choose_mode" using the reference at index 1.
      lastChooseMode$delegate.setValue(this, delegates[1], value);
   }

   public final void setNeedShowMirrorGuideDialog(boolean value) {
      needShowMirrorGuideDialog$delegate.setValue(this, delegates[3], value);
   }

   public final void setNeedShowPadGuideDialog(boolean value) {
      // Index 4 pairs this setter with the pad guide delegate built last in the static block.
      needShowPadGuideDialog$delegate.setValue(this, delegates[4], value);
   }
}
