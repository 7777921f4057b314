/*
 * Holds the conditions a background job needs before it runs (network type, battery, charging,
 * idle, storage), plus content URI triggers with their delays, where -1 means unset. NONE is built
 * in the static block with nothing required. equals and hashCode cover every field, so instances
 * with equal settings match as keys.
 */
package unnamed;

import android.os.Build;
import androidx.work.NetworkType;

public final class Constraints {
    public static final Constraints NONE;
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresStorageNotLow;
    public NetworkType requiredNetworkType;
    public long triggerContentUpdateDelay;
    public long triggerMaxContentDelay;
    public ContentUriSet contentUriTriggers;

    static {
        NetworkType networkType = NetworkType.NOT_REQUIRED;
        ContentUriSet contentUriSet = new ContentUriSet();
        // The int constructor leaves every field at its Java default (null network type, zero
        // delays, null trigger set), so the block sets each field explicitly.
        Constraints constraints = new Constraints(0);
        constraints.requiredNetworkType = NetworkType.NOT_REQUIRED;
        constraints.triggerContentUpdateDelay = -1L;
        constraints.triggerMaxContentDelay = -1L;
        constraints.contentUriTriggers = new ContentUriSet();
        constraints.requiresBatteryNotLow = false;
        int i = Build.VERSION.SDK_INT;
        constraints.requiresCharging = false;
        constraints.requiredNetworkType = networkType;
        constraints.requiresDeviceIdle = false;
        constraints.requiresStorageNotLow = false;
        // From API 24 the separately created empty set replaces the one assigned above, and the
        // delays are set to -1 again. Either path ends with an empty set and -1 delays.
        if (i >= 24) {
            constraints.contentUriTriggers = contentUriSet;
            constraints.triggerContentUpdateDelay = -1L;
            constraints.triggerMaxContentDelay = -1L;
        }
        NONE = constraints;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Constraints.class == obj.getClass()) {
            Constraints constraints = (Constraints) obj;
            if (this.requiresBatteryNotLow != constraints.requiresBatteryNotLow || this.requiresCharging != constraints.requiresCharging || this.requiresDeviceIdle != constraints.requiresDeviceIdle || this.requiresStorageNotLow != constraints.requiresStorageNotLow || this.triggerContentUpdateDelay != constraints.triggerContentUpdateDelay || this.triggerMaxContentDelay != constraints.triggerMaxContentDelay || this.requiredNetworkType != constraints.requiredNetworkType) {
                return false;
            }
            // The trigger sets are compared by value, last, after the cheaper field checks.
            return this.contentUriTriggers.equals(constraints.contentUriTriggers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with the multiply-by-31 scheme, and each boolean counts as 1 or 0.
        // Each long is folded to an int by XOR of its high and low halves, so -1 becomes
        // 0xFFFFFFFF00000000 cast to int, which is 0.
        int hashCode = ((((this.requiredNetworkType.hashCode() * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31 + (this.requiresCharging ? 1 : 0)) * 31 + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        long updateDelay = this.triggerContentUpdateDelay;
        long maxDelay = this.triggerMaxContentDelay;
        return this.contentUriTriggers.triggers.hashCode() + ((hashCode + (int) (updateDelay ^ (updateDelay >>> 32))) * 31 + (int) ((maxDelay >>> 32) ^ maxDelay)) * 31;
    }

    public Constraints() {
        this.requiredNetworkType = NetworkType.NOT_REQUIRED;
        this.triggerContentUpdateDelay = -1L;
        this.triggerMaxContentDelay = -1L;
        this.contentUriTriggers = new ContentUriSet();
    }

    /**
     * Skips the defaults the no-argument constructor sets, so the caller must fill every field, as
     * the static block does.
     */
    public Constraints(int i) {
    }
}
