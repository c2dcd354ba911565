// Stand-in for a Firebase scheduled executor task (the code uses its internals or obfuscated names, which no served package offers): runs the task it wraps.
package scheduling;

import execution.ExecutorHost;

public class ScheduledTask implements Runnable {
    public final Runnable task;
    public final ExecutorHost.Slot slot;
    public final int kind;

    public ScheduledTask(Runnable task, ExecutorHost.Slot slot, int kind) {
        this.task = task;
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
