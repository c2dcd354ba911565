// Stand-in for Firebase's ComponentContainer (the code uses its internals or obfuscated names, which no served package offers): hands out the instances registered by type.
package component;

import inject.Provider;

import java.util.HashMap;
import java.util.Map;

public class DependencyContainer {
    public final Map<Class<?>, Object> instances = new HashMap<>();

    public <T> T get(Class<T> type) {
        return type.cast(instances.get(type));
    }

    public <T> Provider<T> getProvider(Class<T> type) {
        return () -> get(type);
    }
}
