// Stand-in for the ad SDK's binder base: the interface descriptor and the transaction handler.
package ads.internal;

import android.os.Parcel;

public abstract class BinderStub {
    public final String descriptor;

    public BinderStub(String descriptor) {
        this.descriptor = descriptor;
    }

    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags);
}
