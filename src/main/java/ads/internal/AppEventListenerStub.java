/*
 * Receives app events through a binder transaction and hands each one to an AppEventHandler as a
 * name and data string pair.
 */
package ads.internal;

import android.os.Parcel;

public final class AppEventListenerStub extends BinderStub implements AppEventReceiver {
    public static final int KIND;
    public final adevents.AppEventHandler listener;

    static {
        KIND = 0;
    }

    public AppEventListenerStub(adevents.AppEventHandler listener) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.listener = listener;
    }

    @Override
    public final void onAppEvent(String name, String data) {
        this.listener.handleAppEvent(name, data);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        boolean handled = true;
        // Only code 1 is handled here; returning false for any other code tells the caller the
        // transaction was not consumed.
        if (code != 1) {
            handled = false;
        } else {
            // Java evaluates arguments left to right, so the first string read is the name and the
            // second is the data.
            onAppEvent(data.readString(), data.readString());
            reply.writeNoException();
        }
        return handled;
    }
}
