/*
 * Supplies the pages of a banner pager from a list of HomeBanner items and reports banner shows
 * and clicks to GuideBannerTracker. The pager asks getCount and then createView for each position.
 * Each view is a rounded CardView. It holds either a remotely loaded image with a
 * BannerClickListener, or a local default drawable when there is no item or no image URI.
 * onPageSelected reports a show for the page's banner. A click goes through BannerClickListener,
 * which calls trackItem before opening the banner's target, and the adapter also sits in an
 * EventHandler chain through nextHandler.
 */
package studyroom.home.list;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import ui.antishake.ViewClickKt;
import ui.antishake.pager.PagerSource;
import k.c0.a.s.track.GuideBannerTracker;
import app.model.home.HomeBanner;
import app.albedor.EventBuilder;
import app.albedor.EventHandler;

public final class BannerAdapter implements PagerSource, EventHandler {
    @NotNull
    public final Context context;
    /**
     * Kept by reference exactly as passed in. When it is empty the pager still gets one page, the
     * default banner.
     */
    @NotNull
    public final List<HomeBanner> items;
    /**
     * Next link in the EventHandler chain. The constructor may leave it null, but setNextHandler
     * only accepts a non-null handler.
     */
    public EventHandler nextHandler;

    public BannerAdapter(@NotNull Context context, @NotNull List<HomeBanner> data, @Nullable EventHandler nextHandler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        this.items = data;
        this.nextHandler = nextHandler;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onPageSelected(int position) {
        this.openItem(position);
    }

    /**
     * getOrNull returns null instead of throwing when position is outside items. That always
     * happens on the single fallback page of an empty list (position 0, size 0), and the null
     * banner is passed to the tracker as is. A new GuideBannerTracker is built on each call.
     */
    public final void openItem(int position) {
        HomeBanner banner = CollectionsKt.getOrNull(this.items, position);
        (new GuideBannerTracker(this)).reportBannerShow(banner, position);
    }

    @Override
    public int getCount() {
        // Never below 1: an empty list gives one page showing the default banner, and three items
        // give three pages.
        return RangesKt.coerceAtLeast(this.items.size(), 1);
    }

    @Override
    @Nullable
    public EventHandler getNextHandler() {
        return this.nextHandler;
    }

    @Override
    public void setNextHandler(@NotNull EventHandler nextHandler) {
        Intrinsics.checkNotNullParameter(nextHandler, "nextHandler");
        this.nextHandler = nextHandler;
    }

    /**
     * When items is non-empty, position must be below items.size(), because List.get throws
     * IndexOutOfBoundsException otherwise.
     */
    @Override
    @NotNull
    public View createView(int position) {
        View view;
        if (this.items.isEmpty()) {
            // Mask 7 sets bits 1, 2 and 4, so all three defaults apply: the default banner
            // drawable, an empty image URI that selects the local ImageView branch, and no click
            // handler.
            view = createBanner$default(this, 0, null, null, 7, null);
        } else {
            HomeBanner banner = this.items.get(position);
            // Mask 1 defaults only the drawable, which is used just when this banner's image URI
            // is empty. The listener captures banner, adapter and position so the click can be
            // tracked.
            view = createBanner$default(this, 0, banner.getImageUri(), new BannerClickListener(banner, this, position), 1, null);
        }

        return view;
    }

    // Fills in the defaults for every argument whose bit is set in the mask.
    public static View createBanner$default(BannerAdapter adapter, int drawableRes, String imageUri, Function1 onClick, int mask, Object unused) {
        if ((mask & 1) != 0) {
            drawableRes = R.drawable.studyroom_home_default_banner;
        }

        if ((mask & 2) != 0) {
            imageUri = "";
        }

        if ((mask & 4) != 0) {
            onClick = null;
        }

        return adapter.createBanner(drawableRes, imageUri, onClick);
    }

    /**
     * imageUri must be non-null, since its length picks the branch below.
     */
    public final View createBanner(@DrawableRes int drawableRes, String imageUri, Function1<? super View, Unit> onClick) {
        CardView card = new CardView(this.context);
        // Both elevation setters are zeroed so the card casts no shadow.
        card.setElevation(0.0F);
        card.setCardElevation(0.0F);
        float dimension = (float)32;
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "BaseApplication.instance.resources");
        // The 32dp card radius is converted to pixels with the application's display metrics; at
        // density 2.0 that is 64px.
        card.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, resources.getDisplayMetrics()));
        ImageView imageView;
        // Non-empty URI: a SimpleDraweeView loads the image, shows a white placeholder until it
        // arrives, and rounds its own corners at 20dp (40px at density 2.0).
        if (imageUri.length() > 0) {
            SimpleDraweeView draweeView = new SimpleDraweeView(this.context);
            imageView = draweeView;
            draweeView.setImageURI(imageUri);
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(imageView.getResources());
            builder.setPlaceholderImage(R.color.white);
            dimension = (float)20;
            Resources cornerResources = BaseApplication.Companion.getInstance().getResources();
            Intrinsics.checkNotNullExpressionValue(cornerResources, "BaseApplication.instance.resources");
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, cornerResources.getDisplayMetrics()));
            builder.setRoundingParams(roundingParams);
            // The built hierarchy replaces the view's default one, so the placeholder and rounding
            // only take effect from this call on.
            draweeView.setHierarchy(builder.build());
            if (onClick != null) {
                // The image view also gets the click, because it fills the card and taps generally
                // reach it first.
                ViewClickKt.setUnShakeOnClickBlock(imageView, onClick);
            }
        } else {
            // Empty URI: a plain ImageView shows drawableRes center-cropped. Here onClick goes
            // only on the card, so a banner with an empty URI still reacts to taps.
            imageView = new ImageView(this.context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(drawableRes);
        }

        // The child fills the card in both directions.
        card.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClick != null) {
            ViewClickKt.setUnShakeOnClickBlock(card, onClick);
        }

        return card;
    }

    /**
     * BannerClickListener calls this before it routes, so each click is reported before navigation
     * starts.
     */
    public final void trackItem(HomeBanner banner, int position) {
        (new GuideBannerTracker(this)).reportBannerClick(banner, position);
    }

    /**
     * Only checks that parentView is non-null; nothing is removed or released here.
     */
    @Override
    public void destroyView(@NotNull ViewGroup parentView, int position) {
        Intrinsics.checkNotNullParameter(parentView, "parentView");
    }

    /**
     * Events reaching this handler are only null-checked; nothing is forwarded to nextHandler.
     */
    @Override
    public void handleTrackEvent(@NotNull EventBuilder event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }
}
