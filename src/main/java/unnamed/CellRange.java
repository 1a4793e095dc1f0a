/*
 * Holds a rectangular block of table cells as public start and end row and column indices, with a
 * readable text form for tracing.
 */
package unnamed;

public final
class CellRange
{
    public int startRow;
    public int endRow;
    public int startCol;
    public int endCol;
    public int spare;

    /**
     * The printer argument is not stored. Only the four indices are kept, and spare stays 0.
     */
    public CellRange(TablePrinter tp, int startRow, int endRow, int startColumn, int endColumn)
    {
        super();
        this.startRow = startRow;
        this.endRow = endRow;
        this.startCol = startColumn;
        this.endCol = endColumn;
    }

    /**
     * Gives, for example, "Start Row: 0 End Row: 3 Start Col: 1 End Col: 2".
     */
    public final String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("Start Row: ");
        buf.append(this.startRow);
        buf.append(" End Row: ");
        buf.append(this.endRow);
        buf.append(" Start Col: ");
        buf.append(this.startCol);
        buf.append(" End Col: ");
        buf.append(this.endCol);

        return buf.toString();
    }

}
