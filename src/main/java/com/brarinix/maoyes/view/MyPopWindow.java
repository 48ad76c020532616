/*
 * Lays titleList out as a three-column grid of text cells in a popup placed under an anchor view.
 * The constructor sets window behaviour, inflates the layout and sizes the popup to three quarters
 * of the screen width and row times 40 dp in height. It then builds the cells through setData.
 * showPopupWindow works as a toggle, and on opening it repaints each cell so that the one at
 * selectIndex is marked. setData pads the caller's list in place with empty strings, so the list
 * passed in grows.
 */
package com.brarinix.maoyes.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.EventCode;

import java.util.List;

/**
 * Grid popup with three cells per row. A label cell tap posts event 10012 carrying the cell index
 * and then closes the popup.
 */
public class MyPopWindow extends PopupWindow {
    private Activity mContext;

    private List<String> titleList;
    private int row;

    private float density = 1.0f;


    public MyPopWindow(Activity context, List<String> titleList, int row) {
        mContext = context;
        this.titleList = titleList;
        for (String s : titleList) {
            Log.d("------------titleList", s);
        }
        this.row = row;

        initPopupWindow();

        View contentView = View.inflate(context, R.layout.pop_window, null);
        setContentView(contentView);
        // Integer division runs first: a 1080 px wide display gives 1080 / 4 * 3 = 810 px.
        setWidth(mContext.getWindowManager().getDefaultDisplay().getWidth() / 4 * 3); //设置弹出框的宽度
        // The height comes from the row argument, not from the row count that setData computes
        // from the list.
        setHeight(dip2px(mContext, row * 40)); //设置弹出框的高度
        gridLayout = contentView.findViewById(R.id.aa);
        setData();
    }

    GridLayout gridLayout;

    public void setData() {
        int rowCount;
        // Worked case: five titles give rowCount (5 - 2) / 3 + 1 = 2 and append two blanks, so the
        // list holds seven entries and the cells read indices 0 to 5.
        if (titleList.size() % 3 == 0) {
            rowCount = titleList.size() / 3;
        } else {
            rowCount = (titleList.size() - titleList.size() % 3) / 3 + 1;
            for (int i = 0; i < titleList.size() % 3; i++) {
                titleList.add("");
            }
        }
        gridLayout.setRowCount(rowCount);
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < 3; j++) {
                TextView b = new TextView(mContext);
                b.setGravity(Gravity.CENTER);
                b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                b.setText(titleList.get(i * 3 + j));
                Log.e("MyPopWindow", "setData: "+titleList.get(i * 3 + j));
                // Blank filler cells get no background, so only real labels look like tabs.
                b.setBackground(titleList.get(i * 3 + j).equals("") ? null : mContext.getResources().getDrawable(R.drawable.shape_corner_tab));
                GridLayout.Spec rowSpec = GridLayout.spec(i, 1f);
                GridLayout.Spec columnSpec = GridLayout.spec(j, 1f);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
                params.leftMargin = dip2px(mContext, 5.5f);
                params.rightMargin = dip2px(mContext, 5.5f);
                params.bottomMargin = dip2px(mContext, 5.5f);

                gridLayout.addView(b, params);
                // Loop variables i and j are not effectively final, so copies are taken for the
                // click listener to capture.
                int cellRow = i;
                int cellColumn = j;
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Matches the child index, because cells are added row by row. This is the
                        // same index that showPopupWindow compares with selectIndex. A blank filler
                        // cell has no tab behind it, so it only closes the popup.
                        int position = cellColumn + (cellRow * 3);
                        if (!titleList.get(position).equals("")) EventBusHelper.post(new EventMessage<>(EventCode.EVENT_CLASSIFY_POP, position));
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * dip转为PX
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 5.5 dp at
        // density 3 gives 16.5 + 0.5 = 17 px.
        return (int) (dipValue * scale + 0.5f);
    }

    private void initPopupWindow() {
        this.setAnimationStyle(R.style.PopupWindowAnimStyle); //设置弹出框的Animation
        this.setFocusable(true);
        // A non-null background together with focusable(true) lets the back key and outside
        // touches dismiss the popup on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        density = mContext.getResources().getDisplayMetrics().density;

    }

    /**
     * 显示Popupwindow
     */
    public void showPopupWindow(View parent, int selectIndex) {
        if (!this.isShowing()) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int xPos = location[0];
            int yPos = location[1];
            // With NO_GRAVITY, x and y are screen coordinates, so adding the anchor's height puts
            // the popup's top edge at the anchor's bottom edge.
            this.showAtLocation(parent, Gravity.NO_GRAVITY,
                    xPos, yPos + parent.getHeight());

            // A selectIndex outside the child range, such as -1, leaves every label cell in its
            // normal state; a blank cell at selectIndex still gets the checked background.
            for (int i = 0; i < gridLayout.getChildCount(); i++) {
                if (selectIndex == i) {
                    gridLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_corner_tab_check);
                } else
                    if (((TextView) (gridLayout.getChildAt(i))).getText().equals("")) {
                        gridLayout.getChildAt(i).setBackground(null);
                    } else {
                        gridLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_corner_tab);

                    }
            }
        } else {
            this.dismiss();
        }
    }
}
