package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the infinite cycle pager library, which no registry serves here: a plain ViewPager
 * that scrolls with the given interpolator and scales the pages beside the current one down to
 * the given maximum scale.
 */
public class HorizontalInfiniteCycleViewPager extends ViewPager {
    private float maxPageScale = 1f;

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterpolator(Interpolator interpolator) {
        try {
            java.lang.reflect.Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), interpolator));
        } catch (ReflectiveOperationException ignored) {
            // the default scroller stays
        }
    }

    public void setMaxPageScale(float maxPageScale) {
        this.maxPageScale = maxPageScale;
        setPageTransformer(false, (page, position) -> {
            float scale = 1f - Math.min(1f, Math.abs(position)) * (1f - this.maxPageScale);
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
    }
}
