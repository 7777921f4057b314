/*
 * Presents a java.util.Random as a Kotlin Random by routing each call to whatever getRandom
 * returns at that moment.
 */
package unnamed;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public abstract class RandomAdapter extends kotlin.random.Random {

    public abstract Random getRandom();

    @Override
    public final boolean nextBoolean() {
        return this.getRandom().nextBoolean();
    }


    @Override
    public final byte[] nextBytes(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        // Fills the caller's array in place and returns that same array.
        this.getRandom().nextBytes(array);
        return array;
    }


    @Override
    public final double nextDouble() {
        return this.getRandom().nextDouble();
    }

    @Override
    public final float nextFloat() {
        return this.getRandom().nextFloat();
    }


    @Override
    public final int nextInt() {
        return this.getRandom().nextInt();
    }

    @Override
    public final int nextInt(int bound) {
        return this.getRandom().nextInt(bound);
    }


    @Override
    public final long nextLong() {
        return this.getRandom().nextLong();
    }

    @Override
    public final int nextBits(int bitCount) {
        // (-bitCount >> 31) is all ones for bitCount 1 to 32 and zero for bitCount 0, which forces
        // 0 there, since a shift by 32 acts as a shift by 0 in Java and would return the whole
        // int. For example bitCount 8 keeps the top 8 bits of nextInt, giving 0 to 255.
        return (-bitCount >> 31) & (this.getRandom().nextInt() >>> (32 - bitCount));
    }


}
