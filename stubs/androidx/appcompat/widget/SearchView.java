/*
 * Stand-in for AppCompat SearchView (not served by Maven Central): a LinearLayout holding one
 * EditText; each text change goes to OnQueryTextListener.onQueryTextChange and the editor's
 * action (or setQuery(..., true)) to onQueryTextSubmit. Menus name it with android:actionViewClass;
 * expanded on a bar, the field takes the focus, and collapsing it clears the query.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.CollapsibleActionView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout implements CollapsibleActionView {
    final EditText mQueryText;
    OnQueryTextListener mListener;
    boolean mIconified = true;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mQueryText = new EditText(context);
        mQueryText.setSingleLine(true);
        mQueryText.setMinEms(8);
        mQueryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(mQueryText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mQueryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) mListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mQueryText.setOnEditorActionListener((v, actionId, event) -> {
            submit();
            return true;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mListener = listener;
    }

    public void setQuery(CharSequence query, boolean submit) {
        mQueryText.setText(query);
        if (submit) submit();
    }

    public CharSequence getQuery() {
        return mQueryText.getText();
    }

    public void setQueryHint(CharSequence hint) {
        mQueryText.setHint(hint);
    }

    /**
     * Here only the flag changes; in the library, this call also expands or collapses the view.
     */
    public void setIconified(boolean iconified) {
        mIconified = iconified;
    }

    public boolean isIconified() {
        return mIconified;
    }

    public void setIconifiedByDefault(boolean iconified) {
        mIconified = iconified;
    }

    /**
     * Ignored here; the library's SearchView limits its width to this value.
     */
    public void setMaxWidth(int maxWidth) {
    }

    @Override
    public void onActionViewExpanded() {
        mQueryText.requestFocus();
    }

    @Override
    public void onActionViewCollapsed() {
        setQuery("", false);
    }

    /**
     * Blank text is submitted here too, and the listener's result is ignored; the library submits
     * only text with non-space characters.
     */
    void submit() {
        if (mListener != null) mListener.onQueryTextSubmit(mQueryText.getText().toString());
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
