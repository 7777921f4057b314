package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Combines ItemDecorationCallback with Kotlin's no-argument Function0, so one object can serve as
 * both.
 */
public interface CombinedTouchCallbacks extends ItemDecorationCallback, Function0 {}
