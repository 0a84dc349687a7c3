package tz;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import provider.Provides;

/**
 * Stands in for the maker's SPI service loader library. Providers are listed in the registry
 * src/main/resources/META-INF/services/&lt;interface FQCN&gt;, one class name a line; each is
 * created with its no-argument constructor. An alias selects the provider whose
 * {@link Provides#alias()} matches.
 */
public final class ServiceLoader<S> implements Iterable<S> {

    private final List<S> services;

    private ServiceLoader(List<S> services) {
        this.services = services;
    }

    public static <S> ServiceLoader<S> load(Class<S> clazz) {
        return load(clazz, null);
    }

    public static <S> ServiceLoader<S> load(Class<S> clazz, String alias) {
        List<S> found = new ArrayList<>();
        for (String name : providerNames(clazz)) {
            try {
                Class<?> impl = Class.forName(name, true, classLoader());
                if (alias != null) {
                    Provides provides = impl.getAnnotation(Provides.class);
                    if (provides == null || !alias.equals(provides.alias())) {
                        continue;
                    }
                }
                found.add(clazz.cast(impl.getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
                android.util.Log.w("ServiceLoader", "cannot create provider " + name, e);
            }
        }
        return new ServiceLoader<>(found);
    }

    /** The first provider found, or null when the registry names none. */
    public S get() {
        return services.isEmpty() ? null : services.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return services.iterator();
    }

    private static ClassLoader classLoader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : ServiceLoader.class.getClassLoader();
    }

    private static Set<String> providerNames(Class<?> clazz) {
        Set<String> names = new LinkedHashSet<>();
        try {
            Enumeration<URL> urls = classLoader().getResources("META-INF/services/" + clazz.getName());
            while (urls.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        int hash = line.indexOf('#');
                        if (hash >= 0) {
                            line = line.substring(0, hash);
                        }
                        line = line.trim();
                        if (!line.isEmpty()) {
                            names.add(line);
                        }
                    }
                }
            }
        } catch (java.io.IOException e) {
            android.util.Log.w("ServiceLoader", "cannot read registry of " + clazz.getName(), e);
        }
        return names;
    }
}
