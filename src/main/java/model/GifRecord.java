package model;

/**
 * A saved GIF as it is recorded in the preferences (as JSON).
 */
public class GifRecord {
    /**
     * Both fields are public and unchecked: id may be any int and path may be null.
     */
    public int id;
    public String path;

    public GifRecord(int id, String path) {
        this.id = id;
        this.path = path;
    }
}
