// Stand-in for a Firebase executor task (the code uses its internals or obfuscated names, which no served package offers): runs the task it wraps.
package jobs;

import execution.ExecutorHost;

public class AsyncJob implements Runnable {
    public final Runnable task;
    public final ExecutorHost.Slot slot;
    public final int kind;

    public AsyncJob(Runnable task, ExecutorHost.Slot slot, int kind) {
        this.task = task;
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
