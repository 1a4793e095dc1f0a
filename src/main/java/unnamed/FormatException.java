/*
 * Checked exception with no message; the panel argument is not kept.
 */
package unnamed;

final class FormatException extends Exception
{
    private FormatException(DriveConfigPanel panel, byte unused)
    {
        super();
    }


    FormatException(DriveConfigPanel panel)
    {
        this(panel, (byte)0);
    }
}
