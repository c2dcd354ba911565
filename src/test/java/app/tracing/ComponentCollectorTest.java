/*
 * Checks that ComponentCollector wraps each named component so its factory runs inside an
 * android.os.Trace section of that name. An unnamed component is passed through as the same
 * object. The wrapper keeps the name and dependency set, returns what the factory returns, and
 * closes the section after the factory finishes or throws.
 */
package app.tracing;

import static org.junit.Assert.*;

import components.Component;
import components.ComponentFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class ComponentCollectorTest {
    private static Component<Object> component(String name, ComponentFactory factory) {
        // Builds a component with empty sets, the values 1 and 0, and the given factory.
        return new Component<>(name, Collections.emptySet(), Collections.emptySet(), 1, 0, factory, Collections.emptySet());
    }

    @Test
    public void namedComponentsRunTheirFactoryInATraceSection() {
        List<String> sections = new ArrayList<>();
        Component<Object> named = component("fire-abt", c -> {
            // Captures the sections open while the factory runs, to show that only the component's
            // own section is open.
            sections.addAll(ShadowTrace.getCurrentSections());
            return "abt";
        });
        Component<Object> unnamed = component(null, c -> "plain");
        List<Component<?>> out = new ComponentCollector().createComponents(() -> List.of(named, unnamed));
        assertEquals(2, out.size());
        assertSame(unnamed, out.get(1));
        assertEquals("fire-abt", out.get(0).name);
        assertSame(named.dependencies, out.get(0).dependencies);
        assertEquals("abt", out.get(0).factory.execute(null));
        assertEquals(List.of("fire-abt"), sections);
        // Nothing stays open once execute returns.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void sectionIsClosedWhenTheFactoryThrows() {
        TracingComponent tracing = new TracingComponent("broken", component("broken", c -> {
            throw new IllegalStateException();
        }));
        assertThrows(IllegalStateException.class, () -> tracing.execute(null));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        // The section name shows up among the sections already ended.
        assertTrue(ShadowTrace.getPreviousSections().contains("broken"));
    }
}
