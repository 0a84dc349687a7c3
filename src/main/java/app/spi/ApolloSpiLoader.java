/*
 * Lazily created singleton that holds one ApolloSpi found through ServiceLoader. The constructor
 * loads it at once. isSpiEnabled reloads while none has been found and answers false until an
 * implementation exists.
 */
package app.spi;

import tz.ServiceLoader;

public class ApolloSpiLoader {

    public static volatile ApolloSpiLoader instance = null;

    public static final String tag = "XApolloSPI";

    public ApolloSpi spi;

    public ApolloSpiLoader() {
        loadSpi();
    }

    public static ApolloSpiLoader getInstance() {
        // Double-checked locking: the volatile field makes other threads see a fully constructed
        // loader.
        if (instance == null) {
            synchronized (ApolloSpiLoader.class) {
                if (instance == null) {
                    instance = new ApolloSpiLoader();
                }
            }
        }
        return instance;
    }

    // The last registered implementation wins
    public final void loadSpi() {
        for (ApolloSpi apolloSpi : ServiceLoader.load(ApolloSpi.class)) {
            spi = apolloSpi;
        }
    }

    public boolean isSpiEnabled() {
        if (spi == null) {
            loadSpi();
        }
        return spi != null && spi.isEnabled();
    }
}
