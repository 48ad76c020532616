// Stand-in for com.donkingliang.groupedadapter.widget.StickyHeaderLayout (not served by any registry
// here): a plain container around one RecyclerView. It only does the non-sticky mode the app uses
// (setSticky(false)): group headers scroll with the list, no pinned copy is drawn.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeaderLayout extends FrameLayout {

    /**
     * Unread: unlike the library, true pins no headers.
     */
    private boolean sticky = true;

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Stores the mode; with false (what the app sets) headers just scroll with the list. */
    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
