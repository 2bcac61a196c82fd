package e8;

/** Stand-in for the image picker library's result listener; called on the UI thread. */
public interface EditListener {
    /** The picked image, copied to a file in the app's storage. */
    void onImagePicked(String path);

    /** No image came back: the reason why. */
    void onImageError(String reason);
}
