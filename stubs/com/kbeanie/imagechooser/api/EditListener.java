package com.kbeanie.imagechooser.api;

/**
 * Stand-in for the ImageChooser library's result listener (ImageChooserListener there); called on
 * the UI thread.
 */
public interface EditListener {
    /** The picked image, copied to a file in the app's storage. */
    void onImagePicked(String path);

    /** No image came back: the reason why. */
    void onImageError(String reason);
}
