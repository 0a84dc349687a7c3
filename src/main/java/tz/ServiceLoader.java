/*
 * Finds implementations of an interface by reading every META-INF/services/<interface name>
 * resource visible to its class loader, then loads each listed class in listing order. It keeps
 * only classes that implement the interface and, when an alias is given, whose @Provides alias
 * equals it. Instances come from a static cache keyed by class, so repeated loads return the same
 * object for the same class. A class that fails to load or instantiate is skipped, and an
 * unreadable listing gives an empty loader. The kept implementations are exposed as an
 * unmodifiable list through get, findFirst and iteration.
 */
package tz;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import provider.Provides;

/**
 * SPI 加载器：读取 META-INF/services/&lt;接口全名&gt; 登记表（每行一个实现类），按登记顺序创建实现。
 * 同一实现类在进程内只创建一次。带别名加载时只返回 @Provides(alias) 相同的实现。
 */
public final class ServiceLoader<S> implements Iterable<S> {

    private static final String PREFIX = "META-INF/services/";

    /** 实现类 -> 已创建的实例 */
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    /**
     * Unmodifiable and fixed once load builds it.
     */
    private final List<S> providers;

    private ServiceLoader(List<S> providers) {
        this.providers = providers;
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        // A null alias turns off the @Provides filter.
        return load(service, null);
    }

    public static <S> ServiceLoader<S> load(Class<S> service, String alias) {
        List<S> result = new ArrayList<>();
        // Falls back to this class's own loader when the interface reports a null loader, so that
        // getResources and forName always have a loader to use.
        ClassLoader classLoader = service.getClassLoader() != null
                ? service.getClassLoader() : ServiceLoader.class.getClassLoader();
        for (String name : readNames(classLoader, service.getName())) {
            try {
                // initialize = true runs the static initializer of each listed class, even one
                // that the type or alias check later rejects.
                Class<?> impl = Class.forName(name, true, classLoader);
                // Skips listed names that don't implement service, so service.cast below never
                // receives an unrelated type.
                if (!service.isAssignableFrom(impl)) {
                    continue;
                }
                if (alias != null) {
                    Provides provides = impl.getAnnotation(Provides.class);
                    // A class without @Provides never matches an alias; with alias "a", a class
                    // annotated @Provides(alias = "b") is skipped too.
                    if (provides == null || !alias.equals(provides.alias())) {
                        continue;
                    }
                }
                // The Throwable catch also covers errors such as ExceptionInInitializerError, so
                // one broken entry does not stop the rest.
                result.add(service.cast(instanceOf(impl)));
            } catch (Throwable ignored) {
                // 无法创建的实现被跳过
            }
        }
        return new ServiceLoader<>(Collections.unmodifiableList(result));
    }

    /**
     * 第一个实现；没有时为 null。
     */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    /**
     * Same result as get().
     */
    public S findFirst() {
        return get();
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }

    /**
     * Tries the no-argument constructor first and falls back to a static INSTANCE field when that
     * constructor is missing or not accessible.
     */
    private static Object instanceOf(Class<?> impl) throws Exception {
        Object instance = INSTANCES.get(impl);
        if (instance == null) {
            Object created;
            try {
                created = impl.getDeclaredConstructor().newInstance();
            } catch (NoSuchMethodException | IllegalAccessException e) {
                // Kotlin object
                created = impl.getField("INSTANCE").get(null);
            }
            // putIfAbsent settles a race between threads: when two threads create an instance at
            // once, both return whichever was stored first, and the other new object is discarded.
            instance = INSTANCES.putIfAbsent(impl, created);
            if (instance == null) {
                instance = created;
            }
        }
        return instance;
    }

    private static Set<String> readNames(ClassLoader classLoader, String serviceName) {
        // The LinkedHashSet keeps first-seen order across all resources and drops repeated names,
        // so a class listed in two files is loaded once.
        Set<String> names = new LinkedHashSet<>();
        // If reading fails partway, the names read before the failure are still returned.
        try {
            Enumeration<URL> urls = classLoader.getResources(PREFIX + serviceName);
            while (urls.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Text after '#' is treated as a comment; for example, "a.B # note"
                        // becomes "a.B".
                        int comment = line.indexOf('#');
                        if (comment >= 0) {
                            line = line.substring(0, comment);
                        }
                        line = line.trim();
                        if (!line.isEmpty()) {
                            names.add(line);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // 读不到登记表时视为没有实现
        }
        return names;
    }
}
