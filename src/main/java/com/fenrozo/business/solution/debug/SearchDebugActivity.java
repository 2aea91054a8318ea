/*
 * Debug screen for starting photo search flows by hand. onCreate pads the root layout and then
 * wires the buttons. One opens photo search; one resolves a fixed image path, prefetches it and
 * opens the question photo picker with it; one calls SolutionPrefs.clear2; one sends an
 * image_process event through a bridge. Crop results come back through the global
 * CropCallbackRegistry, where this activity registers a callback that shows the bitmap and
 * onDestroy removes it again.
 */
package com.fenrozo.business.solution.debug;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.business.solution.search.main.room.QuestionPhotoPickerActivity;
import com.fenrozo.business.solution.search.main.search.PhotoSearchActivity;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import app.common4.AppUtils2;
import app.util4.ImageLoader;
import app.util4.ScreenUtils;
import app.hooks.CropCallbackRegistry;
import k.c0.c.m.searchmode.SearchMode;
import app.storage.StorageUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchDebugActivity extends BaseActivity {
    @NotNull
    public static final SearchDebugLauncher Companion = new SearchDebugLauncher(null);
    public HashMap viewCache;

    public static final class SearchDebugLauncher {
        public SearchDebugLauncher() {
        }

        public final void start(@NotNull FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            activity.startActivity(new Intent(activity, SearchDebugActivity.class));
        }

        public SearchDebugLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void setupListeners() {
        // Shows the cropped image and confirms its arrival
        final class SearchDebugCropCallback extends Lambda implements Function2 {
            public SearchDebugCropCallback() {
                super(2);
            }

            public final void onCropped(@NotNull String cropPath, @NotNull Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(cropPath, "cropPath");
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                ((ImageView) SearchDebugActivity.this.findViewCached(R.id.debug_iv_crop)).setImageBitmap(bitmap);
                AppUtils2.showToast2("收到了图片");
            }

            @Override
            public Object invoke(Object path, Object bitmap) {
                onCropped((String) path, (Bitmap) bitmap);
                return Unit.INSTANCE;
            }
        }
        // The registry is global and the crop callback refers to this activity, so onDestroy has
        // to remove it; the cancel callback is a singleton that holds no activity reference.
        CropCallbackRegistry.instance.setCropCallback(new SearchDebugCropCallback());
        CropCallbackRegistry.instance.setClearCallback(SearchDebugCancelAction.INSTANCE);
        ((Button) findViewCached(R.id.debug_btn_search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Passes the search_debug string and SearchMode.ITEM_AND_PAGE to the photo search
                // launcher, with mask 2 for its defaults.
                PhotoSearchActivity.Companion.start$default(PhotoSearchActivity.Companion, SearchDebugActivity.this, 0, "search_debug", false, null, SearchMode.ITEM_AND_PAGE, 2, null);
            }
        });
        ((Button) findViewCached(R.id.debug_btn_pick)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The same fixed file name is used on every click, so each pick hands the picker
                // the one path StorageUtils resolves for photo_pick_img.jpg.
                String absolutePath = StorageUtils.instance.getImageFile("photo_pick_img.jpg").getAbsolutePath();
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull(absolutePath, "imagePath");
                imageLoader.prefetchImage(absolutePath);
                QuestionPhotoPickerActivity.Companion.start$default(QuestionPhotoPickerActivity.Companion, SearchDebugActivity.this, 0, absolutePath, "", "", 2, null);
            }
        });
        ((Button) findViewCached(R.id.debug_btn_clear_keva)).setOnClickListener(SearchDebugClearKevaListener.INSTANCE);
        ((Button) findViewCached(R.id.debug_btn_request_alg)).setOnClickListener(SearchDebugRequestAlgListener.INSTANCE);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The paired onTrace calls with true and false mark the start and end of this lifecycle
        // method for ActivityAgent.
        ActivityAgent.onTrace("com.fenrozo.business.solution.debug.SearchDebugActivity", "onCreate", true);
        super.onCreate(bundle);
        ScreenUtils screenUtils = ScreenUtils.INSTANCE;
        LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.debug_ll_root);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "debug_ll_root");
        screenUtils.addStatusBarPadding(linearLayout);
        setupListeners();
        ActivityAgent.onTrace("com.fenrozo.business.solution.debug.SearchDebugActivity", "onCreate", false);
    }

    /**
     * Returns the view for an id, calling findViewById once and then serving later calls from
     * viewCache, which is created on first use. A null lookup result is stored as null and read
     * back as a miss, so a missing id is searched again on every call. Cached views stay valid
     * only as long as the content view is not replaced.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View viewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), viewById);
        return viewById;
    }

    @Override
    public int getLayoutId() {
        // Layout resource holding the debug_* ids that findViewCached looks up.
        return R.layout.solution_activity_search_debug;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.debug.SearchDebugActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.solution.debug.SearchDebugActivity", "onResume", false);
    }

    @Override
    public void onDestroy() {
        // Only the crop callback is cleared here; the clear callback set in setupListeners stays
        // registered.
        CropCallbackRegistry.instance.setCropCallback(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.debug.SearchDebugActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.solution.debug.SearchDebugActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.debug.SearchDebugActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
