/*
 * Column-indexed value access: read, write, and check whether a column is set.
 */
package unnamed;

public interface ValueStore {
    public Object getValue2(int col);
    public void setValue2(Object val, int col);
    
    public boolean isSet(int col);
}
