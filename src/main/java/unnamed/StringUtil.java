package unnamed;

import java.util.StringTokenizer;

/**
 * Utility class for String handling methods.
 */
public final class StringUtil {

   /**
    * This function returns a leading-padded String representation of an integer.
    *
    * @return Passed Integer, as zero-filled String of specified length.
    *
    * @param intVal
    *           - A whole number, represented as an int.
    * @param totalStrLen
    *           - The total length of the resulting String.
    *
    */
   public static String padLeft(int intVal, int totalStrLen) {

      // padLeft(42, 5) gives "00042". padLeft(12345, 3) keeps the last digits, "345". A length of
      // 0 returns the plain number.
      String resultStr = Integer.toString(intVal);

      if (totalStrLen == 0)
         return resultStr;

      int strLen = resultStr.length();

      // String longer than total?  Extract tail of str
      if (strLen >= totalStrLen) {
         resultStr = resultStr.substring(strLen - totalStrLen, strLen);
      }

      else { // less than total so need to pad the front of the number
         StringBuffer sb = new StringBuffer();

         for (int i = 0; i < (totalStrLen - strLen); i++) {
            sb.append("0");
         }

         sb.append(resultStr);
         resultStr = sb.toString();
      } //else

      return resultStr;

   } //padLeft()

   /**
    * Takes a string representation of a number and converts it to a given data type (shift) and cuts off (mask) all bits
    * that are not part of the given data type size.
    *
    * @param val String
    * @param mask long
    * @param shift int
    * @return long
    */
   public static long shiftMask(final String val, final long mask, final int shift) {
      // shiftMask("3", 0xFF00, 8) gives 0x300 & 0xFF00 = 0x0300. Non-numeric text throws
      // NumberFormatException.
      return (Long.parseLong(val.trim()) << shift) & mask;
   }

   /**
    * Parses a string representing a IPv4 address and checks for correctness.
    * Always separates octets with a dot. Each octet is allowed to have to following values: 0-255.
    *
    * @param text String
    * @return String the normalized address, or null if the input is empty or invalid
    */
   public static String parseIpv4(String text) {
      String result = "";
      // if empty, skip parsing
      if ((text != null) && (text.length() > 0)) {
         // empty octets are not allowed
         if (text.startsWith(".") || text.endsWith(".") || text.indexOf("..") >= 0) {
            return null;
         }
         final StringTokenizer tok = new StringTokenizer(text, ".");
         int octetCount = 0, octetValue;
         while (tok.hasMoreTokens()) {
            // we start scanning the input
            try {
               // get octet value
               octetValue = Integer.parseInt(tok.nextToken());
               // if invalid throw exception and return null
               if ((octetValue < 0) || (octetValue > 255)) {
                  throw new Exception();
               }

               // if octet is not first one, add a dot
               if (octetCount > 0) {
                  result += ".";
               }

               // finally add current octet to result string
               result += octetValue;

               // and keep track of octets
               ++octetCount;
            }
            catch (Exception ex) {
               // return null if there was any error parsing the input string
               return null;
            }
         }

         // check if we really have four octets
         if (octetCount != 4) {
            // Both "1.2.3" and "1.2.3.4.5" end here with null.
            return null;
         }
         return result;
      }
      return null;
   }
}
