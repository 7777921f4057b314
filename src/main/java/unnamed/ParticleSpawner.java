package unnamed;

import android.graphics.Rect;

import java.util.Random;

/**
 * Computes particle spawn points and randomized values using the given emitter config and scale.
 */
public final class ParticleSpawner {
    public final EmitterConfig emitterConfig;
    public final Random random;
    public final float scale;
    public float spawnX;
    public float spawnY;
    public ParticleSpawner(EmitterConfig emitterConfig, float scale) {
        Random newRandom = new Random();
        AppUtils.checkNotNull(emitterConfig, "emitterConfig");
        this.emitterConfig = emitterConfig;
        this.scale = scale;
        this.random = newRandom;
    }

    public final AbsolutePosition resolveSpawnPoint(PermissionHelper position, Rect rect) {
        if (position instanceof AbsolutePosition) {
            AbsolutePosition absolute = (AbsolutePosition) position;
            return new AbsolutePosition(absolute.x, absolute.y);
        } else if (position instanceof RelativePosition) {
            // the relative position resolves to the centre of the bounds
            ((RelativePosition) position).getClass();
            // A relative position resolves to the centre of the bounds. For a 200x100 rect this
            // gives (100, 50).
            return new AbsolutePosition(((float) 0.5) * ((float) rect.width()), ((float) 0.5) * ((float) rect.height()));
        } else if (position instanceof BetweenPosition) {
            BetweenPosition between = (BetweenPosition) position;
            // A between-position resolves both ends recursively, then picks an independent random
            // fraction on each axis.
            AbsolutePosition startPoint = resolveSpawnPoint(between.start, rect);
            AbsolutePosition endPoint = resolveSpawnPoint(between.end, rect);
            Random random = this.random;
            float nextFloat = random.nextFloat();
            float f = endPoint.x;
            float f2 = startPoint.x;
            float x = StringUtils.interpolate(f, f2, nextFloat, f2);
            float nextFloat2 = random.nextFloat();
            float f3 = endPoint.y;
            float f4 = startPoint.y;
            return new AbsolutePosition(x, StringUtils.interpolate(f3, f4, nextFloat2, f4));
        } else {
            // Thrown for any position subtype not handled above.
            throw new UnmatchedBranchException();
        }
    }

    // base value moved randomly by up to spread times itself in either direction
    public final float randomizeValue(RandomizedValue value) {
        if (!value.enabled) {
            return 0.0f;
        }
        float f = value.base;
        // For example, base 10 with spread 0.2 gives a value in [8, 12), because nextFloat*2-1
        // lies in [-1, 1).
        return (value.spread * f * ((this.random.nextFloat() * 2.0f) - 1.0f)) + f;
    }
}
