// Stand-in for Firebase's Component (the code uses its internals or obfuscated names, which no served package offers): a named factory with what it provides and needs.
package components;

import java.util.Set;

public final class Component<T> {
    public final String name;
    public final Set<Class<?>> providedInterfaces;
    public final Set<Object> dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentFactory factory;
    public final Set<Class<?>> publishedEvents;

    public Component(String name, Set<Class<?>> providedInterfaces, Set<Object> dependencies, int instantiation,
            int type, ComponentFactory factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
