/*
 * Stand-in for com.donkingliang.labels.LabelsView (the LabelsView library's tag view): a
 * horizontal row with one TextView per label, only with what the app calls.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends LinearLayout {

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Shows one TextView per label, in place of the earlier ones.
     */
    public void setLabels(List<String> labels) {
        removeAllViews();
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (String label : labels) {
            TextView textView = new TextView(getContext());
            textView.setText(label);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = padding;
            addView(textView, params);
        }
    }
}
