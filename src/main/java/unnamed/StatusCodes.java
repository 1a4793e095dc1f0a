/*
 * Holds boxed Integer constants whose names spell out their values, gathered in one class that is
 * never instantiated so every caller refers to the same fields.
 */
package unnamed;

/**
 * Shared Integer constants, named by value; the print dialog and printer use them as option keys
 * and option values.
 */
public final class StatusCodes {

    /**
     * The negative values run from -4 to -2 only; no constant exists for -1 or 0.
     */
    public static final Integer negFour = Integer.valueOf(-4);
    public static final Integer negThree = Integer.valueOf(-3);
    public static final Integer negTwo = Integer.valueOf(-2);
    /**
     * The positive values skip 4 to 6, 9 and 12, so only the numbers declared here are available.
     */
    public static final Integer one = Integer.valueOf(1);
    public static final Integer two = Integer.valueOf(2);
    public static final Integer three = Integer.valueOf(3);
    public static final Integer seven = Integer.valueOf(7);
    public static final Integer eight = Integer.valueOf(8);
    public static final Integer ten = Integer.valueOf(10);
    public static final Integer eleven = Integer.valueOf(11);
    public static final Integer thirteen = Integer.valueOf(13);
    public static final Integer fourteen = Integer.valueOf(14);
    public static final Integer fifteen = Integer.valueOf(15);
    public static final Integer sixteen = Integer.valueOf(16);
    public static final Integer seventeen = Integer.valueOf(17);
    public static final Integer eighteen = Integer.valueOf(18);
    public static final Integer nineteen = Integer.valueOf(19);

    /**
     * The private constructor blocks instances, leaving only the static fields in use.
     */
    private StatusCodes() {
    }
}
