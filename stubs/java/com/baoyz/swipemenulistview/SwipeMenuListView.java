// Stand-in for com.baoyz.swipemenulistview.SwipeMenuListView (not served by any registry here): a
// ListView whose rows, when dragged left past a threshold, slide to reveal the menu items the
// SwipeMenuCreator made; tapping an item tells OnMenuItemClickListener, tapping elsewhere closes it.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_SWIPE = 1;
    private static final int GESTURE_OTHER = 2;

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnSwipeListener onSwipeListener;

    private RowLayout openRow;
    private RowLayout touchRow;
    private int touchPosition = INVALID_POSITION;
    private float downX;
    private float downY;
    private float swipeStartX;
    private int swipeStartOffset;
    private int gesture = GESTURE_NONE;
    private boolean swallowGesture;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        closeOpenRow();
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Consulted each time a row is built, so it may be set after setAdapter. */
    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.onSwipeListener = listener;
    }

    /** Opens the menu of the row at this adapter position if it is on screen; otherwise does nothing. */
    public void smoothOpenMenu(int position) {
        // The row opens at once, with no animation, unlike the library, which scrolls it open
        // smoothly.
        RowLayout row = rowAt(position);
        if (row == null) {
            return;
        }
        if (openRow != null && openRow != row) {
            openRow.setOffset(0);
        }
        row.setOffset(row.menuWidth());
        openRow = row.isOpen() ? row : null;
    }

    private RowLayout rowAt(int position) {
        int index = position - getFirstVisiblePosition();
        if (position < 0 || index < 0 || index >= getChildCount()) {
            return null;
        }
        View child = getChildAt(index);
        return child instanceof RowLayout ? (RowLayout) child : null;
    }

    private void closeOpenRow() {
        if (openRow != null) {
            openRow.setOffset(0);
            openRow = null;
        }
    }

    /** Handles a press: returns true when the whole gesture is used up to close an open menu. */
    private boolean onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        gesture = GESTURE_NONE;
        swallowGesture = false;
        touchPosition = pointToPosition((int) downX, (int) downY);
        touchRow = rowAt(touchPosition);
        if (openRow != null) {
            boolean onOpenMenu = touchRow == openRow && downX >= openRow.getRight() - openRow.getOffset();
            if (!onOpenMenu) {
                closeOpenRow();
                swallowGesture = true;
            }
        }
        return swallowGesture;
    }

    /** Decides, once the finger moved past the slop, whether this gesture is a row swipe. */
    private boolean startSwipeIfWanted(MotionEvent ev) {
        if (gesture != GESTURE_NONE) {
            return gesture == GESTURE_SWIPE;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
            return false;
        }
        boolean horizontal = Math.abs(dx) > Math.abs(dy);
        if (!horizontal || touchRow == null || touchRow.menuWidth() == 0 || (dx > 0 && !touchRow.isOpen())) {
            gesture = GESTURE_OTHER;
            return false;
        }
        gesture = GESTURE_SWIPE;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // let the list drop its own press / click tracking
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        if (onSwipeListener != null) {
            onSwipeListener.onSwipeStart(touchPosition);
        }
        // the listener may have opened the row already: continue the drag from its current state
        swipeStartX = ev.getX();
        swipeStartOffset = touchRow.getOffset();
        return true;
    }

    private void dragTo(MotionEvent ev) {
        int offset = (int) (swipeStartOffset - (ev.getX() - swipeStartX));
        touchRow.setOffset(offset);
    }

    private void endSwipe() {
        gesture = GESTURE_NONE;
        if (touchRow != null) {
            // The row snaps straight to open or closed; the library animates this move.
            boolean open = touchRow.getOffset() > touchRow.menuWidth() / 2;
            touchRow.setOffset(open ? touchRow.menuWidth() : 0);
            if (open) {
                if (openRow != null && openRow != touchRow) {
                    openRow.setOffset(0);
                }
                openRow = touchRow;
            } else if (openRow == touchRow) {
                openRow = null;
            }
        }
        if (onSwipeListener != null) {
            onSwipeListener.onSwipeEnd(touchPosition);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onDown(ev)) {
                    return true;
                }
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (swallowGesture || startSwipeIfWanted(ev)) {
                    return true;
                }
                return super.onInterceptTouchEvent(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // ACTION_DOWN always passes onInterceptTouchEvent first, which already ran onDown()
        if (swallowGesture) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swallowGesture = false;
            }
            return true;
        }
        if (gesture == GESTURE_SWIPE || (action == MotionEvent.ACTION_MOVE && startSwipeIfWanted(ev))) {
            if (action == MotionEvent.ACTION_MOVE) {
                dragTo(ev);
            } else if (action == MotionEvent.ACTION_UP) {
                dragTo(ev);
                endSwipe();
            } else if (action == MotionEvent.ACTION_CANCEL) {
                endSwipe();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    void onMenuItemTapped(RowLayout row, int index) {
        boolean keepOpen = false;
        if (onMenuItemClickListener != null) {
            keepOpen = onMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        }
        if (!keepOpen) {
            row.setOffset(0);
            if (openRow == row) {
                openRow = null;
            }
        }
    }

    /** One list row: the adapter's view, with the menu laid out just past its right edge. */
    final class RowLayout extends ViewGroup {
        private View content;
        private final LinearLayout menuView;
        SwipeMenu menu;
        int position = INVALID_POSITION;
        private int offset;

        RowLayout(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            addView(menuView);
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            content = view;
            addView(view, 0);
        }

        void setMenu(SwipeMenu newMenu, int newPosition) {
            if (newPosition != position) {
                setOffset(0);
            }
            position = newPosition;
            menu = newMenu;
            menuView.removeAllViews();
            int density = Math.round(getResources().getDisplayMetrics().density);
            for (int i = 0; i < newMenu.getMenuItems().size(); i++) {
                SwipeMenuItem item = newMenu.getMenuItems().get(i);
                // Each item shows only its background and icon; the library's items can also carry
                // a title with its own size and colour, which this stub has no field for.
                ImageView itemView = new ImageView(getContext());
                itemView.setScaleType(ImageView.ScaleType.CENTER);
                if (item.getBackground() != null) {
                    itemView.setBackground(item.getBackground());
                }
                if (item.getIconRes() != 0) {
                    itemView.setImageResource(item.getIconRes());
                }
                final int index = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuItemTapped(RowLayout.this, index);
                    }
                });
                int width = item.getWidth() > 0 ? item.getWidth() : 60 * density;
                menuView.addView(itemView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (offset > menuWidth()) {
                setOffset(menuWidth());
            }
        }

        int menuWidth() {
            int width = 0;
            for (int i = 0; i < menuView.getChildCount(); i++) {
                width += menuView.getChildAt(i).getLayoutParams().width;
            }
            return width;
        }

        int getOffset() {
            return offset;
        }

        boolean isOpen() {
            return offset > 0 && offset == menuWidth();
        }

        /** Slides content and menu left by offset px (0 = closed, menuWidth = open). */
        void setOffset(int newOffset) {
            offset = Math.max(0, Math.min(newOffset, menuWidth()));
            if (content != null) {
                content.setTranslationX(-offset);
            }
            menuView.setTranslationX(-offset);
        }

        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (content != null) {
                LayoutParams lp = content.getLayoutParams();
                int lpHeight = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
                content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, 0, lpHeight));
                height = content.getMeasuredHeight();
            }
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            if (content != null) {
                content.layout(0, 0, width, height);
            }
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
        }
    }

    /** Wraps the app's adapter; every row becomes a RowLayout around the app's row view. */
    private final class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowLayout row = convertView instanceof RowLayout ? (RowLayout) convertView : new RowLayout(getContext());
            View content = inner.getView(position, row.content, parent);
            row.setContent(content);
            SwipeMenu menu = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            row.setMenu(menu, position);
            if (openRow == row && !row.isOpen()) {
                openRow = null;
            }
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }
}
