// Stand-in for the message runtime's builder of ConfigMessage.
package ads.internal;

public final class ConfigMessageBuilder extends LiteMessageBuilder<ConfigMessage, ConfigMessageBuilder> {
    public ConfigMessageBuilder(support.ConstructorTag tag) {
        super(ConfigMessage.defaultInstance());
    }
}
