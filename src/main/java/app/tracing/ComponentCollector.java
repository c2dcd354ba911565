package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.Component;
import components.RegistrarProcessor;

/**
 * Collects the components of a registrar and rewraps every named one so its
 * factory runs through {@link TracingComponent}.
 */
public final class ComponentCollector implements
        RegistrarProcessor {

  /**
   * Components without a name are passed through unchanged.
   */
  @Override
  public List<Component<?>> createComponents(
          ComponentRegistrar container) {
    // Output keeps the registrar's order, with one entry per input component.
    List<Component<?>> out = new ArrayList<>();
    for (Component<?> rc : container.getComponents()) {
      String name = rc.name;
      // Only named components are wrapped, because the name becomes the trace section label.
      if (name != null) {
        TracingComponent tracingFactory = new TracingComponent(name, rc);
        // A new Component is built only to swap in the tracing factory. Every other field is
        // copied, so dependencies and types stay as registered.
        rc = new Component<>(
            name,
            rc.providedInterfaces,
            rc.dependencies,
            rc.instantiation,
            rc.type,
            tracingFactory,
            rc.publishedEvents);
      }
      out.add(rc);
    }
    return out;
  }
}
