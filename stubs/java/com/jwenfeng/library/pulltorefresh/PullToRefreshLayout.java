// Stand-in for com.jwenfeng.library.pulltorefresh.PullToRefreshLayout (not served by any registry here):
// wraps one content view; dragging up past the footer height while the content cannot scroll further
// down calls loadMore(), dragging down at the top calls refresh() (when refresh is allowed). The layout
// then stays open until finishLoadMore()/finishRefresh().
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PullToRefreshLayout extends FrameLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    /** Header / footer height in dp; a drag of at least this far triggers the action. */
    private static final int TRIGGER_DP = 60;

    private final TextView headerView;
    private final TextView footerView;
    private final int triggerPx;
    private final int touchSlop;

    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private int state = STATE_IDLE;
    private float downY;
    private float downX;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        triggerPx = Math.round(TRIGGER_DP * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = makeIndicator(context, "下拉刷新");
        footerView = makeIndicator(context, "上拉加载更多");
    }

    private TextView makeIndicator(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF999999);
        tv.setVisibility(INVISIBLE);
        return tv;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** false disables pull-down refresh; pull-up load-more stays on. */
    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /** Closes the header after a refresh; does nothing when not refreshing. */
    public void finishRefresh() {
        if (state == STATE_REFRESHING) {
            reset();
        }
    }

    /** Closes the footer after a load-more; does nothing when not loading. */
    public void finishLoadMore() {
        if (state == STATE_LOADING) {
            reset();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addIndicators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addIndicators();
    }

    private void addIndicators() {
        if (headerView.getParent() == null) {
            addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerPx, Gravity.TOP));
        }
        if (footerView.getParent() == null) {
            addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerPx, Gravity.BOTTOM));
        }
    }

    /** The wrapped content: the first child that is not the header or footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    /** True when the content itself can still scroll in that direction (1 = down, -1 = up). */
    private static boolean canScroll(View v, int direction) {
        return v != null && v.getVisibility() == VISIBLE && v.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state == STATE_REFRESHING || state == STATE_LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                state = STATE_IDLE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPullIfWanted(ev);
            default:
                return false;
        }
    }

    private boolean startPullIfWanted(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        View content = content();
        if (dy < 0 && !canScroll(content, 1)) {
            state = STATE_PULL_UP;
            footerView.setText("上拉加载更多");
            footerView.setVisibility(VISIBLE);
            return true;
        }
        if (dy > 0 && canRefresh && !canScroll(content, -1)) {
            state = STATE_PULL_DOWN;
            headerView.setText("下拉刷新");
            headerView.setVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (state == STATE_REFRESHING || state == STATE_LOADING) {
                    return false;
                }
                // Nothing inside took the press (e.g. an empty list): follow the gesture ourselves.
                downX = ev.getX();
                downY = ev.getY();
                state = STATE_IDLE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_IDLE && !startPullIfWanted(ev)) {
                    return true;
                }
                if (state == STATE_PULL_UP || state == STATE_PULL_DOWN) {
                    showPull(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (state == STATE_PULL_UP || state == STATE_PULL_DOWN) {
                    release(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_PULL_UP || state == STATE_PULL_DOWN) {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the content by half the drag (never beyond the trigger distance) to uncover header/footer. */
    private void showPull(float dy) {
        View content = content();
        float offset;
        if (state == STATE_PULL_UP) {
            offset = Math.max(Math.min(dy, 0f) / 2f, -triggerPx);
            footerView.setText(-dy >= triggerPx ? "释放加载" : "上拉加载更多");
            footerView.setTranslationY(triggerPx + offset);
        } else {
            offset = Math.min(Math.max(dy, 0f) / 2f, triggerPx);
            headerView.setText(dy >= triggerPx ? "释放刷新" : "下拉刷新");
            headerView.setTranslationY(offset - triggerPx);
        }
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    /**
     * When the pull passes the trigger, the content jumps straight to the trigger offset here; the
     * library animates it there.
     */
    private void release(float dy) {
        View content = content();
        if (state == STATE_PULL_UP && -dy >= triggerPx) {
            state = STATE_LOADING;
            footerView.setText("加载中...");
            footerView.setTranslationY(0);
            if (content != null) {
                content.setTranslationY(-triggerPx);
            }
            if (refreshListener != null) {
                refreshListener.loadMore();
            }
        } else if (state == STATE_PULL_DOWN && dy >= triggerPx) {
            state = STATE_REFRESHING;
            headerView.setText("刷新中...");
            headerView.setTranslationY(0);
            if (content != null) {
                content.setTranslationY(triggerPx);
            }
            if (refreshListener != null) {
                refreshListener.refresh();
            }
        } else {
            reset();
        }
    }

    /**
     * In this stub the content snaps back at once with no animation, unlike the library, which
     * animates it back.
     */
    private void reset() {
        state = STATE_IDLE;
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
        headerView.setVisibility(INVISIBLE);
        footerView.setVisibility(INVISIBLE);
    }
}
