/*
 * Builds a new ExecutorBinding on each get, choosing by kind. Kind 0 binds the sink from source to
 * AdExecutors.DEFAULT. Any other kind binds an AdEventBridge around context.e to the executor that
 * source returns.
 */
package ads.internal;

import java.util.concurrent.Executor;

public final class FactoryDelegate implements InstanceFactory {
	public final int kind;
	public final androidx.appcompat.widget.e0_2 context;
	public final InstanceProvider<AdEventSink> source;

	public FactoryDelegate(androidx.appcompat.widget.e0_2 context, InstanceProvider source, int what) {
		this.kind = what;
		switch (this.kind) {
			case 1:
				this.context = context;
				this.source = source;
				return;
			default:
				this.context = context;
				this.source = source;
				return;
		}
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0:
				AdEventSink sink = this.source.get();
				return new ExecutorBinding<>(sink, AdExecutors.DEFAULT);
			default:
				androidx.appcompat.widget.e0_2 context = this.context;
				// For nonzero kinds, source must yield an Executor, or this cast throws
				// ClassCastException.
				Executor executor = (Executor) this.source.get();
				com.google.android.gms.internal.ads.z1_2 e = (com.google.android.gms.internal.ads.z1_2) context.e;
				return new ExecutorBinding<>(new AdEventBridge(e), executor);
		}
	}

}
