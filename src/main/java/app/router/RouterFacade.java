/*
 * Static entry points onto the router library. init stores the Application in AppContextHolder and
 * then calls RouterStore with "host" and true; getApplication returns the stored instance. The
 * other methods are one-line pass-throughs that create routes, typed route builders and store
 * entries.
 */
package app.router;

import android.app.Application;

import androidx.annotation.NonNull;

import route.ClassRouteBuilder;

import appcontext.AppContextHolder;

import com.didi.drouter.router.fiftytwoiapzgqsqw;
import com.didi.drouter.router.fiftytwojmdzepif_2;
import com.didi.drouter.store.RouterStore;
import com.didi.drouter.store.fiftytwogalov_2;
import com.didi.drouter.store.fiftytworlvfgrgx_2;
import com.didi.drouter.store.fiftytwoyldwpov_2;

public class RouterFacade {

    @NonNull
    public static fiftytworlvfgrgx_2 getRouterStore(fiftytwogalov_2 router, fiftytwojmdzepif_2 next) {
        return RouterStore.fiftytwovtnxfl(router, next);
    }

    public static void init(Application application) {
        AppContextHolder.setApplication(application);
        RouterStore.fiftytwogalov("host", true);
    }

    public static Application getApplication() {
        return AppContextHolder.getApplication();
    }

    @NonNull
    public static fiftytwoiapzgqsqw getRoute(String path) {
        return fiftytwoiapzgqsqw.n(path);
    }

    @NonNull
    public static <T> ClassRouteBuilder<T> newRouteBuilder(Class<T> clazz) {
        return ClassRouteBuilder.build(clazz);
    }

    @NonNull
    public static <T> fiftytworlvfgrgx_2 storeValue(fiftytwoyldwpov_2<T> key, T value) {
        return RouterStore.fiftytwojjlamdmtx(key, value);
    }

}
