package unnamed;

public final class FilteredKey implements Key {
    public final Function1 safeCast;
    // Always the innermost base key, never another FilteredKey
    public final Key baseKey;

    public FilteredKey(Key baseKey, Function1 safeCast) {
        AppUtils.requireNonNullParam(baseKey, "baseKey");
        AppUtils.requireNonNullParam(safeCast, "safeCast");
        this.safeCast = safeCast;
        // One level of unwrapping is enough, because a stored baseKey is never a FilteredKey. The
        // outer safeCast is the one kept.
        this.baseKey = baseKey instanceof FilteredKey ? ((FilteredKey) baseKey).baseKey : baseKey;
    }
}
