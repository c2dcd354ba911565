/*
 * Expects every ConstantKey to equal every other and share one hash code, while a string or null
 * never equals it.
 */
package app.payload;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConstantKeyTest {
    @Test
    public void everyKeyEqualsEveryOtherWithOneHash() {
        ConstantKey key = new ConstantKey();
        assertEquals(key, new ConstantKey());
        assertEquals(key, key);
        assertNotEquals(key, "key");
        assertNotEquals(key, null);
        assertEquals(new ConstantKey().hashCode(), key.hashCode());
    }
}
