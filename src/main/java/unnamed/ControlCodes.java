/*
 * Maps the subtypes of ladder control elements to a small bit code and back. It also works out
 * which subtype results from setting or clearing bits in that code at a rung and column of a
 * GuiRllProgram. encodeSubType and decodeSubType are switch tables that return 0 for any unmapped
 * input. The resolve and masked methods read the element at the position, encode its subtype,
 * combine the code with bits, decode the result, and return -1 when that leaves the subtype
 * unchanged.
 */
package unnamed;

public final class ControlCodes
{

    /**
     * The mapping is many-to-one: 1, 2 and 12 all give 14, and decodeSubType(14) is 1, so subtype
     * 2 comes back as 1 after a round trip. 10, 11 and 14 all give 15, and 13 and 15 both give 12.
     */
    public static int encodeSubType(int i)
    {
        switch(i)
        {
        case 1:
        case 2:
        case 12:
            return 14;

        case 3:
            return 3;

        case 4:
            return 7;

        case 5:
            return 9;

        case 6:
            return 13;

        case 7:
            return 10;

        case 8:
            return 5;

        case 9:
            return 11;

        case 10:
        case 11:
        case 14:
            return 15;

        case 13:
        case 15:
            return 12;

        case 16:
            return 6;

        case 17:
            return 1;

        case 18:
            return 4;

        case 19:
            return 8;

        case 20:
            return 2;
        }
        return 0;
    }

    /**
     * Only codes 1 to 15 are mapped; 0 and anything else decode to 0.
     */
    public static int decodeSubType(int i)
    {
        switch(i)
        {
        case 1:
            return 17;

        case 2:
            return 20;

        case 3:
            return 3;

        case 4:
            return 18;

        case 5:
            return 8;

        case 6:
            return 16;

        case 7:
            return 4;

        case 8:
            return 19;

        case 9:
            return 5;

        case 10:
            return 7;

        case 11:
            return 9;

        case 12:
            return 13;

        case 13:
            return 6;

        case 14:
            return 1;

        case 15:
            return 10;
        }
        return 0;
    }

    /**
     * A missing element counts as subtype 0 and a non-control element as -1; both start from code
     * 0. The result is -1 for a non-control element or when nothing changes. Example: subtype 8
     * encodes to 5, and 5 | 8 = 13 decodes to 6. For subtype 6, the code 13 | 8 stays 13, decodes
     * back to 6, and the method returns -1.
     */
    public static int resolveCode(GuiRllProgram global, int rung, int column, int defaultCode)
    {
        LadderElement element = global.getElement(rung, column);
        int subtype = 0;
        if(element != null)
            if(element.isControlElement())
                subtype = element.getSubType();
            else
                subtype = -1;
        int code = subtype <= 0 ? 0 : encodeSubType(subtype);
        int decoded = decodeSubType(code | defaultCode);
        if(subtype < 0 || decoded == subtype)
            decoded = -1;
        return decoded;
    }

    public static int resolveCodeDefault(GuiRllProgram global, int rung, int column)
    {
        // Sets bit 8 of the element's code.
        return resolveCode(global, rung, column, 8);
    }

    public static int resolveCodeAuto(GuiRllProgram global, int rung, int column)
    {
        LadderElement element = global.getElement(rung, column);
        int subtype = 0;
        if(element != null && element.isControlElement())
            subtype = element.getSubType();
        // Uses bit 2, or bits 2 and 8 (value 10) at column 0 when the encoded subtype has bit 1
        // clear. Example: an empty cell at column 0 encodes to 0 and gets code 10. That decodes to
        // 7, which differs from 0, so the method returns 7.
        int code = 2;
        if(column == 0 && (encodeSubType(subtype) & 1) == 0)
            code = 10;
        return resolveCode(global, rung, column, code);
    }

    /**
     * Unlike the other methods, this one reads the subtype of any element, control or not. It ORs
     * in add before clearing mask, where 0xffffffff ^ mask is the bitwise complement of mask.
     */
    public static int maskedCode(GuiRllProgram global, int rung, int column, int add, int mask)
    {
        LadderElement element = global.getElement(rung, column);
        int subtype = 0;
        if(element != null)
            subtype = element.getSubType();
        int code = (encodeSubType(subtype) | add) & (0xffffffff ^ mask);
        int decoded = decodeSubType(code);
        if(decoded == subtype)
            decoded = -1;
        return decoded;
    }

    /**
     * Clears mask before ORing in add, the reverse of maskedCode. decodeSubType never returns -1,
     * so a non-control element gets decodeSubType(add) rather than -1. Example: subtype 6 encodes
     * to 13, and 13 with bit 4 cleared is 9, which decodes to 5.
     */
    public static int maskedDecode(GuiRllProgram global, int rung, int column, int mask, int add)
    {
        LadderElement element = global.getElement(rung, column);
        int subtype = 0;
        if(element != null)
            if(element.isControlElement())
                subtype = element.getSubType();
            else
                subtype = -1;
        int code = subtype <= 0 ? 0 : encodeSubType(subtype);
        int decoded = decodeSubType(code & (0xffffffff ^ mask) | add);
        if(decoded == subtype)
            decoded = -1;
        return decoded;
    }

    public static int resolveFlag4(GuiRllProgram global, int rung, int column)
    {
        return maskedDecode(global, rung, column, 4, 0);
    }

    public static int resolveFlag1(GuiRllProgram global, int rung, int column)
    {
        LadderElement element = global.getElement(rung, column + 1);
        // Clears bit 1. It adds bit 8 only at column 0, and only when the next column holds an
        // element.
        return maskedDecode(global, rung, column, 1, column != 0 || element == null ? 0 : 8);
    }

    public static int resolveFlag8(GuiRllProgram global, int rung, int column)
    {
        // Column 0 always gives -1.
        if(column > 0)
            return maskedDecode(global, rung, column, 8, 0);
        else
            return -1;
    }

    public static int resolveFlag2Or10(GuiRllProgram global, int rung, int column)
    {
        // At column 0 or below it clears bits 8 and 2 (value 10); elsewhere it clears only bit 2.
        return maskedDecode(global, rung, column, column <= 0 ? 10 : 2, 0);
    }
}
