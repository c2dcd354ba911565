// Stand-in for Firebase's ComponentContainer (the code uses its internals or obfuscated names, which no served package offers), as handed to a component factory.
package components;

public interface ComponentContainer {
}
