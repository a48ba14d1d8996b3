/*
 * Stand-in for the TitleBar library's view (not served by a reachable registry): a plain bar with a
 * back button on the left and a title in the middle. The title comes from the framework attribute
 * android:title, so no resources of its own are needed.
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView titleView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        CharSequence title = array.getText(0);
        array.recycle();
        setBackgroundColor(Color.WHITE);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(height);

        TextView back = new TextView(context);
        back.setText("‹ 返回");
        back.setTextColor(Color.DKGRAY);
        back.setTextSize(16);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(height / 3, 0, height / 3, 0);
        back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START));

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}
