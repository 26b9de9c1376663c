// Stand-in for the LoopingViewPager library, which no registry here serves: a plain ViewPager
// that layouts can name.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Unlike the library's pager, this class stops at the last page instead of looping to the first.
 */
public class LoopingViewPager extends ViewPager {
    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
