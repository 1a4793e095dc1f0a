/*
 * Enum of tag data type categories, each holding an ordered list of integer type codes. A constant
 * is built from literal codes, from a base constant's codes plus extra codes (each _IN form
 * extends its _OUT form), or by joining the codes of several constants. A constant can only refer
 * to constants declared above it, so declaration order matters. getPrimaryTypeCode returns the
 * first code, and isInputType picks out the _IN constants.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public enum TagDataType {
   BOOLEAN_OUT(14, 12, 142),
   BOOLEAN_IN(BOOLEAN_OUT, 11, 141, 180),
   BOOLEAN_1D(15),
   BOOLEAN_2D(16),
   BOOLEAN_AR(BOOLEAN_1D, BOOLEAN_2D),
   NUMBER_OUT(43, 42, 23, 33, 173, 62, 63, 103, 93, 152),
   NUMBER_IN(NUMBER_OUT, 41, 61, 151),
   NUMBER_1D(45, 25, 35, 175, 65, 105, 95),
   NUMBER_2D(46, 26, 36, 176, 66, 106, 96),
   NUMBER_AR(NUMBER_1D, NUMBER_2D),
   INTEGER_OUT(43, 42, 23, 33, 173, 103, 93, 152),
   INTEGER_IN(INTEGER_OUT, 41, 151),
   INTEGER_1D(45, 25, 35, 175, 105, 95),
   INTEGER_2D(46, 26, 36, 176, 106, 96),
   INTEGER_AR(INTEGER_1D, INTEGER_2D),
   HEX_INTEGER_OUT(43, 42, 23, 33, 173, 152),
   HEX_INTEGER_IN(HEX_INTEGER_OUT, 41, 151),
   HEX_INTEGER_1D(45, 25, 35, 175),
   HEX_INTEGER_2D(46, 26, 36, 176),
   HEX_INTEGER_AR(HEX_INTEGER_1D, HEX_INTEGER_2D),
   SIGNED_INTEGER_OUT(43, 42, 23, 152),
   SIGNED_INTEGER_IN(SIGNED_INTEGER_OUT, 41, 151),
   SIGNED_INTEGER_1D(45, 25),
   SIGNED_INTEGER_2D(46, 26),
   SIGNED_INTEGER_AR(SIGNED_INTEGER_1D, SIGNED_INTEGER_2D),
   CHARACTER_OUT(173, 43, 42, 23, 33, 152),
   CHARACTER_IN(CHARACTER_OUT, 41, 151),
   CHARACTER_1D(175, 45, 25, 35),
   CHARACTER_2D(176, 46, 26, 36),
   CHARACTER_AR(CHARACTER_1D, CHARACTER_2D),
   FLOAT_OUT(63, 62),
   FLOAT_IN(FLOAT_OUT, 61),
   FLOAT_1D(65),
   FLOAT_2D(66),
   FLOAT_AR(FLOAT_1D, FLOAT_2D),
   STRING_OUT(113),
   STRING_IN(STRING_OUT, 160),
   STRING_1D(115),
   STRING_2D(116),
   STRING_AR(STRING_1D, STRING_2D),
   PRIMITIVE_OUT(NUMBER_OUT, BOOLEAN_OUT),
   PRIMITIVE_IN(NUMBER_IN, BOOLEAN_IN),
   PRIMITIVE_1D(NUMBER_1D, BOOLEAN_1D),
   PRIMITIVE_2D(NUMBER_2D, BOOLEAN_2D),
   PRIMITIVE_AR(NUMBER_AR, BOOLEAN_AR),
   ANY_OUT(NUMBER_OUT, BOOLEAN_OUT, STRING_OUT),
   ANY_IN(NUMBER_IN, BOOLEAN_IN, STRING_IN),
   ANY_1D(NUMBER_1D, BOOLEAN_1D, STRING_1D),
   ANY_2D(NUMBER_2D, BOOLEAN_2D, STRING_2D),
   ANY_AR(NUMBER_AR, BOOLEAN_AR, STRING_AR),
   NUMBER_8BIT_IN(173),
   NUMBER_8BIT_1D(175),
   NUMBER_8BIT_2D(176),
   NUMBER_16BIT_OUT(23, 33, 93, 152),
   NUMBER_16BIT_IN(NUMBER_16BIT_OUT, 151),
   NUMBER_16BIT_1D(25, 35, 95),
   NUMBER_16BIT_2D(26, 36, 96),
   NUMBER_32BIT_OUT(43, 42, 62, 63, 103),
   NUMBER_32BIT_IN(NUMBER_32BIT_OUT, 41, 61),
   NUMBER_32BIT_1D(45, 65, 105),
   NUMBER_32BIT_2D(46, 66, 106);

   private List<Integer> typeCodes;

   /**
    * Arrays.asList gives a fixed-size list backed by the varargs array, unlike the ArrayList that
    * the other two constructors build.
    */
   private TagDataType(Integer... codes) {
      this.typeCodes = Arrays.asList(codes);
   }

   /**
    * The base codes are copied first and the extras appended, so the base's first code stays
    * first. BOOLEAN_IN, for example, gets 14, 12, 142, 11, 141, 180. Duplicates are kept.
    */
   private TagDataType(TagDataType base, Integer... codes) {
      this.typeCodes = new ArrayList();
      Iterator iterator = base.getTypeCodes().iterator();

      while(iterator.hasNext()) {
         Integer code = (Integer)iterator.next();
         this.typeCodes.add(code);
      }

      Integer[] extraCodes = codes;
      int length = codes.length;

      for(int i = 0; i < length; ++i) {
         Integer code = extraCodes[i];
         this.typeCodes.add(code);
      }

   }

   /**
    * Joins the codes in argument order with no deduplication. BOOLEAN_AR becomes 15, 16, and
    * PRIMITIVE_OUT holds NUMBER_OUT's ten codes followed by 14, 12, 142.
    */
   private TagDataType(TagDataType... types) {
      this.typeCodes = new ArrayList();
      TagDataType[] parts = types;
      int length = types.length;

      for(int i = 0; i < length; ++i) {
         TagDataType part = parts[i];
         Iterator iterator = part.getTypeCodes().iterator();

         while(iterator.hasNext()) {
            Integer code = (Integer)iterator.next();
            this.typeCodes.add(code);
         }
      }

   }

   /**
    * Returns the constant's own list rather than a copy, so any change a caller makes is seen by
    * every later user of that constant.
    */
   public final List<Integer> getTypeCodes() {
      return this.typeCodes;
   }

   /**
    * Every constant has at least one code, so get(0) always succeeds. For example, NUMBER_IN
    * yields 43, taken from NUMBER_OUT, and CHARACTER_OUT yields 173.
    */
   public final Integer getPrimaryTypeCode() {
      return this.typeCodes.get(0);
   }

   /**
    * True for exactly the 13 constants whose names end in _IN; a new input constant must be added
    * to this list by hand.
    */
   public final boolean isInputType() {
      return this == BOOLEAN_IN || this == NUMBER_IN || this == STRING_IN || this == PRIMITIVE_IN || this == ANY_IN || this == NUMBER_8BIT_IN || this == NUMBER_16BIT_IN || this == NUMBER_32BIT_IN || this == FLOAT_IN || this == INTEGER_IN || this == SIGNED_INTEGER_IN || this == HEX_INTEGER_IN || this == CHARACTER_IN;
   }
}
