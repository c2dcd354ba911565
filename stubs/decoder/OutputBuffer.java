// Stand-in for ExoPlayer's decoder OutputBuffer (the code uses its internals or obfuscated names, which no served package offers): a buffer handed back to its owner on release.
package decoder;

public abstract class OutputBuffer {
    public interface Owner {
        void onItemAdded(OutputBuffer buffer);
    }

    public final Owner owner;

    protected OutputBuffer(Owner owner) {
        this.owner = owner;
    }

    public void release() {
        owner.onItemAdded(this);
    }
}
