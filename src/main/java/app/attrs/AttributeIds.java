/*
 * Holds five fixed arrays of integer attribute ids, one per named group, each with its values in
 * ascending order; one id can sit in more than one group, as the color and style arrays both open
 * with the same value.
 */
package app.attrs;

public final class AttributeIds {

    /**
     * final fixes only the array reference; any caller can still write the elements.
     */
    public static final int[] colorAttrIds =
            new int[] {
                    16843173, 16843551, 16844359, 2130903094, 2130903602
            };

    public static final int[] textAttrIds =
            new int[] {
                    2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505
            };

    public static final int[] shapeAttrIds =
            new int[] {
                    16844082, 16844083, 16844095, 16844143, 16844144, 2130903497, 2130903506, 2130903507,
                    2130903508, 2130904172
            };

    public static final int[] dimenAttrIds =
            new int[] {
                    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051
            };

    public static final int[] styleAttrIds =
            new int[] {
                    16843173, 16844052
            };
}
