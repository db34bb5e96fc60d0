/*
 * Feeds the guide pager one full-size image per drawable in PAGES. The pager asks for a page by
 * position, gets a fresh view added to its container, and later hands the same object back to
 * remove it.
 */
package com.tornenor.wuxian.browser.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tornenor.wuxian.browser.R;

/**
 * The guide's pages, one image each.
 */
public class GuideAdapter extends PagerAdapter {
    private static final int[] PAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Override
    public int getCount() {
        // The page count is fixed by the array, so adding a guide screen only means adding a
        // drawable here.
        return PAGES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        // The pager only asks for positions 0 to getCount()-1, so the index stays inside PAGES.
        page.setImageResource(PAGES[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough to pair them.
        return view == object;
    }
}
