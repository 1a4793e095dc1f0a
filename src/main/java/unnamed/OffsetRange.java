/*
 * Mutable pair of an offset and an entry count, defaulting to -1 and 0.
 */
package unnamed;

/**
 * Holds an offset and a number of entries.
 *
 */
public final class OffsetRange {
    public int offset = -1; 
    public int numEntries = 0;
    
    public OffsetRange() {}
    
    public OffsetRange(int offset,int numEntries) {
        this.offset = offset;
        this.numEntries = numEntries;
    }
    
    @Override
    public final String toString(){
        // The text begins with a comma, e.g. ", offset=4, numEntries=2" for the pair (4, 2).
        StringBuffer logString = new StringBuffer();
          logString.append(", offset=");
          logString.append(this.offset);
          logString.append(", numEntries=");
          logString.append(this.numEntries);
        return logString.toString();
    }

}
