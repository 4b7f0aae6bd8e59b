package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

public abstract class BannerCallbackStub extends BaseBinderStub implements IBannerCallback {
    public BannerCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        if (code == 1) {
            BinderRequest wrapper = BinderRequest.Stub.asInterface(parcel.readStrongBinder());
            ((EventForwarder) this).owner.bannerView = (View) WrapperUtil.unwrap(wrapper);
            ((EventForwarder) this).handler.callback.onLoaded();
        } else if (code == 2) {
            String readString = parcel.readString();
            ((EventForwarder) this).handler.callback.onLoadFailed(0, readString);
        } else if (code == 3) {
            AdErrorParcel errorParcel = ParcelReader.createTypedObject(parcel, AdErrorParcel.CREATOR);
            ((EventForwarder) this).dispatch(errorParcel);
        } else if (code == 4) {
            IBinder readStrongBinder = parcel.readStrongBinder();
            IMediationInterscrollerAd interscrollerAd;
            if (readStrongBinder == null) {
                interscrollerAd = null;
            } else {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
                if (queryLocalInterface instanceof IMediationInterscrollerAd) {
                    interscrollerAd = (IMediationInterscrollerAd) queryLocalInterface;
                } else {
                    interscrollerAd = new MediationInterscrollerAdProxy(readStrongBinder);
                }
            }
            ((EventForwarder) this).owner.interscrollerAd = interscrollerAd;
            ((EventForwarder) this).handler.callback.onLoaded();
        } else {
            return false;
        }
        reply.writeNoException();
        return true;
    }
}
