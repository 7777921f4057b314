package unnamed;

/** Hands a request failure back to its caller by throwing it. */
public interface ErrorRethrower {
    Object onThrow(RequestException error);
}
