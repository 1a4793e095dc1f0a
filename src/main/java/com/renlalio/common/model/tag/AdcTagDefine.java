package com.renlalio.common.model.tag;

import java.util.Vector;

import unnamed.TagUtils;

/**
 * Tag type categories (the groups 1001 to 1013 of TagUtils.getTypeCodesForGroup) and the channel
 * type codes that I/O modules give their points.
 */
public class AdcTagDefine
{
    private static final int FIRST_CATEGORY = 1001;
    private static final int LAST_CATEGORY = 1013;

    /**
     * The category whose group holds the data type code, or -1 when no group holds it.
     */
    public static int GetCategory(int dataType)
    {
        for (int category = FIRST_CATEGORY; category <= LAST_CATEGORY; category++)
        {
            int[] codes = TagUtils.getTypeCodesForGroup(category);
            for (int i = 0; codes != null && i < codes.length; i++)
            {
                if (codes[i] == dataType)
                    return category;
            }
        }
        return -1;
    }

    /**
     * The data type codes of a category as Integers; empty for an unknown category.
     */
    public static Vector GetDataTypesForCategory(int category)
    {
        Vector types = new Vector();
        int[] codes = TagUtils.getTypeCodesForGroup(category);
        for (int i = 0; codes != null && i < codes.length; i++)
            types.add(Integer.valueOf(codes[i]));
        return types;
    }

    /**
     * Turns a module channel type into the tag data type of its points: 129 discrete input (11),
     * 130 discrete output (12), 177 analog input (41), 178 analog output (42), 179 float analog
     * input (61) and 180 float analog output (62). Other codes are returned as given.
     */
    public static int ConvertSysIdDataTypes(int channelDataType)
    {
        switch (channelDataType)
        {
        case 129:
            return 11;
        case 130:
            return 12;
        case 177:
            return 41;
        case 178:
            return 42;
        case 179:
            return 61;
        case 180:
            return 62;
        default:
            return channelDataType;
        }
    }
}
