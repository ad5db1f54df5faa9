// Stand-in for Coverflow (me.crosswall.lib.coverflow.CoverFlow): a page transformer that shrinks the
// pages beside the current one; the Builder sets it on a ViewPager with the page margin.
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * build applies the margin and a transformer: a page at position p scales to 1 − scale·min(1,|p|)
 * and shifts that fraction of space inward; scale 0.2 and p 0.5 give 0.9.
 */
public class CoverFlow {
    public static class Builder {
        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            viewPager.setClipChildren(false);
            viewPager.setPageMargin((int) pagerMargin);
            final float s = scale;
            final float space = spaceSize;
            viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    float offset = Math.min(1f, Math.abs(position));
                    float factor = 1f - s * offset;
                    page.setScaleX(factor);
                    page.setScaleY(factor);
                    page.setTranslationX(-Math.signum(position) * space * offset);
                }
            });
            return new CoverFlow();
        }
    }
}
