/*
 * Holds a fixed array of nineteen consecutive integer IDs in a public static array, which callers
 * read by index and could also overwrite.
 */
package app.crop;

public final class CropAttributes {

    public static final int[] attrIds = {
            2130903890,
            2130903891,
            2130903892,
            2130903893,
            2130903894,
            2130903895,
            2130903896,
            2130903897,
            2130903898,
            2130903899,
            2130903900,
            2130903901,
            2130903902,
            2130903903,
            2130903904,
            2130903905,
            2130903906,
            2130903907,
            2130903908,
    };
}
