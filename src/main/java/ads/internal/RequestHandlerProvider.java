/*
 * Returns the DefaultRequestHandler from source as a RequestHandler, throwing NullPointerException
 * with a message when it is null; the context argument is not kept.
 */
package ads.internal;

import java.util.Objects;

public final class RequestHandlerProvider implements InstanceFactory<RequestHandler> {
	public final InstanceProvider<DefaultRequestHandler> source;

	public RequestHandlerProvider(androidx.appcompat.widget.e0_2 context, InstanceProvider<DefaultRequestHandler> source) {
		this.source = source;
	}

	@Override
	public final RequestHandler get() {
		DefaultRequestHandler obj = this.source.get();
		Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
		return obj;
	}

}
