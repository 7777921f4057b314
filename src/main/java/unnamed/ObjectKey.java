/*
 * Wraps a non-null object as a key. Equality and hash code come from the wrapped object, so two
 * keys are equal exactly when their objects are equal. updateDigest feeds the bytes of the
 * object's toString() in CHARSET into a MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements ImageOp {
    public final Object object;

    public ObjectKey(Object object) {
        // Glide's Preconditions throws on null, so the other methods can use the object without
        // checks.
        com.bumptech.glide.util.Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return this.object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
