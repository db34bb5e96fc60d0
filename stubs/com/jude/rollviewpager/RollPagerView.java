package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for RollPagerView, which no registry serves: a ViewPager whose page taps reach an
 * OnItemClickListener with the page shown. It has no automatic page turning.
 */
public class RollPagerView extends ViewPager {
    private HintView hintView;
    private final GestureDetector taps;

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }
        });
    }

    /**
     * The hint view is only kept here and never shown, unlike RollPagerView, which shows it as the
     * page indicator.
     */
    public void setHintView(HintView hintView) {
        this.hintView = hintView;
    }

    /**
     * The library's obfuscated name for stopping the automatic page turning, which this stand-in
     * does not have.
     */
    public void b() {
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(getCurrentItem());
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        taps.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
