package unnamed;

import com.renlalio.common.model.rll.AdcRllProgram;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

// A program differ that uses Myers' algorithm to find the shortest
// edit script between the rungs of two programs.
//
public final class ProgramDiffer {

    // The old sequence of rungs.
    //
    private Vector oldRungs;

    // The new sequence of rungs.
    //
    private Vector newRungs;

    // The old rungs grouped per rung number.
    //
    private Map oldGroups;

    // The new rungs grouped per rung number.
    //
    private Map newGroups;

    // Obtains the shortest edit script of the given sequences using Myers' algorithm.
    //
    // The parameters rungsOfOld and rungsOfNew specify, respectively, the source
    // and target sequences. The parameter comparator specifies the method to be used for
    // comparing elements of both sequences.
    //
    // The method returns a vector whose elements are int triads {x, direction, y}
    // along the edit path, or null if no path was found.
    //
    private static Vector shortestEditScript (List rungsOfOld, List rungsOfNew, Comparator comparator) {
        int oldCount = rungsOfOld.size ();
        int newCount = rungsOfNew.size ();
        // oldCount + newCount + 1 slots hold every diagonal k = x - y from -newCount to oldCount
        // at index k + newCount. Example: 3 old and 2 new keys give 6 slots, k = -2 at 0 through k
        // = 3 at 5. The same bound caps the distance loop.
        int max = oldCount + newCount + 1;
        int v[][] = new int[2][max];
        Vector paths = new Vector ();

        paths.add (v);
        // The zeroed row lets the d = 0 step start at x = 0, whichever branch it takes.
        Arrays.fill (v[0], 0);

        for (int d = 0; d < max; d++) {
            for (int k = -d; k <= d; k += 2) {
                // The diagonal k is stored at index k + newCount.
                int targetIndex = k + newCount;
                if (targetIndex >= 0 && targetIndex <= max - 1) {
                    int x, y;
                    // Index 0 has no left neighbour and the last index no right one, so those ends
                    // are forced down and right. Otherwise go down at k = -d, right at k = d, and
                    // elsewhere from whichever neighbour reached the larger x.
                    boolean isDown = targetIndex < max - 1
                            && (targetIndex == 0 || k == -d || (k != d && v[0][targetIndex - 1] < v[0][targetIndex + 1]));
                    if (isDown) {
                        // Move down from diagonal k + 1.
                        x = v[0][targetIndex + 1];
                    } else {
                        // Move right from diagonal k - 1.
                        x = v[0][targetIndex - 1] + 1;
                    }
                    y = x - k;
                    while (x >= 0 && x < oldCount && y >= 0 && y < newCount && comparator.compare (rungsOfOld.get (x), rungsOfNew.get (y)) == 0) {
                        x++;
                        y++;
                    }
                    v[0][targetIndex] = x;
                    // Row 1 records how each diagonal was reached, 0 down or 1 right, so
                    // buildEditPath can walk back.
                    v[1][targetIndex] = isDown ? 0 : 1;
                    if (x >= oldCount && y >= newCount) {
                        // paths.size() - 2 is the snapshot of the previous distance, and the
                        // neighbouring diagonal is where this move started. At d = 0 the sequences
                        // match fully, the index is -1 and the result is null.
                        return buildEditPath (paths, paths.size () - 2, targetIndex + (isDown ? 1 : -1), isDown, newCount);
                    }
                }
            }
            // Keep the furthest reaching points of this distance for the next one.
            //
            int[][] w = v;
            // Each distance gets a fresh array carrying the x values forward, so earlier snapshots
            // in paths keep their values for the walk back.
            v = new int[3][max];
            System.arraycopy (w[0], 0, v[0], 0, w[0].length);
            paths.add (v);
        }
        return null;
    }

    // Builds the edit path from the k-absolute values.
    //
    private static Vector buildEditPath (List paths, int lastDistance, int targetK, boolean isDown, int offset) {
        Vector coords = null;
        if (lastDistance >= 0) {
            int[][] v = (int[][]) paths.get (lastDistance);
            if (lastDistance > 0) {
                boolean wasDown = v[1][targetK] == 0;
                // Recursion depth equals the edit distance; the earliest point is added first, so
                // coords run from the start of the path.
                coords = buildEditPath (paths, lastDistance - 1, targetK + (wasDown ? 1 : -1), wasDown, offset);
            }
            if (coords == null) {
                coords = new Vector ();
            }
            int x = v[0][targetK];
            // offset is newCount, so this gives y = x - k.
            int y = offset + x - targetK;
            // Each triad is the furthest point on a diagonal and the move taken from it: 1 (right)
            // consumes old[x], 0 (down) consumes new[y].
            coords.add (new int[] {x, isDown ? 0 : 1, y});
        }
        return coords;
    }

    // Builds the list of edit entries.
    //
    private static Vector buildEdits (List coords, int oldSize) {
        Vector edits = new Vector ();
        Vector oldLhs = new Vector ();
        Vector newLhs = new Vector ();
        int lastX = 0;
        int lastY = 0;
        if (coords != null) {
            for (Iterator i = coords.iterator (); i.hasNext ();) {
                int[] entry = (int[]) i.next ();
                // A jump in x is a run of matched keys, which closes the pending group of changes.
                if (lastX != entry[0]) {
                    edits.addAll (flushUnmatched (oldLhs, newLhs, lastX, entry[0], lastY));
                    lastY += entry[0] - lastX;
                }
                if (entry[1] == 1) {
                    oldLhs.add (Integer.valueOf (entry[0]));
                    lastX = entry[0] + 1;
                } else {
                    newLhs.add (Integer.valueOf (entry[2]));
                    lastX = entry[0];
                    lastY = entry[2] + 1;
                }
            }
        }
        // The final flush marks everything after the last change as matched; with null coords
        // every old key is matched.
        edits.addAll (flushUnmatched (oldLhs, newLhs, lastX, oldSize, lastY));
        return edits;
    }

    // Pairs the pending old and new indexes, then adds the matched
    // entries from lastUnmatchedX up to x, and clears the pending lists.
    //
    private static Vector flushUnmatched (List oldLhs, List newLhs, int lastUnmatchedX, int x, int y) {
        Vector edits = new Vector ();
        // All edits of one flush share a type: 2 when both old and new indexes are pending, 1 for
        // old only, 0 for new only. Matched entries get 3.
        int keyType = oldLhs.size () > 0 && newLhs.size () > 0 ? 2 : (oldLhs.size () > 0 ? 1 : 0);
        Iterator k = newLhs.iterator ();
        for (Iterator j = oldLhs.iterator (); j.hasNext ();) {
            Integer oldIndex = (Integer) j.next ();
            // Old and new indexes pair up in order, and surplus ones get -1 on the other side.
            // Example: old [4, 5] and new [3] give {2, 4, 3} and {2, 5, -1}.
            int[] edit = {keyType, oldIndex.intValue (), -1};
            if (k.hasNext ()) {
                Integer newIndex = (Integer) k.next ();
                edit[2] = newIndex.intValue ();
            }
            edits.add (edit);
        }
        while (k.hasNext ()) {
            Integer newIndex = (Integer) k.next ();
            edits.add (new int[] {keyType, -1, newIndex.intValue ()});
        }
        while (lastUnmatchedX < x) {
            edits.add (new int[] {3, lastUnmatchedX, y});
            lastUnmatchedX++;
            y++;
        }
        oldLhs.clear ();
        newLhs.clear ();
        return edits;
    }

    public final ListTriple diff (AdcRllProgram oldProgram, AdcRllProgram newProgram) {
        if (oldProgram == null || newProgram == null) {
            return null;
        }
        // The rungs and groups are kept in fields because compareRungs reads them through the
        // comparator, so one instance serves one diff at a time.
        oldRungs = oldProgram.getRungs ();
        newRungs = newProgram.getRungs ();
        oldGroups = groupByRung (oldRungs);
        newGroups = groupByRung (newRungs);

        Vector oldLhs = new Vector (oldGroups.keySet ());
        Vector newLhs = new Vector (newGroups.keySet ());
        DelegatingIntComparator comparator = new DelegatingIntComparator (this);
        Vector coords = shortestEditScript (oldLhs, newLhs, comparator);
        Vector edits = buildEdits (coords, oldGroups.size ());
        // Edit indexes are positions in oldLhs and newLhs, which hold the logic numbers in
        // ascending order.
        return new ListTriple (this, edits, oldLhs, newLhs);
    }

    // Groups the rungs per logic number and returns the result
    // as a map whose keys are the logic numbers and whose values
    // are vectors of integers, which are indexes of the rungs that
    // participate in the ladder.
    //
    private static TreeMap groupByRung (List rungs) {
        TreeMap map = new TreeMap ();
        int logicNumber = 1;
        Vector list = new Vector ();
        for (int i = 0, count = rungs.size (); i < count; i++) {
            Rung rung = (Rung) rungs.get (i);
            // Consecutive rungs with the same number form one group, keyed by that number plus
            // one. Example: rung numbers 0, 0, 1 give {1=[0, 1], 2=[2]}. An empty list gives
            // {1=[]}, and a first rung other than 0 leaves key 1 with an empty list. A number that
            // recurs after a gap replaces its earlier group.
            int newLogicNumber = rung.getRungNumber () + 1;
            if (newLogicNumber != logicNumber) {
                map.put (logicNumber, list);
                logicNumber = newLogicNumber;
                list = new Vector ();
            }
            list.add (Integer.valueOf (i));
        }
        map.put (logicNumber, list);
        return map;
    }

    // Compares the old and new rung groups with the given keys; returns 0
    // when they are equal.
    //
    int compareRungs (Integer r1, Integer r2) {
        Vector lhs = (Vector) oldGroups.get (r1);
        Vector rhs = (Vector) newGroups.get (r2);
        if (lhs.size () != rhs.size ()) {
            // A differing group size decides the result; shortestEditScript only tests for 0, so
            // the sign carries no further meaning there.
            return lhs.size () - rhs.size ();
        }
        for (Iterator i = lhs.iterator (), j = rhs.iterator (); i.hasNext ();) {
            Integer lhsKey = (Integer) i.next ();
            Integer rhsKey = (Integer) j.next ();
            Rung lhsRung = (Rung) oldRungs.get (lhsKey.intValue ());
            Rung rhsRung = (Rung) newRungs.get (rhsKey.intValue ());
            int count = lhsRung.getLastProgrammedElementPosition () + 1;
            int rhsCount = rhsRung.getLastProgrammedElementPosition () + 1;
            int diff;
            for (int index = 0; ; index++) {
                if (index >= count || index >= rhsCount) {
                    // Rungs of unequal length differ at the shorter length.
                    diff = count == rhsCount ? 0 : Math.min (count, rhsCount) / 2 + 1;
                    break;
                }
                LadderElement lhsElement = lhsRung.getElement (index);
                LadderElement rhsElement = rhsRung.getElement (index);
                // Two null elements count as equal.
                if ((lhsElement == null && rhsElement != null) || (lhsElement != null && !lhsElement.equals (rhsElement))) {
                    // Any mismatch gives a positive index / 2 + 1, so a difference at element 0
                    // still returns 1 rather than 0.
                    diff = index / 2 + 1;
                    break;
                }
            }
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
