// Stand-in for the ad SDK's remote listener call.
package adcore;

import android.os.RemoteException;

public interface AdListenerProxy {
    void notifyListener() throws RemoteException;
}
