// Stand-in for a Firebase scheduled executor task (the code uses its internals or obfuscated names, which no served package offers): runs the task it wraps.
package scheduling;

import execution.ExecutorHost;
import jobs.AsyncJob;

public class ScheduledTask extends AsyncJob {
    public ScheduledTask(Runnable task, ExecutorHost.Slot slot, int kind) {
        super(task, slot, kind);
    }
}
