// Stand-in for com.hjq.bar.TitleBar (not served by any registry here): a bar with a back control on
// the left and the title (app:title) in the middle, telling its listener when the back control is tapped.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView leftView;
    private final TextView titleView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = new TextView(context);
        leftView.setText("<");
        leftView.setTextSize(20);
        leftView.setPadding(30, 0, 30, 0);
        leftView.setGravity(Gravity.CENTER);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xFF292929);
        if (attrs != null) {
            // A string reference comes back raw, not resolved as the library does.
            titleView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title"));
        }
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        leftView.setOnClickListener(this);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onLeftClick(v);
        }
    }

    public interface OnTitleBarListener {
        void onLeftClick(View v);
    }
}
