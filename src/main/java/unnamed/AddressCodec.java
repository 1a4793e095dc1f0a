/*
 * Converts between address text, a type prefix such as S16, SG or MST followed by '-' and a body,
 * and a 64-bit long whose top byte holds a type code. Both directions go through a type ID.
 * encodeAddress gets the ID from the prefix with lookupTypeCode, and formatAddress gets it from
 * the top byte with mapToTypeId; each then switches on it. The body codec depends on the type:
 * VersionCodec for DI, DO, MST and the four AI/AO types, parse64Address and format64Address for
 * SG, and AddressParser for the other 32 types. The remaining helpers read or replace bit fields
 * without touching the type byte.
 */
package unnamed;

import java.util.StringTokenizer;

/********************************************************************************************************
 * Utility class for packed address values.
 * This class maps between the long address, whose top byte holds the type code,
 * and the corresponding string address, i.e. C-..., SG-..., AR1S16-..., etc.
 ********************************************************************************************************/
public final class AddressCodec {

    /**
     * Private and empty, so no instance is ever made; every member is static.
     */
    private AddressCodec() {
    }

    /****************************************************************************************************
     * Maps the given String input to a long address format.
     * The text before the first '-' selects the type; the type code is placed in the top byte.
     * Returns 0 for null input or an unknown type.
     **************************************************************************************************/
    public static long encodeAddress(String addressText) {
        // Stays 0 for null or empty text, for text without a '-', and for an unknown prefix,
        // because no case below handles type ID 0. Every known type ORs in a nonzero type byte, so
        // a result of 0 only comes from those inputs.
        long address = 0;

        // Checked before lookupTypeCode because that method calls indexOf on the text and would
        // throw NullPointerException on null.
        if ((addressText != null) && (addressText.length() != 0)) {

            // The type ID is only a switch key; the value stored is the separate type code in each
            // OR. Trace for "S16-...": lookupTypeCode gives 23, the whole text goes to
            // AddressParser.parseAddress, and 0x21 is ORed into bits 56 to 63. Later, getTypeCode
            // reads 0x21, mapToTypeId turns it back into 23, and formatAddress writes "S16-"
            // again.
            switch (lookupTypeCode(addressText)) {
                case 23: { // S16
                    address = AddressParser.parseAddress(addressText);
                    // An OR, not an addition, so the type code is merged into bits 56 to 63 of the
                    // value the parser returned.
                    address = address | 0x2100000000000000L;
                    break;
                }

                case 43: { // S32
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x3100000000000000L;
                    break;
                }

                case 63: { // F32
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x3300000000000000L;
                    break;
                }

                case 93: { // BCD16
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x2200000000000000L;
                    break;
                }

                case 103: { // BCD32
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x3200000000000000L;
                    break;
                }

                case 14: { // C
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x0100000000000000L;
                    break;
                }

                case 41: { // AIS32
                    // The AI/AO, DI, DO and MST types are parsed by VersionCodec.parseVersion
                    // instead. formatAddress picks VersionCodec.formatVersion for exactly these
                    // seven type IDs.
                    address = VersionCodec.parseVersion(addressText);
                    // Type codes from 0x80 up, like 0xb1 here, set the sign bit, so the packed
                    // long is negative. getTypeCode masks after shifting, so it still reads back
                    // 0xb1 (177).
                    address = address | 0xb100000000000000L;
                    break;
                }

                case 42: { // AOS32
                    address = VersionCodec.parseVersion(addressText);
                    address = address | 0xb200000000000000L;
                    break;
                }

                case 61: { // AIF32
                    address = VersionCodec.parseVersion(addressText);
                    address = address | 0xb300000000000000L;
                    break;
                }

                case 62: { // AOF32
                    address = VersionCodec.parseVersion(addressText);
                    address = address | 0xb400000000000000L;
                    break;
                }

                case 173: { // US8
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x1100000000000000L;
                    break;
                }

                case 113: { // STR
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x5300000000000000L;
                    break;
                }

                case 160: { // SSTR
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x5400000000000000L;
                    break;
                }

                case 141: { // SBR
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x0e00000000000000L;
                    break;
                }

                case 151: { // SWR
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x2e00000000000000L;
                    break;
                }

                case 152: { // SWRW
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x2f00000000000000L;
                    break;
                }

                case 142: { // SBRW
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x0f00000000000000L;
                    break;
                }

                case 180: { // MST
                    address = VersionCodec.parseVersion(addressText);
                    address = address | 0x8f00000000000000L;
                    break;
                }

                case 1: { // SG
                    // SG is the only type that goes through parse64Address, which passes
                    // StringUtil.shiftMask the masks for bits 32 to 55 and 0 to 15. Example: "SG-"
                    // gives a single token, so parse64Address returns 0 and the result is just
                    // 0x0200000000000000.
                    address = parse64Address(addressText);
                    address = address | 0x0200000000000000L;
                    break;
                }

                case 11: { // DI
                    address = VersionCodec.parseVersion(addressText);
                    address = address | 0x8100000000000000L;
                    break;
                }

                case 12: { // DO
                    address = VersionCodec.parseVersion(addressText);
                    address = address | 0x8200000000000000L;
                    break;
                }

                case 25: { // AR1S16
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x6100000000000000L;
                    break;
                }

                case 45: { // AR1S32
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x7100000000000000L;
                    break;
                }

                case 65: { // AR1F32
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x7500000000000000L;
                    break;
                }

                case 15: { // AR1C
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x4100000000000000L;
                    break;
                }

                case 26: { // AR2S16
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x6200000000000000L;
                    break;
                }

                case 46: { // AR2S32
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x7200000000000000L;
                    break;
                }

                case 66: { // AR2F32
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x7600000000000000L;
                    break;
                }

                case 16: { // AR2C
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x4200000000000000L;
                    break;
                }

                case 33: { // US16
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x2300000000000000L;
                    break;
                }

                case 35: { // AR1US16
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x6500000000000000L;
                    break;
                }

                case 36: { // AR2US16
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x6600000000000000L;
                    break;
                }

                case 175: { // AR1US8
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x5100000000000000L;
                    break;
                }

                case 176: { // AR2US8
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x5200000000000000L;
                    break;
                }

                case 95: { // AR1BCD16
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x6700000000000000L;
                    break;
                }

                case 96: { // AR2BCD16
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x6800000000000000L;
                    break;
                }

                case 105: { // AR1BCD32
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x7300000000000000L;
                    break;
                }

                case 106: { // AR2BCD32
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x7400000000000000L;
                    break;
                }

                case 115: { // AR1STR
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x5500000000000000L;
                    break;
                }

                case 116: { // AR2STR
                    address = AddressParser.parseAddress(addressText);
                    address = address | 0x5600000000000000L;
                    break;
                }
            }
        }

        return address;
    }


    /**********************************************************************************
     * Maps the given address long to the address text format.
     * Returns an empty string when the type code is not known.
     *********************************************************************************
     */
    public static String formatAddress(long address) {
        // Left empty when mapToTypeId gives 0. That happens for the value 0 that encodeAddress
        // returns on unusable text, and for any top byte outside the 40 listed codes.
        String formattedString = "";

        // Each case writes the prefix that lookupTypeCode maps to the same type ID, across all 40
        // types. Only the body codec varies from case to case.
        switch (mapToTypeId(address)){
            case 23: {
                // AddressParser.formatAddress is given the whole packed value, type byte included.
                formattedString = "S16-" + AddressParser.formatAddress(address);
                break;
            }

            case 43: {
                formattedString = "S32-" + AddressParser.formatAddress(address);
                break;
            }

            case 63: {
                formattedString = "F32-" + AddressParser.formatAddress(address);
                break;
            }

            case 93: {
                formattedString = "BCD16-" + AddressParser.formatAddress(address);
                break;
            }

            case 103: {
                formattedString = "BCD32-" + AddressParser.formatAddress(address);
                break;
            }

            case 14: {
                formattedString = "C-" + AddressParser.formatAddress(address);
                break;
            }

            case 41: {
                formattedString = "AIS32-" + VersionCodec.formatVersion(address);
                break;
            }

            case 42: {
                formattedString = "AOS32-" + VersionCodec.formatVersion(address);
                break;
            }

            case 61: {
                formattedString = "AIF32-" + VersionCodec.formatVersion(address);
                break;
            }

            case 62: {
                formattedString = "AOF32-" + VersionCodec.formatVersion(address);
                break;
            }

            case 173: {
                formattedString = "US8-" + AddressParser.formatAddress(address);
                break;
            }

            case 113: {
                formattedString = "STR-" + AddressParser.formatAddress(address);
                break;
            }

            case 160: {
                formattedString = "SSTR-" + AddressParser.formatAddress(address);
                break;
            }

            case 141: {
                formattedString = "SBR-" + AddressParser.formatAddress(address);
                break;
            }

            case 151: {
                formattedString = "SWR-" + AddressParser.formatAddress(address);
                break;
            }

            case 152: {
                formattedString = "SWRW-" + AddressParser.formatAddress(address);
                break;
            }

            case 142: {
                formattedString = "SBRW-" + AddressParser.formatAddress(address);
                break;
            }

            case 180: {
                formattedString = "MST-" + VersionCodec.formatVersion(address);
                break;
            }

            case 1: {
                // SG bodies go through format64Address, which writes bits 32 to 55 and, only when
                // they are nonzero, bits 0 to 15.
                formattedString = "SG-" + format64Address(address);
                break;
            }

            case 11: {
                formattedString = "DI-" + VersionCodec.formatVersion(address);
                break;
            }

            case 12: {
                formattedString = "DO-" + VersionCodec.formatVersion(address);
                break;
            }

            case 25: {
                formattedString = "AR1S16-" + AddressParser.formatAddress(address);
                break;
            }

            case 45: {
                formattedString = "AR1S32-" + AddressParser.formatAddress(address);
                break;
            }

            case 65: {
                formattedString = "AR1F32-" + AddressParser.formatAddress(address);
                break;
            }

            case 15: {
                formattedString = "AR1C-" + AddressParser.formatAddress(address);
                break;
            }

            case 26: {
                formattedString = "AR2S16-" + AddressParser.formatAddress(address);
                break;
            }

            case 46: {
                formattedString = "AR2S32-" + AddressParser.formatAddress(address);
                break;
            }

            case 66: {
                formattedString = "AR2F32-" + AddressParser.formatAddress(address);
                break;
            }

            case 16: {
                formattedString = "AR2C-" + AddressParser.formatAddress(address);
                break;
            }

            case 33: {
                formattedString = "US16-" + AddressParser.formatAddress(address);
                break;
            }

            case 35: {
                formattedString = "AR1US16-" + AddressParser.formatAddress(address);
                break;
            }

            case 36: {
                formattedString = "AR2US16-" + AddressParser.formatAddress(address);
                break;
            }

            case 175: {
                formattedString = "AR1US8-" + AddressParser.formatAddress(address);
                break;
            }

            case 176: {
                formattedString = "AR2US8-" + AddressParser.formatAddress(address);
                break;
            }

            case 95: {
                formattedString = "AR1BCD16-" + AddressParser.formatAddress(address);
                break;
            }

            case 96: {
                formattedString = "AR2BCD16-" + AddressParser.formatAddress(address);
                break;
            }

            case 105: {
                formattedString = "AR1BCD32-" + AddressParser.formatAddress(address);
                break;
            }

            case 106: {
                formattedString = "AR2BCD32-" + AddressParser.formatAddress(address);
                break;
            }

            case 115: {
                formattedString = "AR1STR-" + AddressParser.formatAddress(address);
                break;
            }

            case 116: {
                formattedString = "AR2STR-" + AddressParser.formatAddress(address);
                break;
            }

        }

        return formattedString;
    }

    // Parse the 64 bit value
    private static long parse64Address (String addressText) {
        // Returns only the shift and low-word bits; encodeAddress ORs the SG type byte on
        // afterwards.
        long address =  0;
        // Parse the address components, separated by ' ', '-' or '.'
        StringTokenizer tokenizer = new StringTokenizer(addressText, " -.");
        // Counting first decides how many tokens to read, so nextToken is never called past the
        // end, where it would throw NoSuchElementException. Repeated delimiters collapse, so
        // "SG--12" still counts as two tokens.
        int numTokens = tokenizer.countTokens();
        // Fewer than two tokens, as in "SG-" with only the tag, leaves the value at 0.
        if (numTokens >= 2) {
            if (numTokens < 3) {
                // There's just a shift
                tokenizer.nextToken();   // ignore the tag type
                String token = tokenizer.nextToken();
                // With two tokens, only the second is passed to shiftMask, with the mask for bits
                // 32 to 55 and a shift of 32; the low word stays 0.
                address = address | StringUtil.shiftMask(token, 0x00ffffff00000000L, 32);
            } else {
                // There's a tag type, shift, and offset
                tokenizer.nextToken();  // ignore the tag type
                // With three or more tokens, the second goes to shiftMask with the bits 32 to 55
                // mask and the third with the 0xffff mask. Any fourth token is never read.
                // Example: "SG-12.3" splits on '-' and '.' into SG, 12 and 3, so 12 is the shift
                // token and 3 the offset token.
                address = address | StringUtil.shiftMask(tokenizer.nextToken(), 0x00ffffff00000000L, 32) |
                        StringUtil.shiftMask(tokenizer.nextToken(), 0xffffL, 0);
            }
        }
        return address;
    }

    // Format the 64 bit value
    private static String format64Address (long address) {
        StringBuffer stringBuffer = new StringBuffer();
        // Bits 32 to 55: the field parse64Address fills from the second token and getOffset
        // returns.
        int shift = (int) ((address & 0x00ffffff00000000L)>> 32);
        // The mask 0x00000000ffffL equals 0xffff, so only bits 0 to 15 are printed; bits 16 to 31
        // never appear in the text.
        int offset = (int) (address & 0x00000000ffffL);
        stringBuffer.append(StringUtil.padLeft(shift, 4));
        // A zero low word writes no '.' part. Example: shift 5 with low word 3 gives padLeft(5, 4)
        // + "." + padLeft(3, 2), while shift 5 with low word 0 gives padLeft(5, 4) alone.
        if (offset > 0) {
            stringBuffer.append(".");
            stringBuffer.append(StringUtil.padLeft(offset, 2));
        }
        return stringBuffer.toString();
    }

    /**
     * Returns the type code component of the given address field value.
     * The type code is in the top byte.
     */
    public static int getTypeCode(long addressValue) {
        // Shifting a long right by 56 copies the sign bit, so codes from 0x80 up would come out
        // negative without the 0xff mask. Example: 0xb100000000000000L >> 56 is -79, and -79 &
        // 0xff is 0xb1 (177).
        return (int) ((addressValue >> 56) & 0x00ff);
    }

    /**
     * Returns the upper address component of the given address field value,
     * which is the three bytes below the type code.
     */
    public static int getOffset(long addressValue) {
        // Bits 32 to 55, the field format64Address prints as the SG shift, so the result is always
        // between 0 and 0xffffff.
        return (int) ((addressValue >> 32) & 0x00ffffff);
    }

    /**
     * Returns the low word of the given address field value,
     * which is the lower two bytes.
     */
    public static int getLowWord(long addressValue) {
        // Bits 0 to 15, so the result is always between 0 and 65535. The int mask is widened to a
        // long before the AND.
        return (int) (addressValue & 0x0000ffff);
    }

    /**
     * Returns the high word of the given address field value,
     * which is the lower four bytes except for the low word.
     */
    public static int getHighWord(long addressValue) {
        // The cast keeps bits 16 to 31 in an int, so bit 31 becomes the int sign bit and the
        // arithmetic shift below carries it down. Example: 0x80010000L becomes int 0x80010000, and
        // >> 16 returns -32767 (0xffff8001), while 0x7fff0000L returns 32767.
        int word = (int) (addressValue & 0xffff0000L);
        return word >> 16;
    }

    /**
     * Returns a new address value generated by setting the low word of the given base address
     * to the given lwValue.
     */
    public static long withLowWord(long baseAddress, int lwValue) {
        // Clears only bits 0 to 15 and keeps the type byte and bits 16 to 63 of the base.
        long newAddress = baseAddress & 0xffffffffffff0000L;
        // Widening to long and then masking keeps exactly the low 16 bits of lwValue and drops its
        // higher bits and sign. Example: 0x12345 stores 0x2345, and -1 stores 0xffff.
        newAddress = newAddress | ((long) lwValue & 0x0000ffffL);
        return newAddress;
    }

    /**
     * Returns a new address value generated by setting the low word and high word of the
     * given base address to the given values.
     */
    public static long withFields(long baseAddress, int lwValue, int hwValue) {
        // The low word is set first through withLowWord, then bits 16 to 31 are cleared and
        // replaced, so the type byte and bits 32 to 55 pass through unchanged.
        long newAddress = withLowWord(baseAddress, lwValue);
        newAddress = newAddress & 0xffffffff0000ffffL;
        // hwValue is widened to long before the shift, so no bits are lost in int arithmetic, and
        // is then cut to 16 bits. Example: 0x1ffff shifts to 0x1ffff0000 and is cut to 0xffff0000.
        // That is also what -1 or 0xffff store, and getHighWord reads either back as -1.
        newAddress = newAddress | (((long) hwValue << 16) & 0x00000000ffff0000L);
        return newAddress;
    }



    /********************************************************************************************
     *           Static utility used to map the type prefix of an address text to its type ID. <br>
     *           Returns 0 when there is no '-' or the prefix is unknown.
     *
     * @param    addressText
     *                 the address text, starting with the type prefix and a '-'
     *********************************************************************************************/
    public static int lookupTypeCode(String addressText) {
        // The result is 0 for any text without a known prefix, and 0 is not the ID of any type.
        // The IDs are the switch keys used by encodeAddress and formatAddress, not the type codes
        // stored in the long.
        int type = 0;

        // Only the first '-' counts, so "AR1S16-1-2" has the prefix "AR1S16". A leading '-' gives
        // an empty prefix, which matches nothing. Null text throws NullPointerException here,
        // which encodeAddress prevents by checking first.
        int tagNameIndex = addressText.indexOf("-");
        if (tagNameIndex == -1)
            return type;

        String tagTypeString = addressText.substring(0, tagNameIndex);

        // compareTo returning 0 means an exact, case-sensitive match, so "sg" or "SG " is not
        // recognised. The order of the 40 tests has no effect, because the prefix must match a
        // name whole; for example, "S16" never matches "AR1S16".
        if (tagTypeString.compareTo("SG") == 0) {
            type = 1;
        } else if (tagTypeString.compareTo("DI") == 0) {
            type = 11;
        } else if (tagTypeString.compareTo("DO") == 0) {
            type = 12;
        } else if (tagTypeString.compareTo("C") == 0) {
            type = 14;
        } else if (tagTypeString.compareTo("AR1C") == 0) {
            type = 15;
        } else if (tagTypeString.compareTo("AR2C") == 0) {
            type = 16;
        } else if (tagTypeString.compareTo("AIS32") == 0) {
            type = 41;
        } else if (tagTypeString.compareTo("AOS32") == 0) {
            type = 42;
        } else if (tagTypeString.compareTo("S32") == 0) {
            type = 43;
        } else if (tagTypeString.compareTo("AR1S32") == 0) {
            type = 45;
        } else if (tagTypeString.compareTo("AR2S32") == 0) {
            type = 46;
        } else if (tagTypeString.compareTo("AIF32") == 0) {
            type = 61;
        } else if (tagTypeString.compareTo("AOF32") == 0) {
            type = 62;
        } else if (tagTypeString.compareTo("F32") == 0) {
            type = 63;
        } else if (tagTypeString.compareTo("AR1F32") == 0) {
            type = 65;
        } else if (tagTypeString.compareTo("AR2F32") == 0) {
            type = 66;
        } else if (tagTypeString.compareTo("S16") == 0) {
            type = 23;
        } else if (tagTypeString.compareTo("AR1S16") == 0) {
            type = 25;
        } else if (tagTypeString.compareTo("AR2S16") == 0) {
            type = 26;
        } else if (tagTypeString.compareTo("US16") == 0) {
            type = 33;
        } else if (tagTypeString.compareTo("AR1US16") == 0) {
            type = 35;
        } else if (tagTypeString.compareTo("AR2US16") == 0) {
            type = 36;
        } else if (tagTypeString.compareTo("US8") == 0) {
            type = 173;
        } else if (tagTypeString.compareTo("AR1US8") == 0) {
            type = 175;
        } else if (tagTypeString.compareTo("AR2US8") == 0) {
            type = 176;
        } else if (tagTypeString.compareTo("BCD16") == 0) {
            type = 93;
        } else if (tagTypeString.compareTo("AR1BCD16") == 0) {
            type = 95;
        } else if (tagTypeString.compareTo("AR2BCD16") == 0) {
            type = 96;
        } else if (tagTypeString.compareTo("BCD32") == 0) {
            type = 103;
        } else if (tagTypeString.compareTo("AR1BCD32") == 0) {
            type = 105;
        } else if (tagTypeString.compareTo("AR2BCD32") == 0) {
            type = 106;
        } else if (tagTypeString.compareTo("STR") == 0) {
            type = 113;
        } else if (tagTypeString.compareTo("AR1STR") == 0) {
            type = 115;
        } else if (tagTypeString.compareTo("AR2STR") == 0) {
            type = 116;
        } else if (tagTypeString.compareTo("SSTR") == 0) {
            type = 160;
        } else if (tagTypeString.compareTo("SBR") == 0) {
            type = 141;
        } else if (tagTypeString.compareTo("SBRW") == 0) {
            type = 142;
        } else if (tagTypeString.compareTo("SWR") == 0) {
            type = 151;
        } else if (tagTypeString.compareTo("SWRW") == 0) {
            type = 152;
        } else if (tagTypeString.compareTo("MST") == 0) {
            type = 180;

        }
        return type;
    }


    /********************************************************************************************
     *           Static mapper used to map the type code of an address to its type ID. <br>
     *           Returns 0 for an unknown type code.
     *
     * @param    address
     *           the packed address value
     *********************************************************************************************/
    public static int mapToTypeId(long address) {
        // Each type code here is the one encodeAddress ORs in for the same ID; for example, 0x21
        // gives 23, the ID lookupTypeCode gives for "S16".
        int type = 0;
        // Only the top byte is examined, so the lower 56 bits never affect the ID. An address of
        // 0, or a code such as 0x03 that no case lists, leaves the result at 0.
        switch (getTypeCode(address)) {

            case 0x02: {
                type = 1;
                break;
            }

            case 0x81: {
                type = 11;
                break;
            }

            case 0x82: {
                type = 12;
                break;
            }

            case 0x01: {
                type = 14;
                break;
            }

            case 0x41: {
                type = 15;
                break;
            }

            case 0x42: {
                type = 16;
                break;
            }

            case 0xb1: {
                type = 41;
                break;
            }

            case 0xb2: {
                type = 42;
                break;
            }

            case 0xb3: {
                type = 61;
                break;
            }

            case 0xb4: {
                type = 62;
                break;
            }

            case 0x31: {
                type = 43;
                break;
            }

            case 0x71: {
                type = 45;
                break;
            }

            case 0x72: {
                type = 46;
                break;
            }

            case 0x33: {
                type = 63;
                break;
            }

            case 0x75: {
                type = 65;
                break;
            }

            case 0x76: {
                type = 66;
                break;
            }

            case 0x61: {
                type = 25;
                break;
            }

            case 0x62: {
                type = 26;
                break;
            }

            case 0x21: {
                type = 23;
                break;
            }

            case 0x23: {
                type = 33;
                break;
            }

            case 0x65:
            {
                type = 35;
                break;
            }

            case 0x66:
            {
                type = 36;
                break;
            }

            case 0x22:
            {
                type = 93;
                break;
            }

            case 0x67:
            {
                type = 95;
                break;
            }

            case 0x68:
            {
                type = 96;
                break;
            }

            case 0x11: {
                type = 173;
                break;
            }

            case 0x51:
            {
                type = 175;
                break;
            }

            case 0x52:
            {
                type = 176;
                break;
            }

            case 0x32:
            {
                type = 103;
                break;
            }

            case 0x73:
            {
                type = 105;
                break;
            }

            case 0x74:
            {
                type = 106;
                break;
            }

            case 0x53: {
                type = 113;
                break;
            }

            case 0x55:
            {
                type = 115;
                break;
            }

            case 0x56:
            {
                type = 116;
                break;
            }

            case 0x54: {
                type = 160;
                break;
            }

            case 0x0e: {
                type = 141;
                break;
            }

            case 0x0f: {
                type = 142;
                break;
            }

            case 0x2e: {
                type = 151;
                break;
            }

            case 0x2f: {
                type = 152;
                break;
            }

            case 0x8f: {
                type = 180;
                break;
            }
        }
        return type;
    }

}
