/*
 * Lookup tables that map the ordinals of four WorkManager enums (out-of-quota policy, network
 * type, backoff policy and work state) to case numbers starting at 1, for use in switch
 * statements. Each array is sized by its enum's values() length at run time, so constants not
 * listed here map to 0, the default branch. Each assignment sits in its own try, so a constant
 * missing at run time raises NoSuchFieldError and leaves only that entry at 0 instead of failing
 * class initialisation.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

public abstract class EnumSwitchMaps3 {
    /**
     * This array is created at its declaration, while the other three are created in the static
     * block just before they are filled. Both run in textual order during class initialisation.
     */
    public static final int[] $SwitchMap$unnamed$OutOfQuotaPolicy = new int[OutOfQuotaPolicy.values().length];
    public static final int[] $SwitchMap$unnamed$NetworkType;
    public static final int[] $SwitchMap$unnamed$BackoffPolicy;
    public static final int[] $SwitchMap$unnamed$WorkState;

    static {
        try {
            $SwitchMap$unnamed$OutOfQuotaPolicy[OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OutOfQuotaPolicy[OutOfQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Network types map NOT_REQUIRED to 1 through METERED to 5, and any switch that reads this
        // table must use the same numbers.
        $SwitchMap$unnamed$NetworkType = new int[NetworkType.values().length];
        try {
            $SwitchMap$unnamed$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$BackoffPolicy = new int[BackoffPolicy.values().length];
        try {
            $SwitchMap$unnamed$BackoffPolicy[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$BackoffPolicy[BackoffPolicy.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Work states map ENQUEUED to 1, RUNNING to 2, SUCCEEDED to 3, FAILED to 4, BLOCKED to 5
        // and CANCELLED to 6.
        $SwitchMap$unnamed$WorkState = new int[WorkInfo.State.values().length];
        try {
            $SwitchMap$unnamed$WorkState[WorkInfo.State.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$WorkState[WorkInfo.State.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$WorkState[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$WorkState[WorkInfo.State.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$WorkState[WorkInfo.State.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$WorkState[WorkInfo.State.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
