package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends BinderProxyBase {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final BinderRequest loadModule(BinderRequest context, String moduleName, int version) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeStrongInterface(data, context);
        data.writeString(moduleName);
        data.writeInt(version);
        return BinderRequestStub.asInterface(this.transact(4, data));
    }

    public final BinderRequest queryModuleVersion(BinderRequest context, String moduleName, int version) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeStrongInterface(data, context);
        data.writeString(moduleName);
        data.writeInt(version);
        return BinderRequestStub.asInterface(this.transact(2, data));
    }

    public final BinderRequest loadModuleWithCache(BinderRequest context, String moduleName, int version, BinderRequest cache) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeStrongInterface(data, context);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelHelper.writeStrongInterface(data, cache);
        return BinderRequestStub.asInterface(this.transact(8, data));
    }

    public final BinderRequest loadModuleWithFlag(BinderRequest context, String moduleName, boolean flag, long value) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeStrongInterface(data, context);
        data.writeString(moduleName);
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        return BinderRequestStub.asInterface(this.transact(7, data));
    }
}
