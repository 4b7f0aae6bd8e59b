/*
 * Stand-in for the Play services object wrapper stub: turns a binder (or the binder in a reply) back
 * into a BinderRequest, local when it lives in this process.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class BinderRequestStub extends Binder implements BinderRequest {
    public BinderRequestStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static BinderRequest asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof BinderRequest) {
            return (BinderRequest) local;
        }
        return new Proxy(binder);
    }

    /** Reads the wrapper binder from a call's reply and recycles the reply. */
    public static BinderRequest asInterface(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return asInterface(binder);
    }

    static final class Proxy extends BinderProxyBase implements BinderRequest {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
