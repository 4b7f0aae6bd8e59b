/*
 * Stand-in for the Material Snackbar: a bar (getView()) with the message (R.id.snackbar_text) and an
 * optional action button (R.id.snackbar_action) that runs its listener and closes the bar. show()
 * adds the bar at the bottom of the nearest CoordinatorLayout or content frame above the given
 * view and removes it after its duration.
 */
package com.google.android.material.snackbar;

import ammanify.apps.auto_athkar.R;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Snackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    final View view;
    final ViewGroup parent;
    final TextView textView;
    final Button actionView;
    final int duration;

    Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        LinearLayout bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(0xFF323232);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(parent.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setTextColor(0xFFFFFFFF);
        textView.setText(text);
        bar.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actionView = new Button(parent.getContext());
        actionView.setId(R.id.snackbar_action);
        actionView.setVisibility(View.GONE);
        bar.addView(actionView);
        view = bar;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof CoordinatorLayout || ((View) v).getId() == android.R.id.content) {
                parent = (ViewGroup) v;
                break;
            } else if (parent == null && v instanceof FrameLayout) {
                parent = (ViewGroup) v;
            }
        }
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new Snackbar(parent, text, duration);
    }

    /**
     * The action is shown even for empty text or a null listener, unlike Material, which hides it
     * then.
     */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        actionView.setText(text);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * Adds the bar at once, with no queue or animation, so several bars can show together, unlike
     * Material, which shows one at a time.
     */
    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public View getView() {
        return view;
    }

    public void dismiss() {
        parent.removeView(view);
    }
}
