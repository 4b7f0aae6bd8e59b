/*
 * Stand-in for the mediation banner adapter that a banner load fills: the loaded view or interscroller ad.
 */
package unnamed;

import android.view.View;

public final class EventOwner {
    public View bannerView;
    public IMediationInterscrollerAd interscrollerAd;
}
