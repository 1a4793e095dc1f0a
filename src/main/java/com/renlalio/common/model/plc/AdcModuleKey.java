/*
 * Identifies a module by group, base and slot, and orders keys by group first, then base, then
 * slot. Equality and hashCode use only those three ints. The explicit flag, set only by the
 * three-argument constructor, affects toString alone.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
 * AdcModuleKey provides the key fields for an AdcModule instance.
 */
public class AdcModuleKey implements Copyable, Comparable{

	private int group = 0;
	private int base  = 0;
	private int slot  = 0;
    private boolean explicit = false;


	public AdcModuleKey() { // do nothing
	}

	public AdcModuleKey(int group, int base, int slot){
		this.group = group;
		this.base  = base;
		this.slot  = slot;
        this.explicit = true;
	}

	public int getGroup() { return this.group; }
	public int getBase() { return this.base; }
	public int getSlot() { return this.slot; }

	public void setGroup(final int value) { this.group=value; }
	public void setBase (final int value) { this.base=value;  }
	public void setSlot (final int value) { this.slot=value;  }

	/**
	 * Uses the three-argument constructor, so explicit is true and toString prints base=1 for this
	 * key.
	 */
	public static AdcModuleKey CpuModuleKey() { return new AdcModuleKey(0,0,0); }

	// Method used to determine if two instances represent the same key
	@Override
	public boolean equals(Object obj) {

		if (obj instanceof AdcModuleKey){
			AdcModuleKey ok = (AdcModuleKey)obj;
			// Keys with base 0 and base 1 are unequal here, even though both pass isCpuModuleKey.
			if ((group == ok.group) && (base == ok.base) && (slot == ok.slot)){
				return true;
			}
		}
		return false;
	}

	// Hash code consistent with equals: based only on group, base and slot
	@Override
	public int hashCode() {
		int result = group;
		result = 31 * result + base;
		result = 31 * result + slot;
		return result;
	}


	@Override
	public int compareTo (Object o ) {

		// A non-AdcModuleKey argument throws ClassCastException; the sign of the difference sets
		// the order, e.g. base 2 against base 5 gives -3.
		AdcModuleKey k = (AdcModuleKey)o;

            	if ( group == k.group ) {
                	if ( base == k.base ) {
                    	return slot - k.slot;
                	} else {
                    	return base - k.base;
                	}
            	}else {
                	return group - k.group;
            	}
	}

    public boolean isCpuModuleKey(){
        // Requires group 0, slot 0, and base 0 or 1; isCommModuleKey applies the same base and
        // slot test at any group.
        if ((getGroup() == 0) &&
            ((getBase() == 1) || (getBase() == 0)) &&
            (getSlot() == 0)) {
            return true;
        }
        return(false);
    }

    public boolean isCommModuleKey(){
        if ( ((getBase() == 1) ||
              (getBase() == 0)) &&
             (getSlot() == 0) ){
            return true;
        }
        return(false);
    }

	// Return a string describing the module key
	@Override
	public final String toString(){

		StringBuffer sb = new StringBuffer();
		sb.append("group="); sb.append(group);
		// Explicit keys with base 0 or 1 and slot 0 print base=1, e.g. new AdcModuleKey(2,0,0)
		// prints group=2, base=1, slot=0; keys from the no-argument constructor print their stored
		// base.
		sb.append(", base="); sb.append((this.explicit && isCommModuleKey())? 1 : base);
		sb.append(", slot="); sb.append(slot);

		return sb.toString();
	}

}
