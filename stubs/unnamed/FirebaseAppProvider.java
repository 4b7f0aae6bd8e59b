/* Stand-in for FirebaseApp.getInstance() under the name MainActivity uses. */
package unnamed;

import com.google.firebase.FirebaseApp;

public class FirebaseAppProvider {

    public static FirebaseApp getDefaultApp() {
        return FirebaseApp.getInstance();
    }
}
