/*
 * Builds SettingsMessage values starting from its default instance; the BuilderTag argument is
 * ignored.
 */
package ads.internal;

public final class SettingsMessageBuilder extends LiteMessageBuilder<SettingsMessage, SettingsMessageBuilder> {

    public SettingsMessageBuilder(BuilderTag obj) {
		super(SettingsMessage.defaultInstance());
	}
	
	public SettingsMessageBuilder() {
		super(SettingsMessage.defaultInstance());
	}

}
