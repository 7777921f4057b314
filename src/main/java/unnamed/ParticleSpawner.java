/*
 * Turns konfetti emitter positions and randomized settings into concrete numbers for spawning
 * particles. resolveSpawnPoint maps an absolute, relative or ranged position to absolute
 * coordinates, using the given bounds for relative ones. randomizeValue spreads a base value. Both
 * draw from the same Random instance, so successive calls share one random sequence.
 */
package unnamed;

import android.graphics.Rect;

import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;

import java.util.Random;

import kotlin.NoWhenBranchMatchedException;

public final class ParticleSpawner {
    public final EmitterConfig emitterConfig;
    public final Random random;
    public final float scale;
    public float spawnX;
    public float spawnY;
    public ParticleSpawner(EmitterConfig emitterConfig, float scale) {
        Random newRandom = new Random();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitterConfig, "emitterConfig");
        this.emitterConfig = emitterConfig;
        this.scale = scale;
        this.random = newRandom;
    }

    public final Position.Absolute resolveSpawnPoint(Position position, Rect rect) {
        // Absolute positions are copied into a new object, so callers never receive the input
        // instance.
        if (position instanceof Position.Absolute) {
            Position.Absolute absolute = (Position.Absolute) position;
            return new Position.Absolute(absolute.getX(), absolute.getY());
        } else if (position instanceof Position.Relative) {
            // A relative position is a fraction of the bounds. For a 200x100 rect, (0.5, 0.5)
            // gives the centre (100, 50).
            Position.Relative relative = (Position.Relative) position;
            return new Position.Absolute(((float) relative.getX()) * ((float) rect.width()), ((float) relative.getY()) * ((float) rect.height()));
        } else if (position instanceof Position.between) {
            // A ranged position resolves both ends, then picks x and y independently by linear
            // interpolation. Ends (0, 0) and (100, 40) with draws 0.25 and 0.5 give (25, 20).
            Position.between between = (Position.between) position;
            Position.Absolute startPoint = resolveSpawnPoint(between.getMin(), rect);
            Position.Absolute endPoint = resolveSpawnPoint(between.getMax(), rect);
            Random random = this.random;
            float nextFloat = random.nextFloat();
            float f = endPoint.getX();
            float f2 = startPoint.getX();
            float x = (f - f2) * nextFloat + f2;
            float nextFloat2 = random.nextFloat();
            float f3 = endPoint.getY();
            float f4 = startPoint.getY();
            return new Position.Absolute(x, (f3 - f4) * nextFloat2 + f4);
        } else {
            // Any other Position subtype is rejected.
            throw new NoWhenBranchMatchedException();
        }
    }

    // base value moved randomly by up to spread times itself in either direction
    public final float randomizeValue(Rotation value) {
        if (!value.enabled) {
            return 0.0f;
        }
        // With speed 10, variance 0.2 and a draw of 0.75, the factor is 0.5 and the result is 10 +
        // 0.2*10*0.5 = 11. A disabled value gives 0.
        float f = value.speed;
        return (value.variance * f * ((this.random.nextFloat() * 2.0f) - 1.0f)) + f;
    }
}
