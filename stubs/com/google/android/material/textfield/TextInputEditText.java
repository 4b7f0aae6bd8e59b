/* Stand-in for Material TextInputEditText (not served by Maven Central): a plain android.widget.EditText. */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputEditText extends android.widget.EditText {
    public TextInputEditText(Context context) {
        super(context);
    }

    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
