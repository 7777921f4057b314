package unnamed;

import java.io.Serializable;

/**
 * A stateless front for the shared default random held by RandomBase. Every call delegates there,
 * so all instances draw from the same sequence.
 */
public final class SerializableDefaultRandom extends RandomBase implements Serializable {
    public SerializableDefaultRandom(ConstructorMarker marker) {}

    /**
     * Java serialization calls writeReplace, so the stream holds RandomSerializedForm.INSTANCE
     * instead of this object and no generator state is written.
     */
    private final Object writeReplace() {
        return RandomSerializedForm.INSTANCE;
    }

    @Override
    public int nextBits(int bitCount) {
        return RandomBase.access$getDefaultRandom$cp().nextBits(bitCount);
    }

    @Override
    public boolean nextBoolean() {
        return RandomBase.access$getDefaultRandom$cp().nextBoolean();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        // Null arrays are rejected before delegating.
        AppUtils.checkNotNullParameter(array, "array");
        return RandomBase.access$getDefaultRandom$cp().nextBytes(array);
    }

    @Override
    public double nextDouble() {
        return RandomBase.access$getDefaultRandom$cp().nextDouble();
    }

    @Override
    public float nextFloat() {
        return RandomBase.access$getDefaultRandom$cp().nextFloat();
    }

    @Override
    public int nextInt() {
        return RandomBase.access$getDefaultRandom$cp().nextInt();
    }

    @Override
    public long nextLong() {
        return RandomBase.access$getDefaultRandom$cp().nextLong();
    }

    @Override
    public byte[] nextBytes(int size) {
        return RandomBase.access$getDefaultRandom$cp().nextBytes(size);
    }

    @Override
    public double nextDouble(double until) {
        // Bounds are passed on unchanged; range checks are left to the delegate.
        return RandomBase.access$getDefaultRandom$cp().nextDouble(until);
    }

    @Override
    public int nextInt(int until) {
        return RandomBase.access$getDefaultRandom$cp().nextInt(until);
    }

    @Override
    public long nextLong(long until) {
        return RandomBase.access$getDefaultRandom$cp().nextLong(until);
    }

    @Override
    public byte[] nextBytes(byte[] array, int fromIndex, int toIndex) {
        AppUtils.checkNotNullParameter(array, "array");
        return RandomBase.access$getDefaultRandom$cp().nextBytes(array, fromIndex, toIndex);
    }

    @Override
    public double nextDouble(double from, double until) {
        return RandomBase.access$getDefaultRandom$cp().nextDouble(from, until);
    }

    @Override
    public int nextInt(int from, int until) {
        return RandomBase.access$getDefaultRandom$cp().nextInt(from, until);
    }

    @Override
    public long nextLong(long from, long until) {
        return RandomBase.access$getDefaultRandom$cp().nextLong(from, until);
    }
}
