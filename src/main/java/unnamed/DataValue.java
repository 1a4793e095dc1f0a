/*
 * Abstract named value with an address and an object payload; subclasses supply the byte length
 * and the byte encoding. The operand passed at construction waits in a pending list until
 * adoptReferences repoints it at another value. Two values are equal when their names match.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

public abstract class DataValue {
	public String name;
	/**
	 * The address stays 0 until code in this package sets it.
	 */
	long address = 0;
	Object value = null;
	private Vector pendingRefs = new Vector();
	public boolean visible = true;

	public DataValue(String name, ValueOperand initialRef) {
		this.name = name;
		this.pendingRefs.add(initialRef);
	}

	public long getAddress() {
		return this.address;
	}
	
	public abstract int getByteLength();
	
	public abstract Vector getBytes2();

	public void setIndex(int value) {
	}

	public void setValue(Object value) {
		this.value = value;		
	}
	
	@Override
	public final boolean equals(Object other) {
		return other instanceof DataValue && ((DataValue)other).name.equals(this.name);
	}
	
	/**
	 * Points every pending operand at fromAnother, then empties the list, so a second call changes
	 * nothing.
	 */
	public final void adoptReferences(DataValue fromAnother) {
		for(Iterator iterator = this.pendingRefs.iterator(); iterator.hasNext();) {
			ValueOperand operand = (ValueOperand)iterator.next();
			operand.value = fromAnother;
		}

		this.pendingRefs.clear();
	}


}
