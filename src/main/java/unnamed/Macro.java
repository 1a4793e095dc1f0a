package unnamed;

import java.util.Vector;

/**
 * A named ladder logic macro, made up of rungs.
 */
public class Macro implements Copyable, Comparable
{
    /** The macro name. */
    private String name;
    /** The macro type. */
    private int type;
    /** The macro author. */
    private String author;
    /** The rungs, if any. */
	// Vector of Rungs
    private Vector rungs = new Vector();
	
 
/**
 * Every field starts non-null, so a new macro can be printed and compared at once; setName(null)
 * would break compareTo.
 */
public Macro() 
{
    this.rungs = new Vector();
    this.name = new String();
    this.type = 0;
    this.author = new String();
}

    /* ---------------------- properties -------------------------------------- */

    /** Gets the name. */
    public String getName()
    {
	return name;
    }

    /** Sets the name. */
    public void setName(String aSymbol)
    {
	this.name = aSymbol;
    }

    /** Gets the macro type. */
    public int getType()
    {
	return type;
    }

    /** Sets the macro type. */
    public void setType(int aType)
    {
	this.type = aType;
    }
	
    /** Gets the author. */
    public String getAuthor()
    {
	return author;
    }

    /** Sets the author. */
    public void setAuthor(String aName)
    {
	this.author = aName;;
    }
	
    /** Return reference to the Vector of rungs. */
    public Vector getRungs()
    {
	// This is the live Vector, so changes made through it change the macro.
	return rungs;
    }

    /** Sets the reference to Vector of rungs, or clears the rungs if null. */
    public void setRungs(Vector theRungs)
    {
		// A null argument empties the current list in place, which also empties it for anyone
		// holding the old reference.
		if(theRungs != null)
		{
			// Stores the caller's Vector itself, so later changes to it show up here.
			this.rungs = theRungs;
		} else {
			this.rungs.clear();
		}
    }

    /**
     * Get the number of rungs in the Vector.
     * @return The number of rungs.
     */
    public int sizeOfRungs()
    {
	return rungs.size();
    }

	/**
	 * Get the rung at the given index.
	 * @param row
	 * @return the rung, or null if the index is out of range
	 */
	public Rung getRung(int row)
	{
		if(row >= 0 && row < sizeOfRungs())
		{
			return (Rung) rungs.get(row);
		} 
		return null;
	}

    /**
     * Add a rung to the Vector of rungs.
	 * @return boolean
     */
    public boolean addRung(Rung aRung)
    {
		return rungs.add(aRung);
    }

    /**
     * Remove the rung at the specified index.
     */
    public void removeRung(int row)
    {
		// Unlike getRung, an index out of range throws ArrayIndexOutOfBoundsException from
		// Vector.remove.
		rungs.remove(row);
    }
	
	/**
	 * Get the first rung.
	 * @return
	 */
	public Rung getFirstRung()
	{
		return getRung(0);
	}

    //-----------------------------------------------------------------------------
    
    @Override
    public final int compareTo(Object otherObject)
    {
	// Macros are ordered by name alone. An argument that is not a Macro throws ClassCastException,
	// and a null name throws NullPointerException.
	Macro otherMacro = (Macro) otherObject;
	return getName().compareTo(otherMacro.getName());
    }
    
    /**
     * Output a readable text summary.
     */
    @Override
    public String toString() 
    {  
	StringBuffer out = new StringBuffer();
	out.append('\n');
	out.append("AdcMacro::");
	out.append("name=");
	out.append(getName());
	out.append(',');
	out.append("type=");
	out.append(getType());
	out.append(',');
	out.append("author=");
	out.append(getAuthor());
	out.append(',');
	out.append("numRungs=");
	out.append(sizeOfRungs());
	out.append('\n');
	out.append("rungs=");
	out.append(getRungs());
	return out.toString();
    }
}
