// Stand-in for Firebase's delegating executor service (the code uses its internals or obfuscated names, which no served package offers): the executor it hands work to.
package execution;

import java.util.concurrent.Executor;

public class TaskExecutorHolder {
    public Executor executor;
}
