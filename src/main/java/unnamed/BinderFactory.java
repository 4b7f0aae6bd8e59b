/*
 * Contract that produces an IBinder for a given BinderRequest, exposed as an IInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface BinderFactory extends IInterface {
    IBinder createBinder(BinderRequest request);
}
