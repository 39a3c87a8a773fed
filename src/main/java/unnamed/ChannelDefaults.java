/*
 * Holds one shared ProvidableKey wrapping a DefaultChannelFactory created with argument 1, built
 * once when the class loads.
 */
package unnamed;

public abstract class ChannelDefaults {

    public static final ProvidableKey DEFAULT_CHANNEL_FACTORY;

    static {
        final DefaultChannelFactory defaultChannelFactory = new DefaultChannelFactory(1);
        DEFAULT_CHANNEL_FACTORY = new ProvidableKey(defaultChannelFactory);
    }
}
