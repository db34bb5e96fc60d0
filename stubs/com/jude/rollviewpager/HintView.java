package com.jude.rollviewpager;

/**
 * Stand-in for the page indicator a RollPagerView may show.
 */
public interface HintView {
}
