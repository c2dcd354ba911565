package app.tracing;

import android.os.Trace;

import components.Component;
import components.ComponentContainer;
import components.ComponentFactory;

/**
 * Factory wrapper that runs the wrapped component's factory inside a
 * {@code Trace} section named after the component. The section is closed
 * in a {@code finally} block so it stays balanced when the factory throws.
 */
public final class TracingComponent implements ComponentFactory {

  /**
   * Used as the Trace section label. Android's Trace.beginSection rejects names longer than 127
   * characters, so component names must fit within that.
   */
  public final String traceName;
  public final Component delegate;

  public TracingComponent(String traceName, Component delegate) {
    this.traceName = traceName;
    this.delegate = delegate;
  }

  @Override
  public Object execute(ComponentContainer container) {
    try {
      Trace.beginSection(traceName);
      // The section covers only this factory call.
      return delegate.factory.execute(container);
    } finally {
      Trace.endSection();
    }
  }
}
