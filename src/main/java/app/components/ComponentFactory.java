/*
 * Supplies instances to a dependency container through two shared factories built in the static
 * block. Kind 0 asks AbtRegistrar to build its component from the container, and any other kind
 * returns the scheduled executor held by ExecutorsRegistrar.SCHEDULER, ignoring the container.
 */
package app.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import component.DependencyContainer;
import component.InstanceFactory;

public final class ComponentFactory implements InstanceFactory {
    public static final ComponentFactory ABT_FACTORY;
    public static final ComponentFactory EXECUTOR_FACTORY;
    // Selects what create() builds: 0 for the ABT component, otherwise the scheduled executor.
    public final int kind;

    static {
        EXECUTOR_FACTORY = new ComponentFactory(1);
        ABT_FACTORY = new ComponentFactory(0);
    }

    public ComponentFactory(int x) {
        this.kind = x;
    }

    @Override
    public final Object create(DependencyContainer container) {
        switch (kind) {
            case 0: {
                return AbtRegistrar.createComponent(container);
            }
            // EXECUTOR_FACTORY, with kind 1, ends up in this branch.
            default: {
                return ExecutorsRegistrar.SCHEDULER.get();
            }
        }
    }
}
