/*
 * Creates Firebase components on request from a component container, in one of two ways chosen by
 * index. Index 0 runs an existing component's own factory inside a named trace section. Any other
 * index builds a library-version component from a version string that the extractor reads off the
 * app Context.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.FirebaseTrace;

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
        // Index 0 requires source to be a Component, and every other index requires a
        // VersionExtractor. The wrong type fails with ClassCastException.
        switch (this.index) {
            case 0:
                // The component is created inside a trace section named after it.
                FirebaseTrace.pushTrace(this.name);
                try {
                    return ((Component) this.source).getFactory().create(componentContainer);
                } finally {
                    // This runs in finally, so the trace section is popped even when the wrapped
                    // factory throws.
                    FirebaseTrace.popTrace();
                }
            default:
                // The Context comes from the same container, so that container must already
                // provide one.
                String version = ((LibraryVersionComponent.VersionExtractor) this.source).extract(componentContainer.get(Context.class));
                return LibraryVersionComponent.create(this.name, version).getFactory().create(componentContainer);
        }
    }
}
