package com.jude.rollviewpager;

/**
 * Stand-in for the listener of taps on a RollPagerView's pages.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
