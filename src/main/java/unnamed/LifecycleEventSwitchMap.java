/*
 * Built once at class load and indexed by Lifecycle.Event ordinal, the table gives each listed
 * event a case number from 1 to 7, and unlisted slots stay 0. Each store is guarded against
 * NoSuchFieldError, so an event constant missing at run time leaves only its own slot at 0 instead
 * of failing class initialization.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Switch table that maps lifecycle events to case indices.
 */
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // Sized from values(), so every ordinal of the running library indexes within range.
        int[] table = new int[Lifecycle.Event.values().length];
        try {
            table[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[Lifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[Lifecycle.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = table;
    }
}
