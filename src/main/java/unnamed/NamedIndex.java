/*
 * Pairs an integer index with a display label. toString returns the label, so anything rendering
 * this object through toString shows that text.
 */
package unnamed;

final class NamedIndex 
{
    public int index;
    private String label;
    
    public NamedIndex(CategoryCellEditor editor, int index, String label)
    {
        this.index = index;
        this.label = label;
    }
    
    @Override
    public final String toString()
    {
        return this.label;
    }
}
