/*
 * Empty marker interface with no members, implemented by Payload.
 */
package app.payload;

public interface PayloadType {}
