/*
 * Holds a single fixed array of integer attribute ids, with its values in ascending order.
 */
package app.attrs.theme;

public final class ThemeAttributeIds {

    public static final int[] listAttrIds =
            new int[] {
                    16842948, 16842987, 16842993, 2130903462, 2130903463, 2130903464, 2130903465,
                    2130903466, 2130903610, 2130903879, 2130903962, 2130903973
            };
}
