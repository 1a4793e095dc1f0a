/*
 * Builds fixed, sorted lists of tag data type codes and picks one of them for a given data type.
 * Each list starts from category codes expanded through AdcTagDefine.GetDataTypesForCategory, may
 * have single data types removed by value, and may be merged with another list. Every list is a
 * static field created while the class loads, in declaration order. getTypeSet and
 * getExtendedTypeSet route a data type to one of those lists, while getElementType and
 * getTagTypeName resolve array tags to their element type.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcTagDefine;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * A raw Vector whose elements are Integer data type codes, sorted at the end of every constructor;
 * all constructors are private, so the static fields below are the only instances.
 */
public final class DataTypeSet extends Vector {


    /**
     * Maps an Integer array data type to the Integer data type of its elements. It is filled by
     * the static block further down, which runs during class initialization after every field
     * initializer above it.
     */
    private static HashMap arrayElementTypes = new HashMap();

    /**
     * Method getElementType. Returns the element data type for an array tag,
     * otherwise the tag's own data type.
     *
     * @param    tag                 a  AdcAbstractTag
     *
     */
    public static int getElementType(AdcAbstractTag tag) {
        int dataType = tag.getDataType();
        Integer mapType;
        // Only array tags are translated, and only when their type is in the table: an AdcArrayTag
        // of type 45 yields 43, while an array tag of an unlisted type and any non-array tag yield
        // their own data type.
        if (tag instanceof AdcArrayTag) {
            mapType = (Integer) arrayElementTypes.get(new Integer(dataType));
            if (mapType != null) {
                dataType = mapType.intValue();
            }
        }
        return dataType;
    }

    public static String getTagTypeName(AdcAbstractTag tag) {
        if (tag instanceof AdcArrayTag) {
            // For an array tag the label comes from the tag held by its array reference, so the
            // element's type is named rather than the array's.
            tag = (AdcAbstractTag) ( (AdcArrayTag) tag).getArrayTagRef().getData();
        }
        return TagUtils.getShortTypeLabel(tag.getDataType());
    }

    /**
     * Array types are tested first, so an array of bit or string elements goes to the array lists;
     * a non-array bit type gets inputBitTypes, a string type gets wordInputTypes, and every other
     * type gets outputBitTypes.
     */
    public static DataTypeSet getTypeSet(int dataType) {
        if (TagUtils.isArrayType(dataType)) {
            return getArrayTypeSet(dataType);
        }
        if (TagUtils.isBitType(dataType)) {
            return inputBitTypes;
        }
        if (TagUtils.isStringType(dataType)) {
            return wordInputTypes;
        }
        return outputBitTypes;
    }

    /**
     * Same routing as getTypeSet, but non-array types get lists that are their base list with a
     * few data types removed.
     */
    public static DataTypeSet getExtendedTypeSet(int dataType) {
        if (TagUtils.isArrayType(dataType)) {
            return getArrayTypeSet(dataType);
        }
        if (TagUtils.isBitType(dataType)) {
            return inputBitTypesExtended;
        }
        if (TagUtils.isStringType(dataType)) {
            return wordInputTypesExtended;
        }
        return outputBitTypesExtended;
    }

    /**
     * Chooses by dimension first and then by bit or string element; a type that isArrayType
     * accepts but that is neither 1D nor 2D returns null, so both public lookups can return null.
     */
    private static DataTypeSet getArrayTypeSet(int dataType) {
        DataTypeSet set = null;
        if (TagUtils.is1DType(dataType)) {
            set = TagUtils.isBitType(dataType) ? realInputTypes
                    : TagUtils.isStringType(dataType) ? timerInputTypes : realTypes;
        }
        else if (TagUtils.is2DType(dataType)) {
            set = TagUtils.isBitType(dataType) ? counterInputTypes
                    : TagUtils.isStringType(dataType) ? timerTypes : counterTypes;
        }
        return set;
    }

    /**
     * Static lists are initialized in textual order, so each derived list must stay below the
     * lists it copies or merges; moved above them, it would read a null source and fail during
     * class loading.
     */
    public static final DataTypeSet inputBitTypes = new
            DataTypeSet(new int[]{
            1001,
            1010
    });

    /**
     * Same data types as inputBitTypes minus 11, 141 and 180; it shares that list's category array
     * and records the three codes as its exclusions.
     */
    public static final DataTypeSet inputBitTypesExtended = new
            DataTypeSet(inputBitTypes,
            new int[]{
                    11,
                    141,
                    180
            });

    public static final DataTypeSet outputBitTypes = new
            DataTypeSet(new int[]{
            1002,
            1011
    });

    public static final DataTypeSet outputBitTypesExtended = new
            DataTypeSet(outputBitTypes,
            new int[]{
                    41,
                    61,
                    151
            });

    private static DataTypeSet wordTypesExcluded =
            new DataTypeSet(new int[]{
            1002
    },
            new int[]{
                    23,
                    33,
                    173,
                    93,
                    25,
                    35,
                    175,
                    95,
                    26,
                    36,
                    176,
                    96
            });

    static {
        // built but not kept
        new DataTypeSet(wordTypesExcluded, new int[]{41, 61});
    }

    /**
     * Starts from the data types of outputBitTypes and removes 61, 62, 63, 65 and 66; a code not
     * present in the source is skipped without error.
     */
    public static final DataTypeSet outputWordTypes = new
            DataTypeSet(outputBitTypes,
            new int[]{
                    61,
                    62,
                    63,
                    65,
                    66
            });

    private static DataTypeSet outputDoubleWordTypes = new
            DataTypeSet(outputBitTypesExtended,
            new int[]{
                    62,
                    63,
                    65,
                    66
            });

    /**
     * Exclusions accumulate across copies: this list records the five codes removed by
     * outputWordTypes plus its own six, giving the sorted array 31, 32, 33, 61, 62, 63, 65, 66,
     * 93, 103, 173.
     */
    public static final DataTypeSet inputWordSubset = new DataTypeSet(outputWordTypes,
            new int[]{103,
            93,
            33,
            31,
            32,
            173

    });

    public static final DataTypeSet outputWordSubset = new DataTypeSet(outputDoubleWordTypes,
            new int[]{103,
            93,
            33,
            32,
            173

    });

    public static final DataTypeSet inputWordSubsetB = new DataTypeSet(outputWordTypes,
            new int[]{103,
            93
    });

    public static final DataTypeSet outputWordSubsetB = new DataTypeSet(outputDoubleWordTypes,
            new int[]{103,
            93
    });

    public static final DataTypeSet wordInputTypes = new
            DataTypeSet(new int[]{
            1003,
            1012
    });

    public static final DataTypeSet wordInputTypesExtended = new
            DataTypeSet(wordInputTypes,
            new int[]{
                    160
            });


    private static DataTypeSet realInputTypes = new
            DataTypeSet(new int[]{
            1004
    });

    public static final DataTypeSet realTypes = new
            DataTypeSet(new int[]{
            1005
    });

    public static final DataTypeSet realTypesExtended = new
            DataTypeSet(realTypes,
            new int[]{
                    65,
                    105,
                    95
            });


    private static DataTypeSet timerInputTypes = new
            DataTypeSet(new int[]{
            1006
    });

    private static DataTypeSet counterInputTypes = new
            DataTypeSet(new int[]{
            1007
    });

    private static DataTypeSet counterTypes = new
            DataTypeSet(new int[]{
            1008
    });

    static {
        // built but not kept
        new DataTypeSet(counterTypes, new int[]{66, 106, 96});
    }

    private static DataTypeSet timerTypes = new
            DataTypeSet(new int[]{
            1009
    });

    static {
        // built but not kept
        new DataTypeSet(new int[]{1004, 1007});
    }

    public static final DataTypeSet realSubset = new
            DataTypeSet(new int[]{
            1005,
            1008
    });

    /**
     * A merged list holds both sources' data types and the union of their category and exclusion
     * arrays.
     */
    private static DataTypeSet timerGroup = new
            DataTypeSet(timerInputTypes,
            timerTypes);

    public static final DataTypeSet inputGroup = new
            DataTypeSet(inputBitTypes,
            outputBitTypes);

    public static final DataTypeSet outputGroup = new
            DataTypeSet(inputBitTypesExtended,
            outputBitTypesExtended);

    public static final DataTypeSet realGroup = new
            DataTypeSet(realInputTypes,
            realTypes);

    private static DataTypeSet counterGroup = new
            DataTypeSet(counterInputTypes,
            counterTypes);

    private static DataTypeSet countingGroup = new
            DataTypeSet(realGroup,
            counterGroup);

    public static final DataTypeSet inputAllGroup = new
            DataTypeSet(inputGroup,
            wordInputTypes);

    public static final DataTypeSet outputAllGroup = new
            DataTypeSet(outputGroup,
            wordInputTypesExtended);

    /**
     * Built from the real and counter lists through countingGroup plus the two timer lists, so its
     * sorted categories are 1004, 1005, 1006, 1007, 1008 and 1009, and it has no exclusions.
     */
    public static final DataTypeSet allGroup = new
            DataTypeSet(countingGroup,
            timerGroup);



    /**
     * Category codes the list was built from, sorted; toString prints them and expects at least
     * one, which holds because every list here starts from a non-empty category array.
     */
    private int[] categories = new int[0];
    /**
     * Data type codes removed from this list or from lists it was copied from, sorted; empty for a
     * list that never removed anything.
     */
    private int[] excludedCategories = new int[0];

    /**
     * Array data types mapped to the data type of their elements.
     */
    static {

        // Each element type is reached from two array types, such as 15 and 16 both mapping to 14.
        arrayElementTypes.put(new Integer(15), new Integer(14));
        arrayElementTypes.put(new Integer(16), new Integer(14));
        arrayElementTypes.put(new Integer(45), new Integer(43));
        arrayElementTypes.put(new Integer(46), new Integer(43));
        arrayElementTypes.put(new Integer(65), new Integer(63));
        arrayElementTypes.put(new Integer(66), new Integer(63));
        arrayElementTypes.put(new Integer(25), new Integer(23));
        arrayElementTypes.put(new Integer(26), new Integer(23));
        arrayElementTypes.put(new Integer(35), new Integer(33));
        arrayElementTypes.put(new Integer(36), new Integer(33));
        arrayElementTypes.put(new Integer(175), new Integer(173));
        arrayElementTypes.put(new Integer(176), new Integer(173));
        arrayElementTypes.put(new Integer(95), new Integer(93));
        arrayElementTypes.put(new Integer(96), new Integer(93));
        arrayElementTypes.put(new Integer(105), new Integer(103));
        arrayElementTypes.put(new Integer(106), new Integer(103));
        arrayElementTypes.put(new Integer(115), new Integer(113));
        arrayElementTypes.put(new Integer(116), new Integer(113));
    };


    /**
     * Arrays.sort reorders the caller's array in place because categories holds that same array.
     * Data types shared by two categories are added twice, and the final sort needs all elements
     * to be mutually comparable Integers.
     */
    private DataTypeSet(int[] types) {
        categories = types;
        Arrays.sort(categories);
        for (int ii = 0; ii < types.length; ii++) {
            addAll(AdcTagDefine.GetDataTypesForCategory(types[ii]));
        }
        Collections.sort(this);
    }

    /**
     * Removal goes through new Integer so that Vector.remove(Object) removes by value instead of
     * remove(int) removing by index. It drops only the first matching element, so a type added
     * twice by two categories keeps one copy.
     */
    private DataTypeSet(int[] types, int[] exceptions) {
        categories = types;
        Arrays.sort(categories);
        for (int ii = 0; ii < types.length; ii++) {
            addAll(AdcTagDefine.GetDataTypesForCategory(types[ii]));
        }
        excludedCategories = exceptions;
        Arrays.sort(excludedCategories);
        for (int ii = 0; ii < exceptions.length; ii++) {
            remove(new Integer(exceptions[ii]));
        }
        Collections.sort(this);
    }


    /**
     * super(copysource) copies the source's data types, while categories refers to the source's
     * own array instead of a copy; the exclusions are the source's codes followed by the new ones,
     * then sorted.
     */
    private DataTypeSet(DataTypeSet copysource, int[] exceptions) {
        super(copysource);
        categories = copysource.categories;
        excludedCategories = new int[copysource.excludedCategories.length + exceptions.length];
        int idx = 0;
        idx = copyInto(excludedCategories, copysource.excludedCategories, idx);
        idx = copyInto(excludedCategories, exceptions, idx);
        Arrays.sort(excludedCategories);
        for (int ii = 0; ii < exceptions.length; ii++) {
            remove(new Integer(exceptions[ii]));
        }
        Collections.sort(this);
    }

    /**
     * Combines the types, categories and exclusions of both sets.
     */
    private DataTypeSet(DataTypeSet firstpart, DataTypeSet secondpart) {
        super(firstpart);
        this.addAll(secondpart);

        // Both parts' data types are kept with duplicates, and their category arrays are
        // concatenated and sorted, so a category present in both parts is listed, and printed by
        // toString, twice.
        categories = new int[firstpart.categories.length + secondpart.categories.length];
        int idx = 0;
        idx = copyInto(categories, firstpart.categories, idx);
        idx = copyInto(categories, secondpart.categories, idx);
        Arrays.sort(categories);

        excludedCategories =
                new int[firstpart.excludedCategories.length + secondpart.excludedCategories.length];
        idx = 0;
        idx = copyInto(excludedCategories, firstpart.excludedCategories, idx);
        idx = copyInto(excludedCategories, secondpart.excludedCategories, idx);

        Arrays.sort(excludedCategories);
        Collections.sort(this);
    }

    /**
     * Copies as many values as fit from start onward and returns the next free index, so calls can
     * chain. For example, with a dest of length 5, a source of length 3 and start 2, indexes 2 to
     * 4 are filled and 5 is returned. A null array leaves dest unchanged and returns start.
     */
    private static int copyInto(int[] dest, int[] source, int start) {
        if (dest == null || source == null) {
            return start;
        }
        int ii;
        int jj;
        for (ii = start, jj = 0; (ii < dest.length && jj < source.length); ii++, jj++) {
            dest[ii] = source[jj];
        }
        return ii;
    }


    /** Picks a representative data type for the kinds in this set and tells whether it is a bit type. */

    public final boolean resolveDefaultType() {

        // Each data type sets one bit for its family and shape: 1, 2 and 4 for scalar bit, other
        // and string types; 16, 32 and 64 for their 1D forms; and 256, 512 and 1024 for their 2D
        // forms.
        DataTypeSet dds = this;

        int typeMask = 0;

        for (Iterator paramIt = dds.iterator(); paramIt.hasNext(); ) {
            int t = ((Integer) paramIt.next()).intValue();
            if (TagUtils.isBitType(t)) {
                typeMask |= (TagUtils.is1DType(t) ? 16 :
                        (TagUtils.is2DType(t) ? 256 : 1));
            }
            else if (TagUtils.isStringType(t)) {
                typeMask |= (TagUtils.is1DType(t) ? 64 :
                        (TagUtils.is2DType(t) ? 1024 : 4));
            }
            else {
                typeMask |= (TagUtils.is1DType(t) ? 32 :
                        (TagUtils.is2DType(t) ? 512 : 2));
            }

        }

        // Scalars win over 1D, and 1D wins over 2D; within each shape, string beats other, which
        // beats bit. Bit 256 is never tested, so a list of only 2D bit types, or an empty list
        // with mask 0, falls through to 16.
        int acceptableType =
                (typeMask & 4) != 0 ? 113 :
                (typeMask & 2) != 0 ? 43 :
                (typeMask & 1) != 0 ? 14 :
                (typeMask & 64) != 0 ? 115 :
                (typeMask & 32) != 0 ? 45 :
                (typeMask & 16) != 0 ? 15 :
                (typeMask & 1024) != 0 ? 116 :
                (typeMask & 512) != 0 ? 46 : 16;

        return TagUtils.isBitType(acceptableType);
    }

    @Override
    public final String toString() {
        // Output looks like 'A'/'B' with display names. When there are exclusions, a new line
        // follows with the localized EXCLUDE text and short labels joined by slashes.
        String str = "'" + TagUtils.getTypeDisplayName(categories[0]) + "'";
        for (int i = 1; i < categories.length; i++) {
            str += "/'" + TagUtils.getTypeDisplayName(categories[i]) + "'";
        }
        if (excludedCategories.length > 0) {
            str += "\n" + ResourceUtil.getText("core/conf/AdcCompilerMessages", "EXCLUDE") + " " + TagUtils.getShortTypeLabel(excludedCategories[0]);
        }
        for (int i = 1; i < excludedCategories.length; i++) {
            str += "/" + TagUtils.getShortTypeLabel(excludedCategories[i]);
        }
        return str;
    }

}
