/*
 * Builds OptionsMessage values starting from its default instance; the ConstructorTag argument is
 * ignored.
 */
package ads.internal;

public final class OptionsMessageBuilder extends LiteMessageBuilder<OptionsMessage, OptionsMessageBuilder> {

	public OptionsMessageBuilder(support.ConstructorTag obj) {
		super(OptionsMessage.defaultInstance());
	}
	
	public OptionsMessageBuilder() {
		super(OptionsMessage.defaultInstance());
	}
	
}
