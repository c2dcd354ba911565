package app.payload;

import java.util.Objects;

public final class ConstantKey {
    public ConstantKey() {}

    /** Every instance of this class is equal to every other one. */
    @Override
    public final boolean equals(Object that) {
        if (!(that instanceof ConstantKey)) {
            return false;
        } else {
            ConstantKey other = (ConstantKey) that;
            if (other != this) {
               Objects.requireNonNull(other);
            }
            return true;
        }
    }

     @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating all instances as equal.
        return 32;
    }
}
