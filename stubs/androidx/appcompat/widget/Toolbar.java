/*
 * Stand-in for the AppCompat Toolbar: a horizontal bar with a navigation (up/drawer) button and a
 * title text.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Toolbar extends LinearLayout {

    final ImageButton navButton;
    final TextView titleView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        navButton = new ImageButton(context);
        navButton.setImageResource(android.R.drawable.ic_menu_sort_by_size);
        navButton.setBackground(null);
        addView(navButton);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        addView(titleView);
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        navButton.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }
}
