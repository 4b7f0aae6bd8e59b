package unnamed;

import java.util.HashMap;

public final class AdVisibilityListener implements VisibilityChangeListener {
    public final AdWebViewHost host;

    public AdVisibilityListener(AdWebViewHost host) {
        this.host = host;
    }

    @Override
    public final void onVisibilityChanged(VisibilityEvent event) {
        EventDispatcher dispatcher = this.host;
        HashMap hashMap = new HashMap();
        hashMap.put("isVisible", true != event.visible ? "0" : "1");
        dispatcher.dispatchEvent("onAdVisibilityChanged", hashMap);
    }
}
