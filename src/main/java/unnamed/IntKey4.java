package unnamed;

/**
	A class that supports storing compound integer keys.
*/
public final class IntKey4 implements Comparable
{
	public int first,second,third,fourth = 0;

	/** Constructor method for a IntKey4 instance.
	  */
	public IntKey4(int first, int second, int third, int fourth) {this.first = first; this.second = second; this.third = third; this.fourth = fourth;}
	/**
	 * The fourth part stays 0, so IntKey4(1,2,3) equals IntKey4(1,2,3,0).
	 */
	public IntKey4(int first, int second, int third) {this.first = first; this.second = second; this.third = third;}
	/** Note that the additions bind before the shifts.
	  */
	public final int hashCode() {return first << 20 + second << 12 + third << 4 + fourth;}
	/** Equal when all four parts are equal.
	  */
	public final boolean equals(Object other)
	{
		if (other instanceof IntKey4)
		{
			IntKey4 that = (IntKey4)other;
			if ((this.first == that.first) && (this.second == that.second) && (this.third == that.third) && (this.fourth == that.fourth))
				return true;
		}
		return false;
	}
	/** Compares the parts in order.
	*/
	public final int compareTo(Object that)
	{
		// Throws ClassCastException for anything that is not an IntKey4.
		IntKey4 key = (IntKey4)that;

		// Ordered by the first part, then the second, third and fourth. The sign of the difference
		// gives the order.
		if (first != key.first) return (first - key.first);
		else if (second != key.second) return (second - key.second);
		else if (third != key.third) return (third - key.third);
		else return (fourth - key.fourth);
	}
	//end of CLASS IntKey4
}
