package unnamed;

import java.util.Comparator;

/**
 * Compares pairs of integers held in two-element arrays.
 */
final class IntPairComparator implements Comparator{

    IntPairComparator(AddInstructionEdit owner){
    }

    /**
     * compare two pairs of integers, first by the first element, then by the second
     *
     * @param o1 Object - pair of integers in an array
     * @param o2 Object - pair of integers in an array
     * @return int - result of comparing the two pairs
     */
    @Override
    public final int compare(Object o1, Object o2){

        // Both arguments must be int arrays with at least two elements. Pairs sort as {1,5} <
        // {1,7} < {2,0}.
        int[] ix = (int[])o1;
        int[] iy = (int[])o2;

    	// compare based on the first element
        int result = ix[0] - iy[0];

    	// if the first elements are equal, compare based on the second
    	if (result == 0)
    		result = ix[1] - iy[1];

    	return result;
    }
}
