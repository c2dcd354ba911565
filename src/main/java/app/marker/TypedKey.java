/*
 * Empty generic marker interface that only carries a type parameter T.
 */
package app.marker;

public interface TypedKey<T> {}
