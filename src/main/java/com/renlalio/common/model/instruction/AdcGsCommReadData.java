/*
 * Describes one fixed group of 33 drive parameters from the P9 range as indexed rows, each row
 * holding one AdcDataOperand in row storage inherited from AdcAbstractGSParameterGroup. The row
 * index is the key shared across the class. The named getters and setters read and write a row
 * through getOperandAt and setOperandAt, getParamValues and getItemValues give the parameter code
 * and display label for the same index, and initAccessFlags puts three boolean flags per index
 * into the inherited driveFlags. getDataOperands returns the operands in row order, and clone with
 * copy produce a new group of the same drive type. Adding or moving a row means changing every one
 * of these lists together.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AdcGsCommReadData extends AdcAbstractGSParameterGroup {
    
    /**
     * One field per row, named like the accessors; copy clones each non-null field into its
     * target, while the getters and setters work through the inherited rows instead.
     */
    private AdcDataOperand commAddrRTag=null;
    private AdcDataOperand transSpeedRTag=null;
    private AdcDataOperand commProtocolRTag=null;
    private AdcDataOperand transFaultTreatmentRTag=null;
    private AdcDataOperand timeOutDetectionRTag=null;
    private AdcDataOperand timeOutDurationRTag=null;
    private AdcDataOperand paramLockRTag=null;
    private AdcDataOperand restoreToDefaultRTag=null;
    private AdcDataOperand blockTransferParam1RTag=null;
    private AdcDataOperand blockTransferParam2RTag=null;
    private AdcDataOperand blockTransferParam3RTag=null;
    private AdcDataOperand blockTransferParam4RTag=null;
    private AdcDataOperand blockTransferParam5RTag=null;
    private AdcDataOperand blockTransferParam6RTag=null;
    private AdcDataOperand blockTransferParam7RTag=null;
    private AdcDataOperand blockTransferParam8RTag=null;
    private AdcDataOperand blockTransferParam9RTag=null;
    private AdcDataOperand blockTransferParam10RTag=null;
    private AdcDataOperand blockTransferParam11RTag=null;
    private AdcDataOperand blockTransferParam12RTag=null;
    private AdcDataOperand blockTransferParam13RTag=null;
    private AdcDataOperand blockTransferParam14RTag=null;
    private AdcDataOperand blockTransferParam15RTag=null;
    private AdcDataOperand rs485SpeedRefRTag=null;
    private AdcDataOperand serialCommRunCmdRTag=null;
    private AdcDataOperand serialCommDirectionRTag=null;
    private AdcDataOperand serialCommExtFaultRTag=null;
    private AdcDataOperand serialCommFaultResetRTag=null;
    private AdcDataOperand serialCommJogCmdRTag=null;
    private AdcDataOperand parameterCopyRTag=null;
    private AdcDataOperand fwVersionRTag=null;
    private AdcDataOperand modelNameRTag=null;
    private AdcDataOperand manufactureModelInfoRTag=null;
    
    /**
     * Both constructors pass the row count 33, which has to stay equal to getRowCount and to the
     * number of entries each list below produces; initAccessFlags runs only after the parent
     * constructor has returned.
     */
    public AdcGsCommReadData() {
        super(33);
        initAccessFlags();
    }
    
    /**
     * Same as the no-argument form, but also hands the drive type to the parent; clone relies on
     * this form so a copy keeps the drive type of its source.
     */
    public AdcGsCommReadData(int driveType) {
        super(driveType,33);
        initAccessFlags();
    }    
    
    /**
     * Declared final so a subclass cannot move the row count away from the 33 rows that the lists
     * in this class are built for.
     */
    @Override
    protected final int getRowCount() { return 33; }
    
    /* Communication Address */
    public AdcDataOperand getCommAddrRTag() { return getOperandAt(0); }
    
    /**
     * Each getter maps one fixed row index to its operand; indexes run contiguously from 0 to 32
     * even though the parameter codes have gaps, so row 6 is P9.07 and row 8 is P9.11.
     */
    public AdcDataOperand getTransSpeedRTag() { return getOperandAt(1); }
    
    public AdcDataOperand getCommProtocolRTag() { return getOperandAt(2); }
    
    public AdcDataOperand getTransFaultTreatmentRTag() { return getOperandAt(3); }
    
    public AdcDataOperand getTimeOutDetectionRTag() { return getOperandAt(4); }
    
    public AdcDataOperand getTimeOutDurationRTag() { return getOperandAt(5); }
    
    public AdcDataOperand getParamLockRTag() { return getOperandAt(6); }    
    
    public AdcDataOperand getRestoreToDefaultRTag() { return getOperandAt(7); }    

    /**
     * Block transfer parameter n sits at row 7 + n and has code P9.(10 + n): parameter 1 is row 8
     * and P9.11, parameter 15 is row 22 and P9.25.
     */
    public AdcDataOperand getBlockTransferParam1RTag() { return getOperandAt(8); }    
    
    public AdcDataOperand getBlockTransferParam2RTag() { return getOperandAt(9); }  
    
    public AdcDataOperand getBlockTransferParam3RTag() { return getOperandAt(10); }  
    
    public AdcDataOperand getBlockTransferParam4RTag() { return getOperandAt(11); }  
    
    public AdcDataOperand getBlockTransferParam5RTag() { return getOperandAt(12); }      
    
    public AdcDataOperand getBlockTransferParam6RTag() { return getOperandAt(13); }  
    
    public AdcDataOperand getBlockTransferParam7RTag() { return getOperandAt(14); }  
    
    public AdcDataOperand getBlockTransferParam8RTag() { return getOperandAt(15); }  
    
    public AdcDataOperand getBlockTransferParam9RTag() { return getOperandAt(16); }      
    
    public AdcDataOperand getBlockTransferParam10RTag() { return getOperandAt(17); }  
    
    public AdcDataOperand getBlockTransferParam11RTag() { return getOperandAt(18); }  
    
    public AdcDataOperand getBlockTransferParam12RTag() { return getOperandAt(19); }  
    
    public AdcDataOperand getBlockTransferParam13RTag() { return getOperandAt(20); }      
    
    public AdcDataOperand getBlockTransferParam14RTag() { return getOperandAt(21); }  
    
    public AdcDataOperand getBlockTransferParam15RTag() { return getOperandAt(22); }  
    
    /**
     * Rows 23 to 28 map to P9.26 to P9.31, so in this stretch the code number is the row index
     * plus 3, for example row 24 gives P9.27.
     */
    public AdcDataOperand getRs485SpeedRefRTag() { return getOperandAt(23); }  
    
    public AdcDataOperand getSerialCommRunCmdRTag() { return getOperandAt(24); } 

    public AdcDataOperand getSerialCommDirectionRTag() { return getOperandAt(25); } 
    
    public AdcDataOperand getSerialCommExtFaultRTag() { return getOperandAt(26); } 
    
    public AdcDataOperand getSerialCommFaultResetRTag() { return getOperandAt(27); } 
    
    public AdcDataOperand getSerialCommJogCmdRTag() { return getOperandAt(28); }   
    
    /**
     * Firmware version is row 29 and parameter copy row 30, matching P9.39 and P9.40 at the same
     * positions in getParamValues.
     */
    public AdcDataOperand getFwVersionRTag() { return getOperandAt(29); }   
    
    public AdcDataOperand getParameterCopyRTag() { return getOperandAt(30); }     
    
    /**
     * Row 31 is labelled GS Series Number by getItemValues and carries code P9.41, whatever the
     * accessor name suggests.
     */
    public AdcDataOperand getModelNameRTag() { return getOperandAt(31); } 
    
    public AdcDataOperand getManufactureModelInfoRTag() { return getOperandAt(32); }
                
    /**
     * Fills one three-flag entry for each row index 0 to 32 and stores the map into the inherited
     * driveFlags, replacing any map held there before. Keys are autoboxed Integer row indexes, so
     * a lookup for a row must use the same index its getter uses.
     */
    private void initAccessFlags() {
        
        // Each put creates its own new boolean array of length three, so changing one row's flags
        // through the map cannot affect any other row.
        HashMap flags = new HashMap();
        flags.put(0, new boolean[] { true, true, true } );
        flags.put(1, new boolean[] { true, true, true } );
        flags.put(2, new boolean[] { true, true, true } );
        flags.put(3, new boolean[] { true, true, true } );
        flags.put(4, new boolean[] { true, true, true } );
        flags.put(5, new boolean[] { true, true, true } );
        flags.put(6, new boolean[] { true, true, true } );
        flags.put(7, new boolean[] { true, true, true } );
        flags.put(8, new boolean[] { true, true, true } );
        flags.put(9, new boolean[] { true, true, true } );
        
        flags.put(10, new boolean[] { true, true, true } );
        flags.put(11, new boolean[] { true, true, true } );
        flags.put(12, new boolean[] { true, true, true } );
        flags.put(13, new boolean[] { true, true, true } );
        flags.put(14, new boolean[] { true, true, true } );
        flags.put(15, new boolean[] { true, true, true } );
        flags.put(16, new boolean[] { true, true, true } );
        flags.put(17, new boolean[] { true, true, true } );
        // Rows 18 to 22, block transfer parameters 11 to 15, are the only rows whose first flag is
        // false; their second and third flags stay true.
        flags.put(18, new boolean[] { false, true, true } );
        flags.put(19, new boolean[] { false, true, true } );
        
        flags.put(20, new boolean[] { false, true, true } );
        flags.put(21, new boolean[] { false, true, true } );
        flags.put(22, new boolean[] { false, true, true } );
        // From row 23 through row 29 every row is back to all three flags true.
        flags.put(23, new boolean[] { true, true, true } );
        flags.put(24, new boolean[] { true, true, true } );
        flags.put(25, new boolean[] { true, true, true } );
        flags.put(26, new boolean[] { true, true, true } );
        flags.put(27, new boolean[] { true, true, true } );
        flags.put(28, new boolean[] { true, true, true } );
        flags.put(29, new boolean[] { true, true, true } ); 
        
        // Row 30, parameter copy, is the only row with both the first and second flag false,
        // leaving just the third flag set.
        flags.put(30, new boolean[] { false, false, true } );
        flags.put(31, new boolean[] { true, true, true } ); 
        flags.put(32, new boolean[] { true, true, true } ); 
        
        // Assigned once the map is complete; a row index left out above would simply have no entry
        // in the map rather than a default array.
        driveFlags = flags;
        
    }
    
    /**
     * Gets a vector of corresponding parameter values.
     * @return Vector of corresponding parameter values
     */
    @Override
    public Vector getParamValues() {
        // Codes are added in row order, so position i in the vector is the code for row i and the
        // vector ends with 33 elements; P9.06, P9.09, P9.10 and P9.32 to P9.38 do not appear.
        Vector vector = new Vector();
        vector.add("P9.00"); //Communication Address
        vector.add("P9.01"); //Transmission Speed
        vector.add("P9.02"); //Communication Protocol
        vector.add("P9.03"); //Transmission Fault Treatment
        vector.add("P9.04"); //Time-Out Detection
        vector.add("P9.05"); //Time-Out Duration
        vector.add("P9.07"); //Parameter Lock
        vector.add("P9.08"); //Restore To Default
        // From here the codes jump from P9.08 to P9.11, which is why block transfer parameter 1 is
        // row 8 rather than row 11.
        vector.add("P9.11"); //Block Transfer Parameter 1
        vector.add("P9.12"); //Block Transfer Parameter 2
        vector.add("P9.13"); //Block Transfer Parameter 3
        vector.add("P9.14"); //Block Transfer Parameter 4
        vector.add("P9.15"); //Block Transfer Parameter 5
        vector.add("P9.16"); //Block Transfer Parameter 6
        vector.add("P9.17"); //Block Transfer Parameter 7
        vector.add("P9.18"); //Block Transfer Parameter 8
        vector.add("P9.19"); //Block Transfer Parameter 9
        vector.add("P9.20"); //Block Transfer Parameter 10
        vector.add("P9.21"); //Block Transfer Parameter 11
        vector.add("P9.22"); //Block Transfer Parameter 12
        vector.add("P9.23"); //Block Transfer Parameter 13
        vector.add("P9.24"); //Block Transfer Parameter 14
        vector.add("P9.25"); //Block Transfer Parameter 15
        vector.add("P9.26"); //RS485 Speed Reference
        vector.add("P9.27");//Serial Comm Run Command
        vector.add("P9.28");   //Serial Comm Direction
        vector.add("P9.29");    //Serial Comm External Fault
        vector.add("P9.30");    //Serial Comm Fault Reset
        vector.add("P9.31");    //Serial Comm Jog Command        
        // Firmware version at position 29 comes before parameter copy at position 30, the same
        // order the getters and getDataOperands use.
        vector.add("P9.39");   //Firmware Version 
        vector.add("P9.40");   //Parameter Copy
        vector.add("P9.41"); //GS Series Number
        vector.add("P9.42"); //Manufacturer Model
        return vector;
    }
    
    /**
     * Gets a vector of corresponding item values.
     * @return Vector of corresponding item values
     */
    @Override
    public Vector getItemValues() {
        // Labels follow the same row order as getParamValues, one per row, so both vectors have 33
        // elements and one index picks the code and the label of the same parameter.
        Vector vector = new Vector();
        vector.add("Communication Address"); //"Communication Address"
        vector.add("Transmission Speed"); //"Transmission Speed"
        vector.add("Communication Protocol"); //"Communication Protocol"
        // Row 3 is labelled Communication Fault Operation, while the code comment in
        // getParamValues calls P9.03 Transmission Fault Treatment; both belong to row 3 by
        // position.
        vector.add("Communication Fault Operation"); //"Communication Fault Operation"
        vector.add("Time Out Detection"); //"Time Out Detection"
        vector.add("Time Out Duration"); //"Time Out Duration"
        vector.add("Parameter Lock"); //"Parameter Lock"
        vector.add("Restore To Default"); //"Restore To Default"
        vector.add("Block Transfer Parameter 1"); //"Block Transfer Parameter 1"
        vector.add("Block Transfer Parameter 2"); //"Block Transfer Parameter 2"
        vector.add("Block Transfer Parameter 3"); //"Block Transfer Parameter 3"
        vector.add("Block Transfer Parameter 4"); //"Block Transfer Parameter 4"
        vector.add("Block Transfer Parameter 5"); //"Block Transfer Parameter 5"
        vector.add("Block Transfer Parameter 6"); //"Block Transfer Parameter 6"
        vector.add("Block Transfer Parameter 7"); //"Block Transfer Parameter 7"
        vector.add("Block Transfer Parameter 8"); //"Block Transfer Parameter 8"
        vector.add("Block Transfer Parameter 9"); //"Block Transfer Parameter 9"
        vector.add("Block Transfer Parameter 10"); //"Block Transfer Parameter 10"
        vector.add("Block Transfer Parameter 11"); //"Block Transfer Parameter 11"
        vector.add("Block Transfer Parameter 12"); //"Block Transfer Parameter 12"
        vector.add("Block Transfer Parameter 13"); //"Block Transfer Parameter 13"
        vector.add("Block Transfer Parameter 14"); //"Block Transfer Parameter 14"
        vector.add("Block Transfer Parameter 15"); //"Block Transfer Parameter 15"
        vector.add("RS485 Speed Reference"); //"RS485 Speed Reference"
        vector.add("Serial Comm Run Command"); //"Serial Comm Run Command"
        vector.add("Serial Comm Direction"); //"Serial Comm Direction" 
        vector.add("Serial Comm External Fault"); //"Serial Comm External Fault"   
        vector.add("Serial Comm Fault Reset"); //"Serial Comm Fault Reset"   
        vector.add("Serial Comm Jog Command"); //"Serial Comm Jog Command"  
        vector.add("Firmware Version"); //"Firmware Version" 
        vector.add("Parameter Copy"); //"Parameter Copy" 
        // Rows 31 and 32 carry these two labels, matching codes P9.41 and P9.42 at the same
        // positions.
        vector.add("GS Series Number"); //"GS Series Number"  
        vector.add("Manufacturer Model"); //"Manufacturer Model"  
        return vector;        
    }     
    
    /**
     * The setters below store into the row that the matching getter reads.
     */
    public void setCommAddrRTag(AdcDataOperand ops) { setOperandAt(0, ops); }
    
    public void setTransSpeedRTag(AdcDataOperand ops) { setOperandAt(1, ops); }
    
    public void setCommProtocolRTag(AdcDataOperand ops) { setOperandAt(2, ops); }
   
    public void setTransFaultTreatmentRTag(AdcDataOperand ops) { setOperandAt(3, ops); }
    
    public void setTimeOutDetectionRTag(AdcDataOperand ops) { setOperandAt(4, ops); }
    
    public void setTimeOutDurationRTag(AdcDataOperand ops) { setOperandAt(5, ops); }
    
    public void setParamLockRTag(AdcDataOperand ops) { setOperandAt(6, ops); }
    
    public void setRestoreToDefaultRTag(AdcDataOperand ops) { setOperandAt(7, ops); }
    
    public void setBlockTransferParam1RTag(AdcDataOperand ops) { setOperandAt(8, ops); }
    
    public void setBlockTransferParam2RTag(AdcDataOperand ops) { setOperandAt(9, ops); }
    
    public void setBlockTransferParam3RTag(AdcDataOperand ops) { setOperandAt(10, ops); }
    
    public void setBlockTransferParam4RTag(AdcDataOperand ops) { setOperandAt(11, ops); }
    
    public void setBlockTransferParam5RTag(AdcDataOperand ops) { setOperandAt(12, ops); }

    public void setBlockTransferParam6RTag(AdcDataOperand ops) { setOperandAt(13, ops); }
    
    public void setBlockTransferParam7RTag(AdcDataOperand ops) { setOperandAt(14, ops); }
    
    public void setBlockTransferParam8RTag(AdcDataOperand ops) { setOperandAt(15, ops); }
    
    public void setBlockTransferParam9RTag(AdcDataOperand ops) { setOperandAt(16, ops); }
    
    public void setBlockTransferParam10RTag(AdcDataOperand ops) { setOperandAt(17, ops); }
    
    public void setBlockTransferParam11RTag(AdcDataOperand ops) { setOperandAt(18, ops); }
    
    public void setBlockTransferParam12RTag(AdcDataOperand ops) { setOperandAt(19, ops); }
    
    public void setBlockTransferParam13RTag(AdcDataOperand ops) { setOperandAt(20, ops); }
    
    public void setBlockTransferParam14RTag(AdcDataOperand ops) { setOperandAt(21, ops); }
    
    public void setBlockTransferParam15RTag(AdcDataOperand ops) { setOperandAt(22, ops); }
    
    public void setRs485SpeedRefRTag(AdcDataOperand ops) { setOperandAt(23, ops); }
    
    public void setSerialCommRunCmdRTag(AdcDataOperand ops) { setOperandAt(24, ops); }
      
    public void setSerialCommDirectionRTag(AdcDataOperand ops) { setOperandAt(25, ops); }
    
    public void setSerialCommExtFaultRTag(AdcDataOperand ops) { setOperandAt(26, ops); }
    
    public void setSerialCommFaultResetRTag(AdcDataOperand ops) { setOperandAt(27, ops); }
    
    public void setSerialCommJogCmdRTag(AdcDataOperand ops) { setOperandAt(28, ops); }
  
    /**
     * The parameter copy setter is declared before the firmware version setter, but each writes
     * its own fixed row, 30 and 29, so declaration order has no effect on storage.
     */
    public void setParameterCopyRTag(AdcDataOperand ops) { setOperandAt(30, ops); }
    
    public void setFwVersionRTag(AdcDataOperand ops) { setOperandAt(29, ops); }
    
    public void setModelNameRTag(AdcDataOperand ops) { setOperandAt(31, ops); }
    
    public void setManufactureModelInfoRTag(AdcDataOperand ops) { setOperandAt(32, ops); }
    
    @Override
    public List getDataOperands(){
        // Each call builds a new ArrayList through the getters, one element per row in index order
        // 0 to 32, so adding to or removing from the returned list does not change the group's
        // rows.
        List list = new ArrayList();
        list.add(getCommAddrRTag());
        list.add(getTransSpeedRTag());
        list.add(getCommProtocolRTag());
        list.add(getTransFaultTreatmentRTag());
        list.add(getTimeOutDetectionRTag());
        list.add(getTimeOutDurationRTag());
        list.add(getParamLockRTag());
        list.add(getRestoreToDefaultRTag());
        list.add(getBlockTransferParam1RTag());
        list.add(getBlockTransferParam2RTag());
        list.add(getBlockTransferParam3RTag());
        list.add(getBlockTransferParam4RTag());
        list.add(getBlockTransferParam5RTag());
        list.add(getBlockTransferParam6RTag());
        list.add(getBlockTransferParam7RTag());
        list.add(getBlockTransferParam8RTag());
        list.add(getBlockTransferParam9RTag());
        list.add(getBlockTransferParam10RTag());
        list.add(getBlockTransferParam11RTag());
        list.add(getBlockTransferParam12RTag());
        list.add(getBlockTransferParam13RTag());
        list.add(getBlockTransferParam14RTag());
        list.add(getBlockTransferParam15RTag());
        list.add(getRs485SpeedRefRTag());
        list.add(getSerialCommRunCmdRTag());
        list.add(getSerialCommDirectionRTag());
        list.add(getSerialCommExtFaultRTag());
        list.add(getSerialCommFaultResetRTag());
        list.add(getSerialCommJogCmdRTag());
        list.add(getFwVersionRTag());
        list.add(getParameterCopyRTag());   
        list.add(getModelNameRTag());
        list.add(getManufactureModelInfoRTag());
        return list;
    }
    @Override
    public Object clone(){  
        // Creates a fresh group with the same drive type through the int constructor, so the new
        // instance gets its own access flags map, then fills it with copy; the object returned is
        // whatever super.copy returns.
        return copy(new AdcGsCommReadData(getDriveType()));
    }
    
    @Override
    public Object copy(Object obj) {
        // Only a target of this class gets the field clones; any other object goes straight to
        // super.copy with nothing set here.
        if (obj instanceof AdcGsCommReadData){
            AdcGsCommReadData cog = (AdcGsCommReadData) obj;
            // Each field is cloned when set and left null when null, so the target never shares
            // one of these operand objects with this group.
            cog.commAddrRTag = (this.commAddrRTag!=null) ? (AdcDataOperand)this.commAddrRTag.clone(): null;
            cog.transSpeedRTag = (this.transSpeedRTag!=null) ? (AdcDataOperand)this.transSpeedRTag.clone(): null;
            cog.commProtocolRTag = (this.commProtocolRTag!=null) ? (AdcDataOperand)this.commProtocolRTag.clone(): null;
            cog.transFaultTreatmentRTag = (this.transFaultTreatmentRTag!=null) ? (AdcDataOperand)this.transFaultTreatmentRTag.clone(): null;
            cog.timeOutDetectionRTag = (this.timeOutDetectionRTag!=null) ? (AdcDataOperand)this.timeOutDetectionRTag.clone(): null;
            cog.timeOutDurationRTag = (this.timeOutDurationRTag!=null) ? (AdcDataOperand)this.timeOutDurationRTag.clone(): null;
            cog.paramLockRTag = (this.paramLockRTag!=null) ? (AdcDataOperand)this.paramLockRTag.clone(): null;
            cog.restoreToDefaultRTag = (this.restoreToDefaultRTag!=null) ? (AdcDataOperand)this.restoreToDefaultRTag.clone(): null;
            cog.blockTransferParam1RTag = (this.blockTransferParam1RTag!=null) ? (AdcDataOperand)this.blockTransferParam1RTag.clone(): null;
            cog.blockTransferParam2RTag = (this.blockTransferParam2RTag!=null) ? (AdcDataOperand)this.blockTransferParam2RTag.clone(): null;
            cog.blockTransferParam3RTag = (this.blockTransferParam3RTag!=null) ? (AdcDataOperand)this.blockTransferParam3RTag.clone(): null;
            cog.blockTransferParam4RTag = (this.blockTransferParam4RTag!=null) ? (AdcDataOperand)this.blockTransferParam4RTag.clone(): null;
            cog.blockTransferParam5RTag = (this.blockTransferParam5RTag!=null) ? (AdcDataOperand)this.blockTransferParam5RTag.clone(): null;
            cog.blockTransferParam6RTag = (this.blockTransferParam6RTag!=null) ? (AdcDataOperand)this.blockTransferParam6RTag.clone(): null;
            cog.blockTransferParam7RTag = (this.blockTransferParam7RTag!=null) ? (AdcDataOperand)this.blockTransferParam7RTag.clone(): null;
            cog.blockTransferParam8RTag = (this.blockTransferParam8RTag!=null) ? (AdcDataOperand)this.blockTransferParam8RTag.clone(): null;
            cog.blockTransferParam9RTag = (this.blockTransferParam9RTag!=null) ? (AdcDataOperand)this.blockTransferParam9RTag.clone(): null;
            cog.blockTransferParam10RTag = (this.blockTransferParam10RTag!=null) ? (AdcDataOperand)this.blockTransferParam10RTag.clone(): null;
            cog.blockTransferParam11RTag = (this.blockTransferParam11RTag!=null) ? (AdcDataOperand)this.blockTransferParam11RTag.clone(): null;
            cog.blockTransferParam12RTag = (this.blockTransferParam12RTag!=null) ? (AdcDataOperand)this.blockTransferParam12RTag.clone(): null;
            cog.blockTransferParam13RTag = (this.blockTransferParam13RTag!=null) ? (AdcDataOperand)this.blockTransferParam13RTag.clone(): null;
            cog.blockTransferParam14RTag = (this.blockTransferParam14RTag!=null) ? (AdcDataOperand)this.blockTransferParam14RTag.clone(): null;
            cog.blockTransferParam15RTag = (this.blockTransferParam15RTag!=null) ? (AdcDataOperand)this.blockTransferParam15RTag.clone(): null;
            cog.rs485SpeedRefRTag = (this.rs485SpeedRefRTag!=null) ? (AdcDataOperand)this.rs485SpeedRefRTag.clone(): null;
            cog.serialCommRunCmdRTag = (this.serialCommRunCmdRTag!=null) ? (AdcDataOperand)this.serialCommRunCmdRTag.clone(): null;
            cog.serialCommDirectionRTag = (this.serialCommDirectionRTag!=null) ? (AdcDataOperand)this.serialCommDirectionRTag.clone(): null;
            cog.serialCommExtFaultRTag = (this.serialCommExtFaultRTag!=null) ? (AdcDataOperand)this.serialCommExtFaultRTag.clone(): null;
            cog.serialCommFaultResetRTag = (this.serialCommFaultResetRTag!=null) ? (AdcDataOperand)this.serialCommFaultResetRTag.clone(): null;
            cog.serialCommJogCmdRTag = (this.serialCommJogCmdRTag!=null) ? (AdcDataOperand)this.serialCommJogCmdRTag.clone(): null;
            cog.parameterCopyRTag = (this.parameterCopyRTag!=null) ? (AdcDataOperand)this.parameterCopyRTag.clone(): null;
            cog.fwVersionRTag = (this.fwVersionRTag!=null) ? (AdcDataOperand)this.fwVersionRTag.clone(): null;
            cog.modelNameRTag = (this.modelNameRTag!=null) ? (AdcDataOperand)this.modelNameRTag.clone(): null;
            cog.manufactureModelInfoRTag = (this.manufactureModelInfoRTag!=null) ? (AdcDataOperand)this.manufactureModelInfoRTag.clone(): null;
        } 
        // Runs for every target, after the field clones, so state held by the parent is copied
        // there; its return value becomes the result of both copy and clone.
        return super.copy(obj);
    }
   
}
