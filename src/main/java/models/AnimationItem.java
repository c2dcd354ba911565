package models;

/**
 * One row of an animation list: a Lottie raw resource with its title and subtitle.
 */
public final class AnimationItem {
    public int animation;
    public String title;
    public String subtitle;
}
