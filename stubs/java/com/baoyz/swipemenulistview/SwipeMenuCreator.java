// Stand-in for com.baoyz.swipemenulistview.SwipeMenuCreator (not served by any registry here):
// fills the swipe menu of a row with its items.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
