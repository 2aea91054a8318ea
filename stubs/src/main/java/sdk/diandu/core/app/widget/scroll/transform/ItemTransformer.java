package sdk.diandu.core.app.widget.scroll.transform;

import android.view.View;

/**
 * Stand-in for the item transformer of the card-scroller library the click-read SDK carries (the
 * DiscreteScrollView library, served by no registry the build reaches): cards away from the centre
 * shrink down to the minimum scale.
 */
public class ItemTransformer {
    private final float minScale;

    private ItemTransformer(float minScale) {
        this.minScale = minScale;
    }

    /** position: 0 at the centre, 1 a whole card away. */
    public void transformItem(View item, float position) {
        float scale = 1f - (1f - minScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private float minScale = 0.8f;

        public Builder setMinScale(float scale) {
            minScale = scale;
            return this;
        }

        public ItemTransformer build() {
            return new ItemTransformer(minScale);
        }
    }
}
