package app.router;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * LifecycleOwner whose state changes only through explicit calls. The constructor and create send
 * ON_CREATE, and destroy sends ON_DESTROY, so observers registered on getLifecycle follow those
 * calls.
 */
public class RouterLifecycleOwner implements LifecycleOwner {

    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    public RouterLifecycleOwner() {
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void destroy() {
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void create() {
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return this.registry;
    }

}
