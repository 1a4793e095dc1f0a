package com.renlalio.common.model.rll;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import unnamed.Copyable;
import unnamed.LadderElement;
import unnamed.Rung;

/**
 * Ordered rung list with helpers to find, insert and renumber rungs. Indexes are positions in the
 * vector and are distinct from rung numbers.
 */
public class AdcRllProgram implements Copyable
{
    // ******* Define Instance variables and default values
    private Vector rungs = null;
    /**
     * Transient, so left out of Java serialization.
     */
    private transient List dataModel; // helper object to hold data model

    //***** Constructor
    public AdcRllProgram()
    {
        super();
        // Starts every program with an empty rung list.
        if( getRungs() == null )
            setRungs(new Vector());
    }

    // ***** selectors
    public Vector getRungs()
    {
        return this.rungs;
    }

    public List getDataModel()
    {
        return this.dataModel;
    }

    // ***** Mutators
    public void setRungs(Vector rungs)
    {
        this.rungs = rungs;
    }

    public void setDataModel(List data)
    {
        this.dataModel = data;
    }

    /**
     * Method to return the number of unique "rungs" in the program
     * @return number of rungs or a negative number if an error occurs i.e. it == null
     */
    public int sizeOfRungs()
    {

        // Assuming the program exists, return the number of rungs
        if( getRungs() != null )
            return getRungs().size();

        // some error occurred return -1
        return -1;

    }

    /**
     * Method to return a reference to the requested rung
     * @param index  specifying the location of the rung in rungs is desired. Array index values begin at 0.
     * @return if index is valid, a reference to the rung is returned otherwise null is returned
     */
    public Rung getRung(int index)
    {
        // Check the index to make sure it is within the bounds of the rung vector
        if( index >= 0 && index < sizeOfRungs() )
            return (Rung)getRungs().get(index);

        // the index was out of range
        return null;
    }

    /**
     * Returns a vector of consecutive rungs starting at fromIndex.
     * @param fromIndex denotes the starting index of the first rung
     * @param toIndex denotes the number of rungs to return
     * @return null if invalid indexes are given else a vector with toIndex elements
     */
    public Vector subRungs(int fromIndex, int toIndex)
    {
        // Check the indexes of the rung subset
        if( fromIndex < 0 || (fromIndex + toIndex) > sizeOfRungs() )
            return null;

        // Place a new vector in place to hold rung address within this program's rung vector
        // collection.
        return new Vector(getRungs().subList(fromIndex, fromIndex + toIndex));
    }

    /**
     * Returns the first index whose rung number matches, skipping null entries, or -1. When
     * several entries share a rung number, the earliest wins.
     */
    public int findRungIndex(int rn)
    {
        for( int index = 0; index < sizeOfRungs(); index++ )
        {
            Rung rung = getRung(index);
            if( rung == null )
                continue;
            if( rung.getRungNumber() == rn )
                return index;
        }
        return -1;
    }

    /**
     * Both the rung and subrung numbers must match; returns -1 if no entry does.
     */
    public int findRungIndex(int rn, int srn)
    {
        int size = sizeOfRungs();

        for( int i = 0; i < size; i++ )
        {
            Rung rung = getRung(i);
            if( rung == null )
                continue;
            if( rung.getRungNumber() == rn && rung.getSubRungNumber() == srn )
                return i;
        }
        return -1;
    }

    public Rung findRung(int rn)
    {
        for( int i = 0; i < sizeOfRungs(); i++ )
        {
            Rung rung = getRung(i);
            if( rung == null )
                continue;
            if( rung.getRungNumber() == rn )
                return rung;
        }
        return null;
    }

    public int findRung(Rung other)
    {
        for( int i = 0; i < sizeOfRungs(); i++ )
        {
            Rung rung = getRung(i);
            if( other == null )
                return -1;
            else if( rung.compareTo(other) == 0 )
                return i;
        }
        return -1;
    }

    /**
     * Returns the index of the first rung that does not compare below the given rung,
     * or the number of rungs if there is none.
     */
    public int indexOfRung(Rung rung)
    {
        // On a list sorted by compareTo this is the insertion point that keeps the order. For
        // rungs ordered 1,3,5 and a rung between 3 and 5, it returns 2. A null rung gives 0.
        int size = sizeOfRungs();
        for( int i = 0; i < size; i++ )
        {
            Rung current = getRung(i);
            if( rung == null )
                return i;
            else if( current.compareTo(rung) >= 0 )
                return i;
        }
        return size;
    }

    /**
     * This method will append the rung in the vector collection of rungs
     * @param rung the rung to append to the end of the vector collection of rungs
     */
    public boolean addRung(Rung rung)
    {
        return getRungs().add(rung);
    }

    /**
     * This method will insert the rung into the vector of rungs
     * @param rung the rung to insert
     * @param rungIndex the index of the location to add the rung
     */
    public void addRung(int rungIndex, Rung rung)
    {
        // An out-of-range index is printed to stdout and ignored, so the rung is not added.
        try
        {
            getRungs().add(rungIndex, rung);
        }
        catch( Exception e )
        {
            System.out.println(e);
        }
    }

    /**
     * This method will remove the rung in the vector of rungs at the given index
     * @param rungIndex the index of the rung to remove
     */
    public void removeRung(int rungIndex)
    {
        // An out-of-range index throws.
        java.util.List rvector = getRungs();
        // remove the element at rungIndex
        rvector.remove(rungIndex);

    }

    /**
     * Bump up the rung number for each rung at or after the given index argument
     * but does not affect the rung's subrung number.
     * @param index the rung vector index used determine the first rung which should be affected by
     * the method.
     */
    public void bumpUpRungNumber(int index)
    {
        bumpUpRungNumber(index, 1);
    }

    public int bumpUpSubRungNumber(int index)
    {
        return bumpUpSubRungNumber(index, 1);
    }

    /**
     * Adds amt to each rung number from index to the end. Null entries and rungs numbered below 0
     * are skipped.
     */
    public void bumpUpRungNumber(int index, int amt)
    {
        for( int i = index; i < sizeOfRungs(); i++ )
        {
            int rn;
            Rung rung = getRung(i);
            if( rung == null )
                continue;
            if( (rn = rung.getRungNumber()) > -1 )
                rung.setRungNumber(rn + amt);
        }
        return;
    }

    /**
     * Shifts subrung numbers only across the run of subrungs starting at index. Stops at the first
     * null or non-subrung and returns that index (or the size), which marks the end of the run.
     */
    public int bumpUpSubRungNumber(int index, int amt)
    {
        int i;
        for( i = index; i < sizeOfRungs(); i++ )
        {
            Rung rung = getRung(i);
            if( rung == null )
                break;
            if( rung.isSubRung() == false )
                break;
            rung.setSubRungNumber(rung.getSubRungNumber() + amt);
        }
        return i;
    }

    /**
     * Bump down the rung number for each rung at or after the given index argument
     * but does not affect the rung's subrung number.
     * @param index the rung vector index used determine the first rung which should be affected by
     * the method.
     */
    public void bumpDownRungNumber(int index)
    {
        bumpDownRungNumber(index, 1);
    }

    public int bumpDownSubRungNumber(int index)
    {
        return bumpDownSubRungNumber(index, 1);
    }

    /**
     * Mirror of the bump-up method, subtracting amt.
     */
    public void bumpDownRungNumber(int index, int amt)
    {
        for( int i = index; i < sizeOfRungs(); i++ )
        {
            Rung rung = getRung(i);
            int rn;
            if( rung == null )
                continue;
            if( (rn = rung.getRungNumber()) > -1 )
                rung.setRungNumber(rn - amt);
        }
        return;
    }

    /**
     * Mirror of bumpUpSubRungNumber(int, int), subtracting amt; it returns the same run-end index.
     */
    public int bumpDownSubRungNumber(int index, int amt)
    {
        int i;
        for( i = index; i < sizeOfRungs(); i++ )
        {
            Rung rung = getRung(i);
            if( rung == null )
                break;
            if( rung.isSubRung() == false )
                break;
            rung.setSubRungNumber(rung.getSubRungNumber() - amt);
        }
        return i;
    }

    /**
     * Measured on the first defined rung only: last programmed position + 1. A last element at 9
     * gives 10; with no defined rung the result is 0.
     */
    public int getProgramRungLength()
    {
        Rung firstRung = getFirstDefinedRung();
        return (firstRung != null)
            ? firstRung.getLastProgrammedElementPosition() + 1
            : 0;
    }


    public Rung getFirstRung()
    {
        return getRung(0);
    }

    /**
     * Returns null for an empty program.
     */
    public Rung getLastRung()
    {
        return getRung(sizeOfRungs() - 1);
    }

    public Rung getFirstDefinedRung()
    {
        for( int i = 0; i < sizeOfRungs(); i++ )
        {
            Rung rung = getRung(i);
            if( rung != null )
            {
                if( rung.isDefinedRung() )
                    return rung;
            }
        }
        return null;
    }

    /**
     * Judged only by rung and subrung numbers both being 0, not by position in this list.
     */
    public boolean isFirstRung(Rung rung)
    {
        if( rung.getRungNumber() == 0 && rung.getSubRungNumber() == 0 )
            return true;
        return false;
    }

    /**
     * Returns null when the rung index is out of range.
     */
    public LadderElement getElement(int rungIndex, int elementIndex)
    {
        LadderElement result = null;
        Rung rung = getRung(rungIndex);
        if( rung != null )
            result = rung.getElement(elementIndex);
        return result;
    }

    public Vector subElements(int rungIndex, int fromIndex, int toIndex)
    {
        Vector result = null;
        Rung rung = getRung(rungIndex);
        if( rung != null )
            result = rung.subElements(fromIndex, toIndex - fromIndex);
        return result;
    }

    /**
     * Afterwards getRungs returns null and sizeOfRungs returns -1, so lookups find nothing.
     */
    public void destroy()
    {
        setRungs(null);
        return;
    }

    /**
     * Always throws; copy(dest) is the way to duplicate rungs.
     */
    public AdcRllProgram clone()
    {
        throw new UnsupportedOperationException("Not supported");
    }

    /**
     * Appends clones of every rung after any rungs dest already has.
     */
    public AdcRllProgram copy(AdcRllProgram dest)
    {
        Iterator i = this.rungs.iterator();
        while( i.hasNext() )
            dest.addRung((Rung)((Rung)i.next()).clone());
        return dest;
    }

    public java.lang.String toString()
    {
        java.lang.StringBuffer buf = new java.lang.StringBuffer();
        buf.append("numRungs=");
        buf.append(sizeOfRungs());
        buf.append("\nrungs=");
        buf.append(subRungs(0, rungs.size()));
        return buf.toString();
    }

}
