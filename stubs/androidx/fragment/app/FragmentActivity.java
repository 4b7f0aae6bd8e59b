/* Stand-in for AndroidX FragmentActivity, only so real Glide's with(FragmentActivity) overload resolves; the app's screens use unnamed.HostActivity. */
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
}
