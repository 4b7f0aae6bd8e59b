/* Stand-in for AndroidX Fragment, only so real Glide's with(Fragment) overload resolves; the app's screens use unnamed.BaseFragment. */
package androidx.fragment.app;

public class Fragment {
}
