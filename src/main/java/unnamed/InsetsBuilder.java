/*
 * Builds window insets through the platform WindowInsets.Builder, starting empty or as a copy of
 * existing insets. Each setter converts the compat Insets to the platform type and forwards them
 * through an InsetsPlatform helper. build() calls applyInsetTypes, builds the platform insets,
 * wraps them, and sets the per-type overrides from insetsByType on the result.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilder extends InsetsBuilderBase {
    public final WindowInsets.Builder platformBuilder;

    public InsetsBuilder() {
        this.platformBuilder = InsetsPlatform.newBuilder();
    }

    public InsetsBuilder(InsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets platformInsets = windowInsetsCompat.toWindowInsets();
        // When the compat insets have no platform object, the builder starts empty instead of
        // copying.
        this.platformBuilder = platformInsets != null ? InsetsPlatform.newBuilderFrom(platformInsets) : InsetsPlatform.newBuilder();
    }

    @Override
    public InsetsCompat build() {
        applyInsetTypes();
        WindowInsets build = this.platformBuilder.build();
        InsetsCompat result = InsetsCompat.wrap(null, build);
        result.impl.setOverriddenInsets(this.insetsByType);
        return result;
    }

    @Override
    public void setMandatorySystemGestureInsets(Insets insets) {
        InsetsPlatform.setMandatorySystemGestureInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(Insets insets) {
        InsetsPlatform.setStableInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(Insets insets) {
        InsetsPlatform.setSystemGestureInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        InsetsPlatform.setSystemWindowInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(Insets insets) {
        InsetsPlatform.setTappableElementInsets(this.platformBuilder, insets.toPlatformInsets());
    }
}
