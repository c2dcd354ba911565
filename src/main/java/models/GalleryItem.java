package models;

/**
 * One row of the side menu.
 */
public final class GalleryItem {
    public String title;
    public int image;

    public GalleryItem(String title, int image) {
        this.title = title;
        this.image = image;
    }
}
