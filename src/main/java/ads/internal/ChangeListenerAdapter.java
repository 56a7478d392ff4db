/*
 * Turns a boolean change into one of two calls on the held adapter: true calls its instance method
 * e, and false passes the adapter to the static d.
 */
package ads.internal;

public final class ChangeListenerAdapter implements ChangeListener {
    public final com.google.android.gms.internal.ads.s_2 adapter;

    public ChangeListenerAdapter(com.google.android.gms.internal.ads.s_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(boolean value) {
        if (value) {
            this.adapter.e();
        } else {
            com.google.android.gms.internal.ads.s_2.d(this.adapter);
        }
    }
}
