package com.velvovio.customviews.tableradiogroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * A table whose rows hold RadioButtons that act as one group: a tap checks that button and unchecks
 * the one tapped before. Only taps count: getCheckedRadioButtonId() is -1 until the first tap.
 */
public class ToggleButtonGroupTableLayout extends TableLayout implements View.OnClickListener {

    public interface onCheckChangeListener {
        void onCheckChange(RadioButton activeRadioButton);
    }

    private RadioButton activeRadioButton;
    private onCheckChangeListener listener;

    public ToggleButtonGroupTableLayout(Context context) {
        super(context);
    }

    public ToggleButtonGroupTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener hears of a tap before the tapped button is set checked. */
    @Override
    public void onClick(View v) {
        RadioButton rb = (RadioButton) v;
        if (listener != null) listener.onCheckChange(rb);
        if (activeRadioButton != null && activeRadioButton != rb) activeRadioButton.setChecked(false);
        rb.setChecked(true);
        activeRadioButton = rb;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof TableRow) {
            TableRow row = (TableRow) child;
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i) instanceof RadioButton) row.getChildAt(i).setOnClickListener(this);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return activeRadioButton != null ? activeRadioButton.getId() : -1;
    }

    public void setOnCheckChangeListener(onCheckChangeListener listener) {
        this.listener = listener;
    }

    public void removeCheckChangeListener() {
        listener = null;
    }
}
