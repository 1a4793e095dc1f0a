/*
 * Pairs a row and column index and orders cells by row first, then by column. Equality and hashing
 * both follow from those two indices, so equal cells always share a hash.
 */
package unnamed;

/**
 * Holds the row and column of a particular grid cell.
 */
public final class GridCell implements Comparable {
    public int row = 0;
    public int col = 0;

    public GridCell(int row, int col) {
        this.row = row;
        this.col = col;
    }

    @Override
    public final int compareTo(final Object o) {
        // Anything that is not a GridCell, including null, compares as less, so equals returns
        // false for it.
        int result = -1;
        if (o instanceof GridCell) {
            final GridCell other = (GridCell) o;
            result = this.row - other.row;
            if (result == 0) {
                result = this.col - other.col;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this.compareTo(o) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, cell (1,2) hashes to 31 + 2 = 33.
        return 31 * this.row + this.col;
    }

    @Override
    public final String toString() {
        final StringBuffer s = new StringBuffer();
        s.append("GridCell Row:");
        s.append(this.row);
        s.append(" Col: ");
        s.append(this.col);
        return s.toString();
    }

}
