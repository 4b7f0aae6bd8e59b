/*
 * Wraps a platform AlertDialog behind a fluent Builder. The setters store text and options in
 * public fields, and show() constructs the dialog from them and displays it. The constructor
 * copies title, content, view and button texts once, but it looks up the callbacks on the builder
 * at click time. One shared listener serves every button and maps the platform's button code back
 * to a DialogAction.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

/*
 * The app's dialog: a Builder collects title, content, custom view, buttons and callbacks, and an
 * android.app.AlertDialog shows them. A button press runs that button's callback, then the
 * any-button callback, and closes the dialog.
 */
public class MaterialDialog {

    public interface ButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        public final Context context;
        public CharSequence title, content, positiveText, negativeText, neutralText;
        /**
         * Both default to START and are applied by align once the dialog has been created.
         */
        public GravityEnum titleGravity = GravityEnum.START, contentGravity = GravityEnum.START;
        public View customView;
        /**
         * The neutral colour is applied only when neutralColorSet is true.
         */
        public boolean wrapInScrollView, neutralColorSet;
        public ColorStateList neutralColor;
        public ButtonCallback onPositiveCallback, onNegativeCallback, onNeutralCallback, callback;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * getText resolves the resource at once and keeps any styled spans in the text.
         */
        public Builder title(int res) {
            title = context.getText(res);
            return this;
        }

        public Builder content(int res) {
            return content(context.getText(res));
        }

        public Builder content(CharSequence text) {
            content = text;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // The view is inflated with no parent, so its root's layout parameters take effect
            // only once the dialog places it.
            customView = LayoutInflater.from(context).inflate(layoutRes, null);
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder positiveText(int res) {
            positiveText = context.getText(res);
            return this;
        }

        public Builder negativeText(int res) {
            negativeText = context.getText(res);
            return this;
        }

        public Builder neutralText(int res) {
            neutralText = context.getText(res);
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }

    public final Builder builder;
    public final AlertDialog dialog;

    public MaterialDialog(Builder builder) {
        this.builder = builder;
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context).setTitle(builder.title).setMessage(builder.content);
        View view = builder.customView;
        // Wrapping only happens for a custom view. The scroll view replaces it as the dialog's
        // view so tall content can scroll.
        if (view != null && builder.wrapInScrollView) {
            ScrollView scroll = new ScrollView(builder.context);
            scroll.addView(view);
            view = scroll;
        }
        b.setView(view);
        // which is the platform button constant, such as BUTTON_POSITIVE. Comparing it to each
        // DialogAction.button finds the pressed action.
        DialogInterface.OnClickListener click = (d, which) -> {
            for (DialogAction action : DialogAction.values()) {
                if (action.button != which) continue;
                ButtonCallback callback = action == DialogAction.POSITIVE ? builder.onPositiveCallback
                        : action == DialogAction.NEGATIVE ? builder.onNegativeCallback : builder.onNeutralCallback;
                if (callback != null) callback.onClick(this, action);
                if (builder.callback != null) builder.callback.onClick(this, action);
            }
        };
        // A button is added only if its text was set.
        if (builder.positiveText != null) b.setPositiveButton(builder.positiveText, click);
        if (builder.negativeText != null) b.setNegativeButton(builder.negativeText, click);
        if (builder.neutralText != null) b.setNeutralButton(builder.neutralText, click);
        dialog = b.create();
        // Creating it now builds the buttons, so getActionButton works before show().
        dialog.create();
        // The title view has no public R id, so its id is looked up by name in the android
        // package. align does nothing when no view has that id.
        align(builder.context.getResources().getIdentifier("alertTitle", "id", "android"), builder.titleGravity);
        align(android.R.id.message, builder.contentGravity);
        if (builder.neutralColorSet) getActionButton(DialogAction.NEUTRAL).setTextColor(builder.neutralColor);
    }

    private void align(int id, GravityEnum gravity) {
        TextView text = dialog.findViewById(id);
        if (text != null) text.setGravity(gravity.gravity);
    }

    /**
     * Maps the action to the platform button constant. The result is ready straight after
     * construction because the constructor has already called create().
     */
    public Button getActionButton(DialogAction which) {
        return dialog.getButton(which.button);
    }

    public void show() {
        dialog.show();
    }
}
