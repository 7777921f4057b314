package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Flow step that receives each value through a suspending emit.
 */
public interface EmitFlow {
    Object emit(Object value, Continuation continuation);
}
