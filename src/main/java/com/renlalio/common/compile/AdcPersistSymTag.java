/*
 * Sortable key for a persisted symbol tag made of a text prefix and a number, which getName writes
 * as the prefix, a dash and a ten-character zero-padded number. Each tag also carries a data size
 * and an optional initial value whose size must agree with it, plus used, new and type-masked
 * flags. Ordering and equality look only at prefix and number.
 */
package com.renlalio.common.compile;

import com.renlalio.common.model.tag.AdcDataType;

import java.util.Arrays;

import unnamed.CompilerException;

public class AdcPersistSymTag implements Comparable
{
    private String prefix = "";
    private int number = 0;
    private boolean used = true;
    private int dataSize = 0;
    private AdcDataType initValue = null;
    private boolean newFlag = false;
    private boolean typeMasked = true;

    public AdcPersistSymTag() { }

    /**
     * Parses prefix-number text, where the prefix is everything before the first '-'; a name
     * without '-' makes substring throw. Text after the dash that is not an int, e.g. 'AB-x1',
     * sets number to Integer.MAX_VALUE. Zero-padded output of getName parses back to the same
     * prefix and number.
     */
    public AdcPersistSymTag(String name)
    {
        int seprator = name.indexOf("-");
        prefix = name.substring(0, seprator);
        try
        {
            number = Integer.parseInt(name.substring(seprator + 1));
        }
        catch (Exception e)
        {
            number = Integer.MAX_VALUE;
        }
    }

    public AdcPersistSymTag(String prefix, int number)
    {
        this.prefix = prefix;
        this.number = number;
    }

    public String getPrefix() { return prefix; }
    public int getNumber() { return number; }
    public int getDataSize() { return dataSize; }

    public void setPrefix(String prefix) { this.prefix = prefix; }
    public void setNumber(int number) { this.number = number; }
    public void setDataSize(int dataSize) { this.dataSize = (dataSize > 0) ? dataSize : 1; }

    /**
     * Left-pads the number with zeros to ten characters; prefix 'T' and number 42 give
     * 'T-0000000042'.
     */
    public String getName()
    {
        String numberString = String.valueOf(this.number);
        char[] zeroString = new char[10 - numberString.length()];
        Arrays.fill(zeroString, '0');
        return prefix + "-" + String.valueOf(zeroString) + numberString;
    }

    public AdcDataType getInitValue() { return initValue; }
    public boolean isUsed()  { return used; }
    public boolean isNew() { return newFlag; }
    public boolean isTypeMasked() { return this.typeMasked; }

    /**
     * A value size of 0 or less counts as 1. The first value fixes dataSize if none was set; after
     * that, a value of another size throws CompilerException, e.g. a 2-unit value when dataSize is
     * 4.
     */
    public void setInitValue(AdcDataType initValue)
    {
        int valSize = initValue.dataSize();
        valSize = (valSize > 0) ? valSize : 1;

        if (this.dataSize <= 0)
            this.dataSize = valSize;

        if (valSize != this.dataSize)
            throw new CompilerException("INVAL_INIT_VALUE_SIZE", getName(), initValue, Integer.valueOf(valSize), Integer.valueOf(this.dataSize));

        this.initValue = initValue;
    }

    public void setUsed(boolean flag)  { this.used = flag; }
    public void setNew(boolean flag) { this.newFlag = flag; }
    public void setTypeMasked(boolean flag) { this.typeMasked = flag; }

    @Override
    public final int compareTo(Object o1)
    {
        AdcPersistSymTag e = (AdcPersistSymTag) o1;
        int i = prefix.compareTo(e.prefix);
        if (i == 0) i = number - e.number;
        return i;
    }

    @Override
    public final boolean equals(Object o1)
    {
        if (o1 instanceof AdcPersistSymTag)
        {
            AdcPersistSymTag t = (AdcPersistSymTag) o1;
            return (this.prefix.equals(t.prefix) && this.number == t.number);
        }
        else
        {
            return false;
        }
    }
}
