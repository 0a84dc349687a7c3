/*
 * Lazily created singleton that finds a SpeechPageRouter through ServiceLoader and forwards
 * openPage calls to it. Loading runs once in the constructor and again on each openPage while no
 * router has been found. Until a router exists, openPage does nothing.
 */
package app.spi;

import android.app.Activity;

import tz.ServiceLoader;

public class SpeechPageRouterLoader {

    public static volatile SpeechPageRouterLoader instance = null;

    public static final String tag = "SpeechPageRouterSPI";

    public SpeechPageRouter router;

    public SpeechPageRouterLoader() {
        loadService();
    }

    public static SpeechPageRouterLoader getInstance() {
        if (instance == null) {
            synchronized (SpeechPageRouterLoader.class) {
                if (instance == null) {
                    instance = new SpeechPageRouterLoader();
                }
            }
        }
        return instance;
    }


    /**
     * When no router can be loaded, the request is dropped silently, so callers get no sign that
     * it failed.
     */
    public void openPage(Activity activity, String url, String extras) {
        if (router == null) {
            loadService();
        }
        if (router != null) {
            router.openPage(activity, url, extras);
        }
    }

    // The last registered implementation wins
    public final void loadService() {
        for (SpeechPageRouter pageRouter : ServiceLoader.load(SpeechPageRouter.class)) {
            router = pageRouter;
        }
    }
}
