package unnamed;

/**
 * Base of the non-value states a result can hold (failure, closed).
 */
public abstract class ResultState {
}
