/*
 * Recolors the library date picker dialog: after super.initChild has built the picker and its
 * buttons, it gives the wheel text, the selected text and both buttons one color and hides the
 * curtain.
 */
package com.brarinix.maoyes.view;

import android.graphics.Color;

import com.ycuwq.datepicker.date.DatePickerDialogFragment;

public class MyDatePickerDialogFragment extends DatePickerDialogFragment {
    @Override
    protected void initChild() {
        super.initChild();
        mDatePicker.setTextColor(Color.rgb(200,0,100));
        mCancelButton.setTextColor(Color.rgb(200,0,100));
        mDecideButton.setTextColor(Color.rgb(200,0,100));
        mDatePicker.setSelectedItemTextColor(Color.rgb(200,0,100));
        mDatePicker.setShowCurtain(false);
    }

}
