/*
 * Checks that ABT_FACTORY builds a ProviderHolder from the container's Context and ExperimentInfo.
 * It also checks that EXECUTOR_FACTORY and a factory of kind 5 both hand out one shared
 * ScheduledExecutorService.
 */
package app.components;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;

import component.DependencyContainer;
import experiment.ExperimentInfo;

import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;

public class ComponentFactoryTest {
    @Test
    public void kindZeroBuildsTheHolderOtherKindsShareTheExecutor() {
        DependencyContainer container = new DependencyContainer();
        // Any Context instance works here, since only its identity is compared.
        Context context = new ContextWrapper(null);
        ExperimentInfo info = new ExperimentInfo() {};
        container.instances.put(Context.class, context);
        container.instances.put(ExperimentInfo.class, info);
        ProviderHolder holder = (ProviderHolder) ComponentFactory.ABT_FACTORY.create(container);
        assertSame(context, holder.context);
        assertSame(info, holder.provider.get());
        Object executor = ComponentFactory.EXECUTOR_FACTORY.create(container);
        assertTrue(executor instanceof ScheduledExecutorService);
        // This must be the same instance, not merely another executor.
        assertSame(executor, new ComponentFactory(5).create(container));
    }
}
