// Stand-in for Firebase's delegating executor service (the code uses its internals or obfuscated names, which no served package offers): its completer.
package execution;

public final class ExecutorHost {
    public static class Slot {
    }
}
