/*
 * Turns a Boolean item into a one-item grid row holding a single byte: 0x01 for true and 0x00 for
 * false. A blank row holds the false byte.
 */
package unnamed;

import java.util.Arrays;
import java.util.Vector;

public final
class BooleanByteCodec extends ListGridModel
{ 
    public BooleanByteCodec(String name, ValueOperand op)
    {
        super(name, op);
        this.itemsPerRow = 1;
    }
    
    @Override
    public final Vector toItemVector(Object compositeItem)
    {
        // A null item or one that is not a Boolean fails here, before any row is built.
        Boolean bool = (Boolean) compositeItem;
        
        Vector v = new Vector();
        v.add(new Byte(bool.booleanValue()?(byte)0x01:(byte)0x00));
        
        return v;
    }

    @Override
    public final Vector blankRow()
    {
        return new Vector(Arrays.asList(new Byte[]{new Byte((byte) 0x00)}));
    }
}
