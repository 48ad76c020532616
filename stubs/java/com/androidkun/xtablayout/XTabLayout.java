// Stand-in for com.androidkun.xtablayout.XTabLayout (not served by any registry here): a horizontally
// scrolling row of tabs (text or custom view); tapping a tab selects it and tells one listener.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * Text colours are fixed here, and no selection indicator is drawn; XTabLayout takes its
     * colours and indicator from its xml attributes.
     */
    private static final int TEXT_COLOR = 0xFF5B5B5B;
    private static final int SELECTED_TEXT_COLOR = 0xFFC80064;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selectedTab;
    private OnTabSelectedListener listener;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab, boolean setSelected) {
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different XTabLayout.");
        }
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.makeView(), tab.viewLayoutParams());
        if (setSelected) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** Removes every tab without telling the listener; afterwards no tab is selected. */
    public void removeAllTabs() {
        for (Tab tab : tabs) {
            tab.position = -1;
            tab.view = null;
        }
        tabs.clear();
        strip.removeAllViews();
        selectedTab = null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    void selectTab(Tab tab) {
        Tab old = selectedTab;
        if (old == tab) {
            if (old != null && listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        if (old != null) {
            old.updateSelectedState(false);
        }
        if (tab != null) {
            tab.updateSelectedState(true);
        }
        if (listener != null) {
            if (old != null) {
                listener.onTabUnselected(old);
            }
            if (tab != null) {
                listener.onTabSelected(tab);
            }
        }
    }

    void replaceTabView(Tab tab) {
        int index = tabs.indexOf(tab);
        if (index < 0) {
            return;
        }
        strip.removeViewAt(index);
        strip.addView(tab.makeView(), index, tab.viewLayoutParams());
        tab.updateSelectedState(tab == selectedTab);
    }

    public static final class Tab {
        private final XTabLayout parent;
        private CharSequence text;
        private View customView;
        private int position = -1;
        private View view;

        Tab(XTabLayout parent) {
            this.parent = parent;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            if (customView == null && view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            return this;
        }

        public Tab setCustomView(View view) {
            this.customView = view;
            if (position >= 0) {
                parent.replaceTabView(this);
            }
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }

        View makeView() {
            View v;
            if (customView != null) {
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                v = customView;
            } else {
                TextView tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(30, 0, 30, 0);
                tv.setTextSize(15);
                tv.setTextColor(TEXT_COLOR);
                tv.setBackgroundColor(Color.TRANSPARENT);
                tv.setText(text);
                v = tv;
            }
            v.setClickable(true);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    select();
                }
            });
            view = v;
            return v;
        }

        LinearLayout.LayoutParams viewLayoutParams() {
            ViewGroup.LayoutParams lp = view == null ? null : view.getLayoutParams();
            if (lp instanceof LinearLayout.LayoutParams) {
                return (LinearLayout.LayoutParams) lp;
            }
            if (lp != null) {
                return new LinearLayout.LayoutParams(lp.width, lp.height);
            }
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        void updateSelectedState(boolean selected) {
            if (view == null) {
                return;
            }
            view.setSelected(selected);
            if (customView == null && view instanceof TextView) {
                ((TextView) view).setTextColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            }
        }
    }
}
