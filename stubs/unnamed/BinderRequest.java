/*
 * Stand-in for the Play services object wrapper interface: an object passed across a binder call.
 */
package unnamed;

import android.os.IInterface;

public interface BinderRequest extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class Stub extends BinderRequestStub {
    }
}
