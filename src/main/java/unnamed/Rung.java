package unnamed;

import java.util.Iterator;
import java.util.Vector;

/**
 * Implements one rung of a ladder logic program.<br>
 * <p> If the rung number is -1 then it is an UNDEFINED rung.</p>
 */
public class Rung implements Copyable, Comparable
{

    /**
     * Read once when the class loads; getRungEndPosition never returns more than MAX_POSITION-1.
     */
    public final static int MAX_POSITION = SystemSettings.getMaxElements();

    private int rungNumber;
    private int subRungNumber;
    private Vector elements;

    private String comment;
    private boolean disabled;

    /**
     * Constructs a rung object with rung and sub-rung number 0,
     * an empty vector of elements, and no comment. The rung is enabled by default.
     */
    public Rung()
    {
        SystemSettings.getMaxRungCommentSize();
        this.rungNumber = 0;
        this.subRungNumber = 0;
        this.elements = null;
        this.comment = "";
        this.disabled = false;
        // elements was set to null just above, so every new rung starts with an empty vector.
        if( getElements() == null )
            setElements( new Vector<LadderElement>() );
    }
    
    /**
     * Gets the rung number of this rung.
     * @return the rung number
     */
    public int getRungNumber()
    {
        return( rungNumber );
    }

    /**
     * Gets the sub-rung number of this rung.
     * @return the sub-rung number
     */
    public int getSubRungNumber()
    {
        return( subRungNumber );
    }

    /**
     * Gets the vector of elements on this rung.
     * @return the vector of elements on this rung.
     */
    public Vector getElements()
    {
        return( elements );
    }
    
    /**
     * Gets the comment for this rung.
     * @return the rung comment
     */
    public String getComment()
    {
        return( comment );
    }

    /**
     * Get the current enabled/disabled state of this rung.
     * @return the current state of this rung: true=disabled otherwise false
     */
    public boolean getDisabled()
    {
        return( disabled );
    }

    /**
     * Sets the rung number of this rung.
     * @param newRungNumber the new rung number.
     */
    public void setRungNumber( int newRungNumber )
    {
        this.rungNumber = newRungNumber;
    }

    /**
     * Sets the sub-rung number of this rung.
     * @param newSubRungNumber the new sub-rung number
     */
    public void setSubRungNumber( int newSubRungNumber )
    {
        this.subRungNumber = newSubRungNumber;
    }

    /**
     * Sets the elements vector for this rung.
     * @param newElements the new vector of rung elements.
     */
    public void setElements( Vector newElements )
    {
        this.elements = newElements;
    }

    /**
     * Sets a new comment for this rung.
     * @param newComment new rung comment string to set
     */
    public void setComment( String newComment )
    {
        this.comment = newComment;
    }
    
    /**
     * Changes the current enabled/disabled state of this rung.
     * @param newDisabledState true disables this rung otherwise it is enabled
     */
    public void setDisabled( boolean newDisabledState )
    {
        this.disabled = newDisabledState;
    }
    
    /**
     * Clones this rung's elements into a new rung
     * @return clone of this Rung
     */
    public Object clone()
    {
        // The clone gets its own element vector and a clone of each element, so editing it leaves
        // this rung untouched.
        return this.copy( new Rung() );
    }

    /**
     * @param dest
     * @return The object to be copy with new values of the current object
     */
    public Object copy( Object dest )
    {
        // A dest that is not a Rung is returned unchanged.
        if( dest instanceof Rung )
        {
            Rung destRung = (Rung)dest;
            destRung.rungNumber = this.rungNumber;
            destRung.subRungNumber = this.subRungNumber;
            destRung.elements = new Vector();
            Iterator it = this.elements.iterator();
            while( it.hasNext() )
            {
                Object lad = it.next();
                // LadderElement is tested before LadderElement, so an LadderElement is copied through
                // the first branch.
                if( lad instanceof LadderElement )
                {
                    Object re = ((LadderElement)lad).clone();
                    destRung.elements.add( re );
                }
                else if( lad instanceof LadderElement )
                {
                    Object el = ((LadderElement)lad).clone();
                    destRung.elements.add( el );
                }
                else if( lad == null )
                {
                    destRung.elements.add( null );
                }
            }
            destRung.comment = this.comment;
            destRung.disabled = this.disabled;
        }
        return( dest );
    }
    
    /**
     * @return the formatted rung id of this rung with the format 'x.y'
     */
    public String getRungId()
    {
        String rungId = null;
        // Rung ids are 1-based and sub-rungs get a suffix: rung 4, sub-rung 2 gives "5.2", and
        // rung 4, sub-rung 0 gives "5".
        rungId = String.valueOf(getRungNumber() + 1);
        if (!isMainRung())
        {
            rungId += ("." + String.valueOf(getSubRungNumber()));
        }
        return rungId;
    }
    
    /**
     * Returns the number of elements in this rung. If the vector of elements is null then -1
     * is returned.
     *
     * @return size of current elements vector or -1
     */
    public int sizeOfRung()
    {
        // After destroy() the vector is null, so -1 is returned and loops bounded by sizeOfRung()
        // run zero times.
        if ( getElements() != null )
        {
            return getElements().size();
        }
        return -1;
    }
    
    /**
     * Get the Element at the specified position on this rung.
     *
     * @param position the absolute element position on this rung relative to 0
     * @return the ladder element or null
     */
    public LadderElement getElement( int position )
    {
        // Returns null both for a position outside 0..size-1 and for an empty slot.
        if ( isValidPosition( position ) )
        {
            LadderElement element = null;
            element =(LadderElement) getElements().get( position );
            return element;
        }
        return null;
    }

    /**
     * Gets the first {@link LadderElement} on this rung.
     * @return the first {@link LadderElement} on this rung otherwise null.
     */
    public LadderElement getFirstElement()
    {
        if ( sizeOfRung() > 0 )
        {
            return getElement( 0 );
        }
        return null;
    }
    
    /**
     * Gets the last {@link LadderElement} on this rung.
     * @return the last {@link LadderElement} on this rung otherwise null.
     */
    public LadderElement getLastElement()
    {
        LadderElement element = null;

        // Go through rung backwards looking for last element
        for ( int i=sizeOfRung()-1; i>=0; i-- )
        {
            if ( (element = getElement( i )) != null )
            {
                return element;
            }
        }

        return null;
    }

    /**
     * Get a vector of rung elements from this rung.
     *
     * @param position the absolute element position on this rung relative to 0
     * @param length   the number of rung elements to include (cannot exceed the number of elements remaining to the end of the rung)
     * @return the vector of ladder elements or null
     */
    public Vector subElements( int position, int length )
    {
        int size = 0;
        // The result is a new vector, so adding to or removing from it does not change the rung.
        // For example, with 10 elements, position 8 and length 5, the length is trimmed to 2 and
        // slots 8 and 9 are returned. An invalid position or a length <= 0 gives null.
        if( (size = trimSize( position, length )) > 0 )
            return new Vector( getElements().subList( position, position + size ) );
        else
            return null;
    }

    /**
     * Adds an element at the end of a rung.
     *
     * @param newElement the element to be added
     * @return true: success false: otherwise
     */
    public boolean addElement( LadderElement newElement )
    {
        return getElements().add(newElement);
    }

    /**
     * Insert a new element at a specified position in the vector.
     *
     * @param position the absolute element position on this rung
     * @param newElement the element to be added
     */
    public void addElement(int position, LadderElement newElement)
    {
        // A failure such as a position greater than the size is printed and swallowed, and the
        // rung is left unchanged.
        try
        {
            getElements().add(position, newElement);
        }
        catch (Exception e)
        {
            System.out.println(e);
        }
    }

    /**
     * Removes the element at the specified position in the vector. The vector
     * is slid down to account for the removed element.
     * @param position the absolute element position on this rung
     */
    public void removeElement( int position )
    {

        // Throws if position is out of range; later elements move down one index.
        getElements().remove( position );

    }
    
    /*
     * Compares this rung with another by rung number, then by sub-rung number.
     * @param other object to be compared to this rung
     */
    public final int compareTo( Object other )
    {
        // Throws ClassCastException for a non-Rung. Orders by rung number, then sub-rung number,
        // so an undefined rung (-1) sorts before rung 0.
        Rung otherRung = (Rung)other;
        if ( this.getRungNumber() > otherRung.getRungNumber() )
        {
            return 1;
        }
        if ( this.getRungNumber() < otherRung.getRungNumber() )
        {
            return -1;
        }
        if ( this.getSubRungNumber() > otherRung.getSubRungNumber() )
        {
            return 1;
        }
        if ( this.getSubRungNumber() < otherRung.getSubRungNumber() )
        {
            return -1;
        }
        return 0;

    }

    /**
     * Checks if this is a defined rung.
     *
     * <p> A defined rung is one which has been programmed with at least one terminal instruction.</p>
     *
     * @return true: this is a defined rung false: otherwise
     */
    public boolean isDefinedRung()
    {
        LadderElement element = null;

        // Check for a terminal instruction
        for ( int i=0; i<sizeOfRung(); i++ )
        {
            element = getElement( i );
            if ( element != null && element.isTerminalInstruction() )
            {
                // Found a terminal instruction
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if this is an undefined rung.
     * @return true if this is an undefined rung otherwise false
     */
    public boolean isUndefinedRung()
    {
        if ( this.getRungNumber() == -1 )
        {
            return( true );
        }
        else
        {
            return( false );
        }
    }
    
    /**
     * Checks if this is a main rung.
     * @return true if this is a main rung otherwise false
     */
    public boolean isMainRung()
    {
        boolean isMainRung = false;
        // Sub-rung number 0 marks a main rung; getRungId adds no suffix for it.
        if (getSubRungNumber() == 0)
        {
            isMainRung = true;
        }
        return isMainRung;
    }

    /**
     * Checks if this is a sub-rung.
     * @return true if this is a sub-rung otherwise false
     */
    public boolean isSubRung()
    {
        if ( !isMainRung() )
        {
            return true;
        }
        return false;
    }

    /**
     * Checks if <b>any</b> element of this rung contains an 'end' instruction.
     * @return true if and end instruction was found
     */
    public boolean isEndRung()
    {
        LadderElement element = null;

        for ( int pos=0; pos<sizeOfRung(); pos++ )
        {
            element = this.getElement( pos );
            if ( element != null && element.containEndInstruction() )
                return( true );
        }
        return false;
    }

    /**
     * Checks if the program is terminated in this rung.
     * @return true if program is terminated in this rung otherwise false.
     */
    public boolean isProgrammedEndRung()
    {
        LadderElement element = null;

        // Only the first element holding an instruction decides the result, and later elements are
        // never examined. An end instruction there gives false, any other instruction gives true,
        // and a rung with no instructions gives false.
        for ( int pos=0; pos<sizeOfRung(); pos++ )
        {
            element = this.getElement( pos );
            if ( element != null && element.containInstruction() )
            {
                if ( element.containEndInstruction() )
                {
                    return false; //program NOT terminated in this rung.
                }
                else 
                {
               	    return true; //Program terminated in this rung.
                }
            }
        }
        return false; //Program NOT terminated in this rung.
    }
    
    /**
     * Checks if a NOP instruction is present in this rung.
     * @return true if the rung contains a NOP instruction
     */
    public boolean isNopRung()
    {
        LadderElement element = null;

        for ( int pos=0; pos<sizeOfRung(); pos++ )
        {
            element = this.getElement( pos );
            if ( element != null && element.containNopInstruction() )
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the rung contains any branch control elements.
     *
     * @return true: if this rung contains a branch control element
     */
    public boolean hasBranchControl()
    {
        LadderElement element = null;

        int size = sizeOfRung();

        for ( int i=0; i<size; i++ )
        {
            element = getElement( i );
            if ( element != null )
            {
                if ( element.isBranchControlElement() )
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Gets the absolute position of the last element on this rung.
     * @return the last programmed element position of this rung otherwise 0.
     */
    public int getLastProgrammedElementPosition()
    {
        LadderElement element = null;

        // Search backwards from last position
        for ( int i=sizeOfRung()-1; i>=0; i-- )
        {
            element = getElement( i );
            if (element != null)
            {
                return i;
            }
        }

        return 0;
    }

    /**
     * Determines the position to place new instruction.
     * @return next free element position of this rung otherwise 0
     */
    public int getRungEndPosition()
    {
        LadderElement element = null;

        for ( int i=sizeOfRung()-1; i>=0; i-- )
        {
            element = getElement( i );
            if ( element != null )
            {
                // Add another horizontal line to position if required
                int position = element.isRightOpen() ? ((i + 1) / 2) * 2 + 1 : (i / 2) * 2 + 1;
                // Position will never be out of range
                return Math.min( position, MAX_POSITION-1 );
            }
        }

        return 0;
    }

    /**
     * Adjusts the length to make sure it is a valid length. The length must be
     * positive and must not extend the range past the end of the rung.
     * @param position
     * @param size
     * @return size of getting sub-elements
     */
    public int trimSize( int position, int size )
    {
        int newSize = 0;

        // A valid position is needed first. For example, a size of 10 at position 7 on a 9-element
        // rung is trimmed to 2. An invalid position or a size <= 0 gives 0.
        if ( isValidPosition(position) && size > 0 )
        {
            int maxSize = sizeOfRung()-position;
            newSize = size>maxSize ? maxSize : size;
        }
        return newSize;
    }

    /**
     * Checks if the specified position is a valid index into the current Rung.
     * @param position
     * @return true if valid position otherwise false
     */
    public boolean isValidPosition( int position )
    {
        // Valid positions are 0..size-1; a destroyed rung (size -1) has none.
        if ( position < 0 || position >= this.sizeOfRung() )
        {
            return false;
        }
        return true;
    }

    /**
     * Finds the position of the element used by the Merge Rung Below operation.
     * @return the element position, or -1 if Merge Rung Below is not possible
     */
    public int getMergeRungBelowPosition()
    {
        LadderElement element = null;

        // Null slots are skipped and the last non-null element decides. A control element of
        // sub-type 1 or 2 gives its index, sub-type 7 lets the scan continue, and anything else
        // gives -1.
        for ( int i=sizeOfRung()-1; i>=0; i-- )
        {
            if ( (element = getElement( i )) != null )
            {
                if ( element.isControlElement() )
                {
                    // Check if this is a valid element for the operation
                    int subType = element.getSubType();
                    if ( subType == 1 ||
                            subType == 2 )
                    {
                        return i;
                    }
                    // These are OK to continue to look
                    if ( subType == 7 )
                    {
                        continue;
                    }
                    return -1;
                }
                // Defeat on any non-control element
                return -1;
            }
        }

        return -1;
    }
    
    
    /**
     * Find position of element which must be updated after executing
     * Merge Rung Above on this rung where this rung the bottom rung.
     * @return the element position, or -1 if there is none
     */
    public int getMergeRungAbovePosition()
    {
        LadderElement element = null;

        for ( int i=sizeOfRung()-1; i>=0; i-- )
        {
            if ( (element = getElement( i )) != null )
            {
                // Check if on terminal instruction
                if ( !element.containInstruction() || !element.getInstruction().isTerminal() ||
                        element.containEndInstruction() )
                {
                    return -1;
                }

                // Go down rung looking for start of instruction
                for ( int j=i-1; j>=0; j-- )
                {
                    element = getElement( j );
                    // An empty slot breaks the chain back to the start of the instruction
                    if ( element == null )
                    {
                        return -1;
                    }
                    if ( element.isControlElement() )
                    {
                        int subType = element.getSubType();
                        if ( subType==3 ||
                                subType==4 )
                        {
                            return j;
                        }
                        if (subType != 7)
                        {
                            return -1;
                        }
                    }
                    // A non-control element without an instruction is not allowed
                    else if (!element.containInstruction())
                    {
                        return -1;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Destroy this rung to delete this object completely.
     * It cannot be used after it is destroyed.
     */
    public void destroy()
    {
        // Afterwards sizeOfRung() is -1, and methods that use getElements() directly, such as
        // addElement and toString, throw NullPointerException.
        this.setElements( null );
    }

    /**
     * Overrides toString() method.
     *
     * @return a string representation of this rung
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append( "\nAdcRllRung::" );
        buffer.append( "rungNumber=" );
        buffer.append( rungNumber );
        buffer.append( ",subRungNumber=" );
        buffer.append( subRungNumber );
        buffer.append( ",numElements=" );
        buffer.append( sizeOfRung() );

        buffer.append( "\nprogrammedElements=" );
        buffer.append( elements.subList( 0, sizeOfRung() ) );

        return buffer.toString();
    }

}
