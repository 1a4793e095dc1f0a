package com.renlalio.common.model.tag;

import java.util.BitSet;

/**
 * Modbus address allocator and the project's Modbus server options.
 * Addresses are absolute: coils 000001-065536 (address type 0), discrete inputs 100001-165536
 * (type 1), input registers 300001-365536 (type 3) and holding registers 400001-465536 (type 4).
 * Each address type keeps one map of the offsets in use; tags of different data types that share
 * an address type share its map.
 */
public class AdcModbusAddress {

    private static final int MAX_OFFSET = 65536;

    private static final int[] ADDRESS_TYPES = { 0, 1, 3, 4 };

    private boolean analogInputMapSingleOption = false;
    private boolean analogOutputMapSingleOption = false;
    private boolean int32MapSingleOption = false;
    private boolean int32ArrayMapSingleOption = false;
    private boolean wordSwap = false;
    private boolean exceptionOption = false;

    /**
     * One map per address type, indexed by offset (1 to 65536).
     */
    private BitSet[] addrMaps = new BitSet[ADDRESS_TYPES.length];

    public AdcModbusAddress() {
        for (int i = 0; i < addrMaps.length; i++)
            addrMaps[i] = new BitSet(MAX_OFFSET + 1);
    }

    public static AdcModbusAddress NewInstance() {
        return new AdcModbusAddress();
    }

    /**
     * The address type (the leading digit of the address) of a tag data type code, or -1 for a
     * code that has no Modbus address.
     */
    public static int DataType2AddressTypeCode(int dataType) {
        switch (dataType) {
            case 12:
            case 14:
            case 15:
            case 16:
            case 142:
                return 0;
            case 11:
            case 141:
            case 180:
                return 1;
            case 41:
            case 61:
            case 151:
            case 160:
                return 3;
            case 23: case 25: case 26:
            case 33: case 35: case 36:
            case 42: case 43: case 45: case 46:
            case 53:
            case 62: case 63: case 65: case 66:
            case 93: case 95: case 96:
            case 103: case 105: case 106:
            case 113: case 115: case 116:
            case 152:
            case 173: case 175: case 176:
                return 4;
            default:
                return -1;
        }
    }

    /**
     * The address that offset 0 of an address type stands for, e.g. 400000 for type 4.
     */
    public static int AddressTypeCode2AddressType(int addressTypeCode) {
        return addressTypeCode * 100000;
    }

    /**
     * True when the address lies in the 65536 addresses of the data type's address type.
     */
    public static boolean IsAddressValid(int dataType, int address) {
        int code = DataType2AddressTypeCode(dataType);
        if (code < 0)
            return false;
        int base = AddressTypeCode2AddressType(code);
        return address >= base + 1 && address <= base + MAX_OFFSET;
    }

    public boolean isEnabled(int dataType) {
        return DataType2AddressTypeCode(dataType) >= 0;
    }

    /**
     * Number of Modbus addresses one element of the type takes. 32-bit values take two unless
     * their map-single option is set. Strings are sized by AdcString.ModbusSize instead.
     */
    public int getAddressSize(int dataType) {
        switch (dataType) {
            case 41:
                return analogInputMapSingleOption ? 1 : 2;
            case 42:
                return analogOutputMapSingleOption ? 1 : 2;
            case 43:
                return int32MapSingleOption ? 1 : 2;
            case 45:
            case 46:
                return int32ArrayMapSingleOption ? 1 : 2;
            case 53:
            case 61: case 62: case 63: case 65: case 66:
            case 103: case 105: case 106:
                return 2;
            default:
                return 1;
        }
    }

    private BitSet getMap(int dataType) {
        int code = DataType2AddressTypeCode(dataType);
        for (int i = 0; i < ADDRESS_TYPES.length; i++) {
            if (ADDRESS_TYPES[i] == code)
                return addrMaps[i];
        }
        return null;
    }

    private static int getBase(int dataType) {
        return AddressTypeCode2AddressType(DataType2AddressTypeCode(dataType));
    }

    /**
     * Marks count addresses from start as used. Addresses outside the type's range are ignored,
     * so a start of 0 (no address) changes nothing.
     */
    public void allocateNum(int dataType, int start, int count) {
        setRange(dataType, start, count, true);
    }

    public void deallocateNum(int dataType, int start, int count) {
        setRange(dataType, start, count, false);
    }

    private void setRange(int dataType, int start, int count, boolean used) {
        BitSet map = getMap(dataType);
        if (map == null || start <= 0 || count <= 0)
            return;
        int from = Math.max(start - getBase(dataType), 1);
        int to = Math.min(start - getBase(dataType) + count, MAX_OFFSET + 1);
        if (from < to)
            map.set(from, to, used);
    }

    /**
     * True when the addresses start+held through start+newLen-1 are all inside the type's range
     * and free. A tag that holds held addresses from start asks this before growing to newLen.
     */
    public boolean isAvailable(int dataType, int start, int held, int newLen) {
        BitSet map = getMap(dataType);
        if (map == null)
            return false;
        int from = start - getBase(dataType) + held;
        int to = start - getBase(dataType) + newLen;
        if (from < 1 || to > MAX_OFFSET + 1)
            return false;
        int used = map.nextSetBit(from);
        return used < 0 || used >= to;
    }

    /**
     * True when some run of size free addresses is left for the type.
     */
    public boolean isAvailable(int dataType, int size) {
        return findFreeOffset(dataType, size) > 0;
    }

    /**
     * First offset of the lowest run of size free addresses, or 0 when there is none.
     */
    private int findFreeOffset(int dataType, int size) {
        BitSet map = getMap(dataType);
        if (map == null || size <= 0)
            return 0;
        int from = 1;
        while (from + size <= MAX_OFFSET + 1) {
            from = map.nextClearBit(from);
            int used = map.nextSetBit(from);
            if (used < 0 || used - from >= size)
                return (from + size <= MAX_OFFSET + 1) ? from : 0;
            from = used;
        }
        return 0;
    }

    /**
     * Offset of the next free run for count elements (for strings, count characters), without
     * reserving it; 0 when there is no room.
     */
    public int nextAvailOffsetNoAlloc(int dataType, int count) {
        int size = isStringType(dataType) ? AdcString.ModbusSize(count) : count * getAddressSize(dataType);
        return findFreeOffset(dataType, size);
    }

    /**
     * Address of the next free run of size addresses, without reserving it; 0 when there is no
     * room.
     */
    public int findNextAvailNum(int dataType, int size) {
        int offset = findFreeOffset(dataType, size);
        return (offset > 0) ? getBase(dataType) + offset : 0;
    }

    /**
     * Reserves the next free run of size addresses and returns its first address, or 0 when there
     * is no room.
     */
    public int nextAvailNum(int dataType, int size) {
        int addr = findNextAvailNum(dataType, size);
        if (addr > 0)
            allocateNum(dataType, addr, size);
        return addr;
    }

    public int nextAvailNum(int dataType) {
        return nextAvailNum(dataType, getAddressSize(dataType));
    }

    /**
     * Takes over the used addresses of other; the options stay as they are.
     */
    public void copyAddrMap(AdcModbusAddress other) {
        for (int i = 0; i < addrMaps.length; i++)
            addrMaps[i] = (BitSet) other.addrMaps[i].clone();
    }

    private static boolean isStringType(int dataType) {
        return dataType == 113 || dataType == 115 || dataType == 116 || dataType == 160;
    }

    public boolean getAnalogInputMapSingleOption() {
        return analogInputMapSingleOption;
    }

    public void setAnalogInputMapSingleOption(boolean analogInputMapSingleOption) {
        this.analogInputMapSingleOption = analogInputMapSingleOption;
    }

    public boolean getAnalogOutputMapSingleOption() {
        return analogOutputMapSingleOption;
    }

    public void setAnalogOutputMapSingleOption(boolean analogOutputMapSingleOption) {
        this.analogOutputMapSingleOption = analogOutputMapSingleOption;
    }

    public boolean getInt32MapSingleOption() {
        return int32MapSingleOption;
    }

    public void setInt32MapSingleOption(boolean int32MapSingleOption) {
        this.int32MapSingleOption = int32MapSingleOption;
    }

    public boolean getInt32ArrayMapSingleOption() {
        return int32ArrayMapSingleOption;
    }

    public void setInt32ArrayMapSingleOption(boolean int32ArrayMapSingleOption) {
        this.int32ArrayMapSingleOption = int32ArrayMapSingleOption;
    }

    public boolean getWordSwap() {
        return wordSwap;
    }

    public void setWordSwap(boolean wordSwap) {
        this.wordSwap = wordSwap;
    }

    public boolean getExceptionOption() {
        return exceptionOption;
    }

    public void setExceptionOption(boolean exceptionOption) {
        this.exceptionOption = exceptionOption;
    }
}
