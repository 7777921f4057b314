package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

/**
 * A Firebase component factory dispatching on index. Index 0 needs a Component source, and any
 * other index needs a VersionExtractor. A mismatch fails only when create runs.
 */
public final class ComponentCreator implements ComponentFactory {
    public final int index;
    public final String name;
    public final Object source;

    public ComponentCreator(String name, Object source, int index) {
        this.index = index;
        this.name = name;
        this.source = source;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.index) {
            case 0:
                return ComponentMonitor.a(this.name, (Component) this.source, componentContainer);
            default:
                return LibraryVersionComponent.a(this.name, (LibraryVersionComponent.VersionExtractor) this.source, componentContainer);
        }
    }
}
