package app.utils;

/**
 * Joins a name and its suffix.
 */
public class FileNameUtil {
    public static String buildFileName(String name, String suffix) {
        // Plain joining: "photo" and ".png" give photo.png. No dot is added.
        return name + suffix;
    }
}
