/*
 * One row of a two-column (number, comment) table for ladder rungs. Rows are created only by
 * fromComments, which numbers them from 1 in list order. Column 0 (the number) reports false from
 * isSet and column 1 (the comment) reports true. Every row shares a single static array of empty
 * defaults.
 */
package unnamed;

import java.util.Vector;

/**
* User view of comments on the ladder (number, comment). Implements the ValueStore interface
* for interaction with a generic table.
*
*
*/
public final class NumberedCommentRow
    implements ValueStore
{

    /**
     * Blank defaults for the two columns; getEmptyValues returns this array itself, so all callers
     * share it.
     */
    private static String defaultValues[] = new String[2];

    private java.lang.String comment;

    private java.lang.Integer index;

    static
    {
        defaultValues[0] = "";
        defaultValues[1] = "";
    }


    /**
    * Constructor.
    */
    private NumberedCommentRow(int value)
    {
        // Numbers are 1-based, as assigned by fromComments.
        this.index = new Integer(value);
        this.comment = "";
    }


    /**
    * {@inheritDoc}
    */
    @Override
    public final Object getValue2(int columnIndex)
    {
        Object retMe = null;

        // Any column index other than 0 or 1 returns null.
        switch (columnIndex)
        {
            case 0:
            {
                retMe = index;
                break;
            }

            case 1:
            {
                retMe = comment;
                break;
            }
        }

        return retMe;
    }


    /**
    * {@inheritDoc}
    */
    @Override
    public final void setValue2(Object aValue, int columnIndex)
    {

        switch (columnIndex)
        {
            case 0:
            {
                // Input that does not parse as an integer, such as "abc", is ignored and the old
                // number is kept.
                try
                {
                    this.index = new Integer(String.valueOf(aValue));
                }
                catch (Exception e)
                {
                }
                break;
            }

            case 1:
            {
                // String.valueOf turns a null value into the text "null".
                this.comment = String.valueOf(aValue);
                break;
            }
        }
    }


    /**
    * {@inheritDoc}
    */
    @Override
    public final boolean isSet(int columnIndex)
    {
        boolean retMe = false;

        // Column indexes other than 0 and 1 also give false.
        switch (columnIndex)
        {
            // never allow the index number to be edited
            case 0:
            {
                retMe = false;
                break;
            }

            case 1:
            {
                retMe = true;
                break;
            }
        }

        return retMe;
    }


    /**
    * Returns the empty/default values. This is required by the generic table.
    */
    public static String[] getEmptyValues()
    {
        return NumberedCommentRow.defaultValues;
    }


    /**
    * Creates a collection of NumberedCommentRows.
    * @param theRungs
    */
    public static Vector fromComments(final java.util.List theRungs)
    {
        Vector retMe = new Vector();

        int count = theRungs.size();

        for (int i = 0; i < count; i++)
        {
            Rung rung = (Rung)theRungs.get(i);
            // The number is the rung's position plus one; for example, the third rung becomes row
            // 3.
            NumberedCommentRow ncr = new NumberedCommentRow(i + 1);
            ncr.comment = rung.getComment();
            retMe.add(ncr);
        }

        return retMe;
    }

}
