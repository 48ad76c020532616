/*
 * Shows a centered modal dialog with a name field, a phone field and two buttons. onCreate
 * inflates the layout, then finds the views, applies any button labels, wires the clicks and
 * centers the window, in that order. The labels are read only during onCreate, so
 * setYesOnClickListener and setNoOnClickListener must be called before the dialog is first shown
 * for their text to appear. The listeners themselves are looked up at click time. Neither button
 * dismisses the dialog; each calls its listener and then hides the keyboard, leaving dismissal to
 * the listener.
 */
package com.brarinix.maoyes.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brarinix.maoyes.R;

import leifu.shapelibrary.ShapeView;

public class LinkmanDialog extends Dialog {

    private String titleStr;
    private String noStr;
    private String yesStr;
    private onNoClickListener noOnClickListener;
    private onYesOnClickListener yesOnClickListener;

    private ShapeView yes, no;
    private EditText nameEt, telEt;

    /**
     * Returns null until onCreate has run initView.
     */
    public EditText getNameEt() {
        return nameEt;
    }

    public void setNameEt(EditText nameEt) {
        this.nameEt = nameEt;
    }

    public EditText getTelEt() {
        return telEt;
    }

    public void setTelEt(EditText telEt) {
        this.telEt = telEt;
    }

    private TextView message;
    private Window window = null;

    public LinkmanDialog(Context context) {
        super(context, R.style.CustomDialog_2);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_linkman);
        // A tap outside does not cancel, so typed details are not lost to a stray touch; the back
        // key still cancels because setCancelable is left unchanged.
        setCanceledOnTouchOutside(false);
        // initView has to run first, because initData and initEvent dereference the views it
        // finds.
        initView();
        initData();
        initEvent();
        windowDeploy();
    }

    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        nameEt = findViewById(R.id.nameEt);
        telEt = findViewById(R.id.telEt);
        nameEt.setFocusable(true);
        nameEt.setFocusableInTouchMode(true);
        nameEt.requestFocus();
        // With focus on the name field, the soft keyboard is asked to open as soon as the window
        // gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        telEt.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    private void initData() {
        // A null label keeps the text from the layout.
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnClickListener != null) {
                    yesOnClickListener.onYesClick();
                }
                // Hides the keyboard for both fields after the listener has run, using each
                // field's window token to pick the window.
                closeKey(getContext(),nameEt);
                closeKey(getContext(),telEt);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnClickListener != null) {
                    noOnClickListener.onNoClick();
                }
                closeKey(getContext(),nameEt);
                closeKey(getContext(),telEt);
            }
        });
    }

    private void windowDeploy() {
        window = getWindow();
        window.setGravity(Gravity.CENTER);
    }


    public void setYesOnClickListener(String str, onYesOnClickListener onYesOnClickListener) {
        // A null str keeps the previous label, but the listener is always replaced, so passing a
        // null listener leaves the button only hiding the keyboard.
        if (str != null) {
            yesStr = str;
        }
        this.yesOnClickListener = onYesOnClickListener;
    }

    public void setNoOnClickListener(String str,onNoClickListener onNoOnClickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnClickListener = onNoOnClickListener;
    }

    public void setTitle(String str) {
        titleStr = str;
    }

    public interface onNoClickListener {
        public void onNoClick();

    }

    public interface onYesOnClickListener {
        public void onYesClick();
    }

    /**
     * 隐藏键盘
     *
     */
    protected void hideInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        // peekDecorView returns null before the window's decor view exists, and in that case there
        // is nothing to hide.
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    // 关闭键盘事件
    public void closeKey(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
