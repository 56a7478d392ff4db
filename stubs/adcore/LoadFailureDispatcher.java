// Stand-in for the ad SDK's dispatcher of a load failure to its remote listener.
package adcore;

import android.os.RemoteException;

public class LoadFailureDispatcher {
    public Listener listener;

    public interface Listener {
        void onAdFailedToLoad(int code) throws RemoteException;
    }
}
