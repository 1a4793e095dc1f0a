/*
 * Mutable holder for a rectangle of rung cells, given by its start and end rows and columns.
 */
package unnamed;

final class RungPrinterCellRange {
    public int startRow;

    public int endRow;

    public int startCol;

    public int endCol;

    /**
     * Arguments come in the order start row, end row, start column, end column, and are stored as
     * given.
     */
    public RungPrinterCellRange(final RungPrinter outerInstance, final int srow, final int erow, final int scol, final int ecol) {
        this.startRow = srow;
        this.endRow = erow;
        this.startCol = scol;
        this.endCol = ecol;
    }

    @Override
    public final String toString() {
        // For (1, 3, 0, 5) this gives "Start Row: 1 End Row: 3 Start Col: 0 End Col: 5".
        final StringBuffer buff = new StringBuffer();
        buff.append("Start Row: ");
        buff.append(this.startRow);
        buff.append(" End Row: ");
        buff.append(this.endRow);
        buff.append(" Start Col: ");
        buff.append(this.startCol);
        buff.append(" End Col: ");
        buff.append(this.endCol);
        return buff.toString();
    }
}
