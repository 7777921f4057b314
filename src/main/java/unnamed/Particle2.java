/*
 * Mutable state for one confetti particle. It holds fixed appearance and physics inputs plus
 * per-frame values such as angle, size, age, alpha and visibility. The constructor only records
 * its inputs and sets the starting values.
 */
package unnamed;

import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Vector;

public final class Particle2 {

    public float angle;

    public float angularVelocity;

    public int age;

    public final Vector position;

    public final int color;

    public final float startRadius;

    public final float endRadius;

    public final Shape shape;

    public long lifetime;

    public final boolean fadeOut;

    public final Vector velocity;

    public final Vector acceleration;

    public final float damping;

    public final float gravity;

    public final float drag;

    public final float friction;

    public float size;

    public float alphaFactor;

    public final Vector drift;

    public int alpha;

    public boolean visible;

    public Particle2(Vector position, int color, float startRadius, float endRadius,
                     Shape shape, long lifetime, boolean fadeOut,
                     Vector acceleration, float damping, float gravity, float drag,
                     float friction) {
        // Each particle gets its own velocity vector, starting at rest, so it is never shared with
        // another particle.
        Vector velocity = new Vector(0.0F, 0.0F);
        // Only shape is null-checked; position and acceleration are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shape, "shape");
        this.position = position;
        this.color = color;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.shape = shape;
        this.lifetime = lifetime;
        this.fadeOut = fadeOut;
        this.velocity = velocity;
        this.acceleration = acceleration;
        this.damping = damping;
        this.gravity = gravity;
        this.drag = drag;
        this.friction = friction;
        // size starts equal to startRadius.
        size = startRadius;
        alphaFactor = 60.0F;
        // Each particle gets its own drift vector of (0, 0.02), and it starts fully opaque (alpha
        // 255) and visible.
        drift = new Vector(0.0F, 0.02F);
        alpha = 255;
        visible = true;
    }
}
