/*
 * Holds two fixed int tables as static arrays in a class that is declared abstract and has only
 * static fields. Both tables list their values in ascending order.
 */
package app.startup;

public abstract class ThemeIds {
    /**
     * Holds 40 values: 2130968955 at index 0, then the unbroken run from 2130968967 to 2130969005
     * at indexes 1 to 39.
     */
    public static final int[] attrIds = new int[]{
        2130968955,
        2130968967,
        2130968968,
        2130968969,
        2130968970,
        2130968971,
        2130968972,
        2130968973,
        2130968974,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968987,
        2130968988,
        2130968989,
        2130968990,
        2130968991,
        2130968992,
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969000,
        2130969001,
        2130969002,
        2130969003,
        2130969004,
        2130969005
    };

    /**
     * Holds ten values, none of which lies in attrIds. The nearest, 2130969007, comes two after
     * that table's last entry.
     */
    public static final int[] extraAttrIds = new int[]{
        2130968752,
        2130969007,
        2130969080,
        2130969192,
        2130969209,
        2130969486,
        2130969498,
        2130969577,
        2130969787,
        2130969788
    };

}
