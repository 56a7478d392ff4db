// Stand-in for the ad SDK's signal environment: context, class loader, key and ad id client.
package adcore;

import android.content.Context;

import adid.AdIdClient;

public class AdSignalEnvironment {
    public Context context;
    public boolean adIdEnabled;
    public AdIdClient adIdClient;
    public ClassLoader classLoader;
    public byte[] key;
}
