// Stand-in for Firebase's ComponentFactory (the code uses its internals or obfuscated names, which no served package offers).
package components;

public interface ComponentFactory {
    Object execute(ComponentContainer container);
}
