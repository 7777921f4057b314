/*
 * Implements kotlin.random.Random by forwarding every generator method to Random.Default, so it
 * yields values from the shared default generator while also being Serializable. During
 * serialization, writeReplace puts RandomSerializedForm.INSTANCE in the stream instead of this
 * object, which has no state of its own.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class SerializableDefaultRandom extends Random implements Serializable {
    /**
     * The DefaultConstructorMarker argument is ignored. It only gives this constructor a distinct
     * signature.
     */
    public SerializableDefaultRandom(DefaultConstructorMarker marker) {}

    /**
     * Java serialization finds this method by its exact shape, a no-argument method returning
     * Object named writeReplace, so renaming it or changing its signature stops the substitution.
     */
    private final Object writeReplace() {
        return RandomSerializedForm.INSTANCE;
    }

    @Override
    public int nextBits(int bitCount) {
        return Random.Default.nextBits(bitCount);
    }

    @Override
    public boolean nextBoolean() {
        return Random.Default.nextBoolean();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        // Rejects a null array with an exception naming the parameter before delegating.
        Intrinsics.checkNotNullParameter(array, "array");
        return Random.Default.nextBytes(array);
    }

    @Override
    public double nextDouble() {
        return Random.Default.nextDouble();
    }

    @Override
    public float nextFloat() {
        return Random.Default.nextFloat();
    }

    @Override
    public int nextInt() {
        return Random.Default.nextInt();
    }

    @Override
    public long nextLong() {
        return Random.Default.nextLong();
    }

    @Override
    public byte[] nextBytes(int size) {
        return Random.Default.nextBytes(size);
    }

    @Override
    public double nextDouble(double until) {
        return Random.Default.nextDouble(until);
    }

    @Override
    public int nextInt(int until) {
        // Bound and range rules, such as a positive until or from below until, are enforced by
        // Random.Default, not here.
        return Random.Default.nextInt(until);
    }

    @Override
    public long nextLong(long until) {
        return Random.Default.nextLong(until);
    }

    @Override
    public byte[] nextBytes(byte[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "array");
        return Random.Default.nextBytes(array, fromIndex, toIndex);
    }

    @Override
    public double nextDouble(double from, double until) {
        return Random.Default.nextDouble(from, until);
    }

    @Override
    public int nextInt(int from, int until) {
        return Random.Default.nextInt(from, until);
    }

    @Override
    public long nextLong(long from, long until) {
        return Random.Default.nextLong(from, until);
    }
}
