/*
 * Builds ParamsMessage values starting from its shared default instance.
 */
package ads.internal;

public final class ParamsMessageBuilder extends LiteMessageBuilder<ParamsMessage, ParamsMessageBuilder> {

    public ParamsMessageBuilder() {
		super(ParamsMessage.defaultInstance());
	}
	
}
