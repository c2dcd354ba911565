// Stand-in for ExoPlayer's player implementation (the code uses its internals or obfuscated names, which no served package offers): holds the current media metadata.
package common;

public class MetadataHolder {
    public Object mediaMetadata;
}
