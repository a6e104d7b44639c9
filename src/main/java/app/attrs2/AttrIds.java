package app.attrs2;

// Attribute ids of a styleable, in declaration order.
public abstract class AttrIds {
    /**
     * Keep the order, because a styleable index is a position here.
     */
    public static final int[] attributeIds = {16843071, 16843072, 2130968753, 2130968754, 2130968755, 2130968757, 2130968758,
            2130968759, 2130968936, 2130968937, 2130968939, 2130968940, 2130968942};
}
