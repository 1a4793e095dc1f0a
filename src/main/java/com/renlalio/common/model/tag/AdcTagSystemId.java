/*
 * Creates and reads the text ids of tags, and hands out the next free number for each data type
 * code. Internal ids have the form prefix-number with the number zero-padded. External ids have
 * the form prefix-group.base.slot.channel, and a dot anywhere in the string marks an id as
 * external. The per-type counters are static, so every instance and caller shares them:
 * NextSystemId issues a number and advances its counter, PeekSystemId reads a counter, and
 * SetNextSystemId, SetNextSystemIdAbove and SyncTagId move counters past numbers already in use.
 * ResetNextId puts every counter back to 1.
 */
package com.renlalio.common.model.tag;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import unnamed.AddressCodec;
import unnamed.Copyable;

/**
 * Builds and parses tag system ids and hands out the next free id per data type.
 */
public class AdcTagSystemId implements Copyable {
	/**
	 * Next number to issue for each data type code, shared by all instances and starting at 1.
	 * NextSystemId returns the current value and then increments it, so after issuing n a counter
	 * holds n+1.
	 */
	private static int nextBitId         = 1;
	private static int nextBit1DId       = 1;
	private static int nextBit2DId       = 1;
	private static int nextStageBitId     = 1;
	private static int nextInt16Id        = 1;
	private static int nextInt161DId      = 1;
	private static int nextInt162DId     = 1;
	private static int nextUint16Id       = 1;
	private static int nextUint161DId     = 1;
	private static int nextUint162DId    = 1;
	private static int nextInt32Id       = 1;
	private static int nextInt321DId     = 1;
	private static int nextInt322DId    = 1;
	private static int nextFloat32Id      = 1;
	private static int nextFloat321DId    = 1;
	private static int nextFloat322DId    = 1;
	private static int nextUS8Id         = 1;
	private static int nextUS81DId       = 1;
	private static int nextUS82DId       = 1;
	private static int nextBcd16Id        = 1;
	private static int nextBcd161DId      = 1;
	private static int nextBcd162DId     = 1;
	private static int nextBcd32Id        = 1;
	private static int nextBcd321DId      = 1;
	private static int nextBcd322DId     = 1;
	private static int nextStringId       = 1;
	private static int nextString1DId     = 1;
	private static int nextString2DId    = 1;
	private static int nextArray1DId     = 1;
	private static int nextArray2DId    = 1;

    /**
     * Default before any setter runs. It contains dots, so an instance made with the no-argument
     * constructor counts as external and getNumber returns -1 for it.
     */
    private String sysId = "00-000.000.000.0000";
    
    public AdcTagSystemId() {}

    /**
     * constructor for external id's (ALL-00.000.000.0000)
     * @param dataType data type code, converted with ToDataTypeString
     */
    public AdcTagSystemId(int dataType, int group, int base, int slot, int channel) {
        // An unknown code gives the prefix ??, which is stored rather than rejected.
        this(ToDataTypeString(dataType), group, base, slot, channel);
    }

    /**
     * constructor for external id's (ALL-00.000.000.0000)
     * @param prefix the id prefix
     */
    public AdcTagSystemId(String prefix, int group, int base, int slot, int channel) {
        // The numbers are written without padding, so prefix DI with 1, 2, 3, 4 gives DI-1.2.3.4.
        setId(prefix, group, base, slot, channel);
    }

    /**
     * constructor for internal id's (ALL-000000)
     * @param dataType data type code, converted with ToDataTypeString
     * @param number the id number
     */
    public AdcTagSystemId(int dataType, int number) {
        // Goes through ToDataTypeString, so an unknown code yields a ?? prefix followed by the
        // padded number.
        this(ToDataTypeString(dataType), number);
    }

    /**
     * constructor for internal id's (ALL-000000)
     * @param prefix the id prefix
     * @param number the id number
     */
    public AdcTagSystemId(String prefix, int number) {
        // SG numbers get four-digit padding and every other prefix gets six; see setId.
        setId(prefix, number);
    }

    /**
     * constructor for internal and external id's
     * @param id the full id string
     */
    public AdcTagSystemId(String id) {
        // The string is stored as given with no check of its form; the getters parse it each time
        // they are called.
        setSysId(id);
    }
    /**
     * @return the full sys id string
     */
    public String getSysId() { return sysId; }
    /**
     * A null id is stored as is, but isExternalId, getNumber and the other parsers call indexOf on
     * it and then throw NullPointerException.
     */
    public void   setSysId(String id) { sysId = id; }


    /**
     * Treats id as the last number in use, so the counter becomes id+1; for example, id 7 for code
     * 23 makes the next S16 number 8. Codes without a case here are ignored. Unlike
     * SetNextSystemIdAbove, this can lower a counter.
     */
    public static synchronized void SetNextSystemId(int dataType, int id) {
        switch (dataType) {
            case 14:    nextBitId         = (id+1); break;
            case 15:    nextBit1DId       = (id+1); break;
            case 16:    nextBit2DId       = (id+1); break;
            case 1:     nextStageBitId     = (id+1); break;
            case 23:    nextInt16Id        = (id+1); break;
            case 25:    nextInt161DId      = (id+1); break;
            case 26:    nextInt162DId     = (id+1); break;
            case 33:    nextUint16Id       = (id+1); break;
            case 35:    nextUint161DId     = (id+1); break;
            case 36:    nextUint162DId    = (id+1); break;
            case 43:    nextInt32Id       = (id+1); break;
            case 45:    nextInt321DId     = (id+1); break;
            case 46:    nextInt322DId    = (id+1); break;
            case 63:    nextFloat32Id      = (id+1); break;
            case 65:    nextFloat321DId    = (id+1); break;
            case 66:    nextFloat322DId    = (id+1); break;
            case 173:   nextUS8Id         = (id+1); break;
            case 175:   nextUS81DId       = (id+1); break;
            case 176:   nextUS82DId       = (id+1); break;
            case 93:    nextBcd16Id        = (id+1); break;
            case 95:    nextBcd161DId      = (id+1); break;
            case 96:    nextBcd162DId     = (id+1); break;
            case 103:   nextBcd32Id        = (id+1); break;
            case 105:   nextBcd321DId      = (id+1); break;
            case 106:   nextBcd322DId     = (id+1); break;
            case 113:   nextStringId       = (id+1); break;
            case 115:   nextString1DId     = (id+1); break;
            case 116:   nextString2DId    = (id+1); break;
            default: break;
        }
    }
    /**
     * Never lowers a counter: id is raised to at least the current value minus one, so the stored
     * result is max(id+1, current). With current 5, id 3 gives max(3,4)=4 and the counter stays 5,
     * while id 9 makes it 10.
     */
    public static synchronized void SetNextSystemIdAbove(int dataType, int id) {
        id = Math.max(id, PeekSystemId(dataType)-1);
        SetNextSystemId(dataType, id);
    }

    /**
     * Always pads to six digits whatever the prefix, unlike setId, which pads SG to four.
     */
    private static String formatId(String prefix, int id) {
        return new String(prefix + "-" + padNumber(id, 6));
    }

    /**
     * Reads a counter without advancing it; a code with no case here returns 0.
     */
    public static synchronized int PeekSystemId(int dataType) {
        switch (dataType) {
            case 14:    return nextBitId;
            case 15:    return nextBit1DId;
            case 16:    return nextBit2DId;
            case 23:    return nextInt16Id;
            case 25:    return nextInt161DId;
            case 26:    return nextInt162DId;
            case 33:    return nextUint16Id;
            case 35:    return nextUint161DId;
            case 36:    return nextUint162DId;
            case 43:    return nextInt32Id;
            case 45:    return nextInt321DId;
            case 46:    return nextInt322DId;
            case 63:    return nextFloat32Id;
            case 65:    return nextFloat321DId;
            case 66:    return nextFloat322DId;
            case 93:    return nextBcd16Id;
            case 95:    return nextBcd161DId;
            case 96:    return nextBcd162DId;
            case 103:   return nextBcd32Id;
            case 105:   return nextBcd321DId;
            case 106:   return nextBcd322DId;
            case 113:   return nextStringId;
            case 115:   return nextString1DId;
            case 116:   return nextString2DId;
            case 173:   return nextUS8Id;
            case 175:   return nextUS81DId;
            case 176:   return nextUS82DId;
            default: return 0;
        }
    }
    
    /**
     * Issues the current number and then advances that counter in one synchronized step. The first
     * call for code 14 yields prefix C with number 1 padded to six digits and leaves the counter
     * at 2. An unknown code returns ?? and changes no counter.
     */
    public static synchronized String NextSystemId(int dataType) {
        switch (dataType) {
            case 14:    return formatId("C",       nextBitId++);
            case 15:    return formatId("AR1C",   nextBit1DId++);
            case 16:    return formatId("AR2C",   nextBit2DId++);
            case 23:    return formatId("S16",     nextInt16Id++);
            case 25:    return formatId("AR1S16",  nextInt161DId++);
            case 26:    return formatId("AR2S16", nextInt162DId++);
            case 33:    return formatId("US16",   nextUint16Id++);
            case 35:    return formatId("AR1US16",   nextUint161DId++);
            case 36:    return formatId("AR2US16",  nextUint162DId++);
            case 43:    return formatId("S32",    nextInt32Id++);
            case 45:    return formatId("AR1S32", nextInt321DId++);
            case 46:    return formatId("AR2S32",nextInt322DId++);
            case 63:    return formatId("F32",   nextFloat32Id++);
            case 65:    return formatId("AR1F32",   nextFloat321DId++);
            case 66:    return formatId("AR2F32",  nextFloat322DId++);
            case 93:    return formatId("BCD16",    nextBcd16Id++);
            case 95:    return formatId("AR1BCD16", nextBcd161DId++);
            case 96:    return formatId("AR2BCD16",nextBcd162DId++);
            case 103:   return formatId("BCD32",     nextBcd32Id++);
            case 105:   return formatId("AR1BCD32",  nextBcd321DId++);
            case 106:   return formatId("AR2BCD32", nextBcd322DId++);
            case 113:   return formatId("STR",       nextStringId++);
            case 115:   return formatId("AR1STR",   nextString1DId++);
            case 116:   return formatId("AR2STR",  nextString2DId++);
            case 173:   return formatId("US8",       nextUS8Id++);
            case 175:   return formatId("AR1US8",   nextUS81DId++);
            case 176:   return formatId("AR2US8",  nextUS82DId++);
            default: return "??";
        }
    }

    /**
     * Returns the system id prefix for a data type code.
     * @param dataType data type code
     * @return the prefix, or "??" for an unknown code
     */
    public static String ToDataTypeString(int dataType) {
        // Covers more codes than have counters; for example, 11 gives DI and 41 gives AIS32, and 1
        // and 4 both give SG. For every code NextSystemId also handles, the prefix here matches
        // the one it uses.
        switch (dataType) {
            case 1: case 4:     return "SG";
            case 23:            return "S16";
            case 25:            return "AR1S16";
            case 26:            return "AR2S16";
            case 33:            return "US16";
            case 35:            return "AR1US16";
            case 36:            return "AR2US16";
            case 43:            return "S32";
            case 45:            return "AR1S32";
            case 46:            return "AR2S32";
            case 63:            return "F32";
            case 65:            return "AR1F32";
            case 66:            return "AR2F32";
            case 41:            return "AIS32";
            case 42:            return "AOS32";
            case 61:            return "AIF32";
            case 62:            return "AOF32";
            case 14:            return "C";
            case 15:            return "AR1C";
            case 16:            return "AR2C";
            case 11:            return "DI";
            case 12:            return "DO";
            case 113:           return "STR";
            case 115:           return "AR1STR";
            case 116:           return "AR2STR";
            case 141:           return "SBR";
            case 142:           return "SBRW";
            case 151:           return "SWR";
            case 152:           return "SWRW";
            case 160:           return "SSTR";
            case 93:            return "BCD16";
            case 95:            return "AR1BCD16";
            case 96:            return "AR2BCD16";
            case 103:           return "BCD32";
            case 105:           return "AR1BCD32";
            case 106:           return "AR2BCD32";
            case 173:           return "US8";
            case 175:           return "AR1US8";
            case 176:           return "AR2US8";
            case 180:           return "MST";
            default: return "??";
        }
    }

    /**
     * Walks a tag list to bring shared state in line with it: for each tag it reserves the tag's
     * Modbus range in addrMap and raises the counter for the tag's data type past the tag's
     * number. The counter is chosen by the tag's data type code, not by the prefix in its id.
     */
    public static void SyncTagId(AdcModbusAddress addrMap, Vector tagList) {
        for (Iterator it=tagList.iterator(); it.hasNext(); ) {
            // Each element must be an AdcTag, or the cast throws ClassCastException.
            AdcTag tag = (AdcTag) it.next();
            int dataType = tag.getDataType();
            int modAddr  = tag.getModbusStartAddr();
            // The end address is inclusive, so a tag at 100 through 103 reserves 4 addresses from
            // 100. A start of 0 or less means no address, and nothing is reserved.
            int modEndAddr = tag.getModbusLastAddr();

            // reserve the tag's modbus address range
            if (modAddr > 0) addrMap.allocateNum(dataType, modAddr, modEndAddr-modAddr + 1);

            // keep the next id counter above the ids already in use
            AdcTagSystemId sysId = tag.getTagSystemId();
            if (sysId!=null) {
                // External ids give -1 here.
                int id = sysId.getNumber();
                // Only raises a counter: with the counter at 3, id 7 makes it 8, while id 2 leaves
                // it at 3.
                if (id >= PeekSystemId(dataType)) {
                    SetNextSystemId(dataType, id);
                }
            }
        }
    }

    /**
     * Text before the first dash, for example AR1S16 for AR1S16-000004. Returns an empty string
     * when there is no dash, where the static getPrefix returns null.
     */
    public String getDataTypeStr(){
        String id = getSysId();
        int index = id.indexOf("-");
        if (index==-1) return "";
        else return getSysId().substring(0,index);
    }
    /**
     * Passes that prefix to AddressCodec.lookupTypeCode; an id with no dash passes the empty
     * string.
     */
    public int getDataTypeInt(){
        String dataTypeStr = getDataTypeStr();
        return AddressCodec.lookupTypeCode(dataTypeStr);
    }

    public String getPrefix()             { return getPrefix(getSysId()); }
    /**
     * External ids, the default one included, give -1 without any parsing.
     */
    public int    getNumber()             { return (isInternalId()? getNumber(getSysId()): -1); }

    public int[] getExternalInfo() {
        int values[] = {};
        if (isExternalId()) {
            StringTokenizer st = new StringTokenizer(getSysId(), "-.");
            if (st.countTokens()>2) {
                values = new int[st.countTokens()-1];
                st.nextToken();
                for (int i=0; i<values.length; i++) {
                    values[i] = Integer.parseInt(st.nextToken());
                }
            }
        }
        return values;
    }
    public int getGroup() {
        if (isExternalId()) {
            StringTokenizer st = new StringTokenizer(getSysId(), "-.");
            if (st.countTokens()>=2) {
                // Skips the prefix token.
                for (int i=0; i<1; i++) st.nextToken();
                try { return Integer.parseInt(st.nextToken());
                } catch (Exception ex) { return -1; }
            }
        }
        return -1;
    }
    public int getBase() {
        if (isExternalId()) {
            StringTokenizer st = new StringTokenizer(getSysId(), "-.");
            if (st.countTokens()>=3) {
                // Skips the prefix and group tokens.
                for (int i=0; i<2; i++) st.nextToken();
                try { return Integer.parseInt(st.nextToken());
                } catch (Exception ex) { return -1; }
            }
        }
        return -1;
    }
    public int getSlot() {
        if (isExternalId()) {
            StringTokenizer st = new StringTokenizer(getSysId(), "-.");
            if (st.countTokens()>=4) {
                // Skips the prefix, group and base tokens.
                for (int i=0; i<3; i++) st.nextToken();
                try { return Integer.parseInt(st.nextToken());
                } catch (Exception ex) { return -1; }
            }
        }
        return -1;
    }
    public int getChannel() {
        if (isExternalId()) {
            StringTokenizer st = new StringTokenizer(getSysId(), "-.");
            if (st.countTokens()>=5) {
                // Skips the four tokens before the channel.
                for (int i=0; i<4; i++) st.nextToken();
                try { return Integer.parseInt(st.nextToken());
                } catch (Exception ex) { return -1; }
            }
        }
        return -1;
    }

    /**
     * No padding is applied, so external ids vary in length; DI with 1, 2, 3, 4 gives DI-1.2.3.4.
     */
    public void setId(String prefix, int group, int base, int slot, int channel) {
        StringBuffer sb = new StringBuffer();
        sb.append(prefix);
        sb.append("-");
        sb.append(String.valueOf(group));
        sb.append(".");
        sb.append(String.valueOf(base));
        sb.append(".");
        sb.append(String.valueOf(slot));
        sb.append(".");
        sb.append(String.valueOf(channel));
        setSysId(sb.toString());
    }

    /**
     * SG numbers are padded to four digits and all others to six. getNumber parses either width
     * back, so SG-0012 and S16-000012 both read as 12.
     */
    public void setId(String prefix, int number) {
        StringBuffer sb = new StringBuffer();
        sb.append(prefix);
        sb.append("-");
        if (prefix.equals("SG")) {
            sb.append(padNumber(number, 4));
        }
        else {
            sb.append(padNumber(number, 6));
        }
        setSysId(sb.toString());
    }

    /**
     * Copies into a fresh instance through copy, so the result carries the same id text.
     */
    @Override
    public Object clone() { return copy(new AdcTagSystemId()); }

    /**
     * sysId is the only per-instance state, so copying it copies the whole id. A recipient of
     * another type is returned unchanged.
     */
    public Object copy(Object recipient) {
      if (recipient instanceof AdcTagSystemId) {
         AdcTagSystemId rp = (AdcTagSystemId)recipient;
         rp.sysId = (sysId!=null)? new String(sysId): null;
         return rp;
      }
      return recipient;
    }

    @Override
    public final String toString(){
        StringBuffer sb = new StringBuffer();

        sb.append("AdcTagSystemId\n");
        sb.append("\tnextBitId="       +nextBitId      +"\n");
        sb.append("\tnextBit1DId="     +nextBit1DId    +"\n");
        sb.append("\tnextBit2DId="     +nextBit2DId    +"\n");
        sb.append("\tnextStageBitId="   +nextStageBitId  +"\n");
        sb.append("\tnextInt16Id="      +nextInt16Id     +"\n");
        sb.append("\tnextInt161DId="    +nextInt161DId   +"\n");
        sb.append("\tnextInt162DId="   +nextInt162DId  +"\n");
        sb.append("\tnextUint16Id="     +nextUint16Id    +"\n");
        sb.append("\tnextUint161DId="   +nextUint161DId  +"\n");
        sb.append("\tnextUint162DId="  +nextUint162DId +"\n");
        sb.append("\tnextInt32Id="      +nextInt32Id     +"\n");
        sb.append("\tnextInt321DId="    +nextInt321DId   +"\n");
        sb.append("\tnextInt322DId="   +nextInt322DId  +"\n");
        sb.append("\tnextFloat32Id="    +nextFloat32Id   +"\n");
        sb.append("\tnextFloat321DId="  +nextFloat321DId +"\n");
        sb.append("\tnextFloat322DId=" +nextFloat322DId+"\n");
        sb.append("\tnextUS8Id="        +nextUS8Id       +"\n");
        sb.append("\tnextUS81DId="      +nextUS81DId     +"\n");
        sb.append("\tnextUS82DId="     +nextUS82DId    +"\n");
        sb.append("\tnextBcd16Id="      +nextBcd16Id     +"\n");
        sb.append("\tnextBcd161DId="    +nextBcd161DId   +"\n");
        sb.append("\tnextBcd162DId="   +nextBcd162DId  +"\n");
        sb.append("\tnextBcd32Id="      +nextBcd32Id     +"\n");
        sb.append("\tnextBcd321DId="    +nextBcd321DId   +"\n");
        sb.append("\tnextBcd322DId="   +nextBcd322DId  +"\n");
        sb.append("\tnextStringId="     +nextStringId    +"\n");
        sb.append("\tnextString1DId="   +nextString1DId  +"\n");
        sb.append("\tnextString2DId="  +nextString2DId +"\n");
        sb.append("\tnextArray1DId="   +nextArray1DId  +"\n");
        sb.append("\tnextArray2DId="  +nextArray2DId +"\n");

        return sb.toString();
    }

    /**
     * Hands the number's decimal text to AdcDataType.padZero with the wanted length.
     */
    private static String padNumber(int number, int length) {
        String strVal = String.valueOf(number);
        return AdcDataType.padZero(strVal, length);
    }

    /**
     * Any dot makes an id external whatever its prefix; isInternalId is the exact negation.
     */
    public boolean isExternalId() {
        int index = getSysId().indexOf(".");
        if (index==-1) return false;
        else return true;
    }
    public boolean isInternalId() {
        int index = getSysId().indexOf(".");
        if (index==-1) return true;
        else return false;
    }
    /**
     * Returns null when there is no dash.
     */
    public static String getPrefix(String sysId) {
        int index = sysId.indexOf("-");
        if (index>=0) return sysId.substring(0,index);
        else return null;
    }
    public static int getNumber(String sysId) {
        int index = sysId.indexOf("-");
        if (index==-1) return -1; //invalid sysId
        else return Integer.parseInt(sysId.substring(index+1));
    }
    /**
     * Sets every counter back to 1, so the next NextSystemId call for any type issues number 1
     * again. Numbers issued earlier are not remembered; SyncTagId can raise the counters again
     * from an existing tag list.
     */
    public static void ResetNextId(){
         nextBitId          = 1;
         nextBit1DId        = 1;
         nextBit2DId        = 1;
         nextStageBitId      = 1;
         nextInt16Id        = 1;
         nextInt161DId      = 1;
         nextInt162DId     = 1;
         nextUint16Id       = 1;
         nextUint161DId     = 1;
         nextUint162DId    = 1;
         nextInt32Id        = 1;
         nextInt321DId      = 1;
         nextInt322DId     = 1;
         nextFloat32Id      = 1;
         nextFloat321DId    = 1;
         nextFloat322DId   = 1;
         nextUS8Id         = 1;
         nextUS81DId       = 1;
         nextUS82DId       = 1;
         nextBcd16Id        = 1;
         nextBcd161DId      = 1;
         nextBcd162DId     = 1;
         nextBcd32Id        = 1;
         nextBcd321DId        = 1;
         nextBcd322DId       = 1;
         nextStringId       = 1;
         nextString1DId     = 1;
         nextString2DId    = 1;
         nextArray1DId     = 1;
         nextArray2DId    = 1;
    }
}
