// Stand-in for the ad SDK's remote completion listener.
package adcore;

import android.os.RemoteException;

import java.util.List;

public interface CompletionListener {
    void onComplete(List<?> results) throws RemoteException;
}
