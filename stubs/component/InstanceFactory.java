// Stand-in for Firebase's ComponentFactory (the code uses its internals or obfuscated names, which no served package offers).
package component;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
