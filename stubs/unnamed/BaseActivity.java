/*
 * Stand-in for the AndroidX AppCompatActivity (shrunk here to unnamed.BaseActivity): a
 * HostActivity whose delegate sets a Toolbar as the platform action bar (title and options
 * menu); the toolbar's navigation button goes to onSupportNavigateUp.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends HostActivity {

    final Delegate mDelegate = new Delegate();

    /** AppCompat's set-up step before setContentView (MainQuranActivity); nothing to prepare here. */
    public void setupActivity() {
    }

    public Delegate getDelegate() {
        return mDelegate;
    }

    public class Delegate {
        public void setSupportActionBar(Toolbar toolbar) {
            setActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSupportNavigateUp();
                }
            });
        }
    }
}
