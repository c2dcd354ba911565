// Stand-in for Firebase's inject.Provider (the code uses its internals or obfuscated names, which no served package offers).
package inject;

public interface Provider<T> {
    T get();
}
