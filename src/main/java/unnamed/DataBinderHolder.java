package unnamed;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Holder for the global data binding mapper instance.
 */
public abstract class DataBinderHolder {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
}
