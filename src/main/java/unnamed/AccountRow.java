/*
 * Holds one row of a user account table: a name plus upload and download flags, read and written
 * by column index 0, 1 or 2. The static column labels use the same order. createRows turns a
 * Vector of AdcUserAccount objects into rows, reading bit 1 of the access mode as upload and bit 2
 * as download. It then adds blank rows until there are 16 rows in all.
 */
package unnamed;

import com.renlalio.common.model.security.AdcUserAccount;

import java.util.Iterator;
import java.util.Vector;

public final class AccountRow implements ValueStore
{
    private String userName = "";

    private Boolean canUpload;

    private Boolean canDownload;

    private static String [] columnNames;

    @Override
    public final Object getValue2(int column)
    {
        Object value = null;

        // Any column other than 0, 1 or 2 leaves value null.
        switch (column)
        {
            case 0:
                value = userName;
                break;

            case 1:
                value = canUpload;
                break;

            case 2:
                value = canDownload;
                break;

        }

        return value;
    }

    @Override
    public final void setValue2(Object value, int column)
    {
        switch (column)
        {
            case 0:
                // String.valueOf turns a null value into the text "null", not into a null name.
                userName = String.valueOf(value);
                break;

            case 1:
                if (value instanceof Boolean)
                {
                    canUpload = (Boolean)value;
                }
                else
                {
                    // Input that is not a Boolean is parsed as text, and only a case-insensitive
                    // "true" gives TRUE, so "1" or null gives FALSE.
                    canUpload = Boolean.valueOf(String.valueOf(value));
                }
                break;

            case 2:
                if (value instanceof Boolean)
                {
                    canDownload = (Boolean)value;
                }
                else
                {
                    canDownload = Boolean.valueOf(String.valueOf(value));
                }
                break;

        }
    }

    @Override
    public final boolean isSet(int column)
    {
        // Reports no column as set, whatever the column or the stored value.
        return false;
    }

    static
    {
        columnNames = new String[3];
        columnNames[0] = ResourceUtil.getText("apps/uilabels/AdcPlcTools", "NAME_COL");
        columnNames[1] = ResourceUtil.getText("apps/uilabels/AdcPlcTools", "UPLOAD_COL");
        columnNames[2] = ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DOWNLOAD_COL");
    }

    public static String [] getColumnNames()
    {
        return columnNames;
    }

    public static Vector createRows(Vector accounts)
    {
        Vector rows = new Vector();

        // With 3 accounts this becomes 13 blank rows. With 20 accounts it becomes -4, so the
        // padding loop runs zero times.
        int freeRowCount = 16;

        if (accounts != null)
        {
            freeRowCount -= accounts.size();

            for (Iterator iterator = accounts.iterator(); iterator.hasNext();)
            {
                AdcUserAccount account = (AdcUserAccount) iterator.next();

                AccountRow accountRow = new AccountRow();
                accountRow.userName = account.getUserName();

                int mode = account.getAccessMode();

                // Example: mode 3 sets both flags, while mode 2 gives upload false and download
                // true.
                accountRow.canUpload = Boolean.valueOf((mode & 1) != 0);
                accountRow.canDownload = Boolean.valueOf((mode & 2) != 0);

                rows.add(accountRow);
            }
        }

        for (int i = 0; i < freeRowCount; ++i)
        {
            AccountRow accountRow = new AccountRow();
            // Blank rows have a null name, while a new AccountRow starts with an empty string.
            accountRow.userName = null;
            accountRow.canUpload = Boolean.FALSE;
            accountRow.canDownload = Boolean.FALSE;

            rows.add(accountRow);
        }

        return rows;
    }
}
