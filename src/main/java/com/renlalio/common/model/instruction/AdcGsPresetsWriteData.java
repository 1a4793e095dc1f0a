/*
 * Models a group of sixteen rows: a jog entry at row 0, then fifteen multi-speed entries, built on
 * AdcAbstractGSParameterGroup. Each typed getter and setter maps one fixed row index onto the base
 * class's getOperandAt and setOperandAt. That row index is the single key shared by the operand,
 * the parameter code, the label and the flag entry. getParamValues, getItemValues and
 * getDataOperands each return sixteen entries in row order, so entry i of each belongs to row i.
 * Both constructors install the flag table right after the superclass constructor.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * 功    能：预置速度
 */
public class AdcGsPresetsWriteData extends AdcAbstractGSParameterGroup {

    /**
     * This field and the fifteen below it are used only by copy, which clones them into the target
     * when non-null; the row accessors go through the base class's operand slots instead.
     */
    private AdcDataOperand jogFreqWTag = null;
    
    private AdcDataOperand multiSpeed1WTag = null;
    
    private AdcDataOperand multiSpeed2WTag = null;
    
    private AdcDataOperand multiSpeed3WTag = null;
    
    private AdcDataOperand multiSpeed4WTag = null;
    
    private AdcDataOperand multiSpeed5WTag = null;
    
    private AdcDataOperand multiSpeed6WTag = null;
    
    private AdcDataOperand multiSpeed7WTag = null;
    
    private AdcDataOperand multiSpeed8WTag = null;
    
    private AdcDataOperand multiSpeed9WTag = null;
    
    private AdcDataOperand multiSpeed10WTag = null;
    
    private AdcDataOperand multiSpeed11WTag = null;
    
    private AdcDataOperand multiSpeed12WTag = null;
    
    private AdcDataOperand multiSpeed13WTag = null;
    
    private AdcDataOperand multiSpeed14WTag = null;
    
    private AdcDataOperand multiSpeed15WTag = null;
    
    public AdcGsPresetsWriteData() {
        // The 16 here must agree with getRowCount and with the sixteen entries of every list and
        // map built below, so adding a row means changing all of them together.
        super(16);
        // Builds a fresh HashMap and fresh arrays for each instance, so two instances never share
        // flag arrays.
        initFlagMap();
    }
    
    public AdcGsPresetsWriteData(int driveType) {
        // Same as the no-argument form but also passes driveType up; clone uses this form with
        // getDriveType so the copy keeps the source's drive type.
        super(driveType,16);
        initFlagMap();
    }
    
    @Override
    protected final int getRowCount() {
        // Final, so a subclass cannot alter the 16-row layout that the fixed indices in the
        // accessors depend on.
        return 16;
    }
    
    public AdcDataOperand getJogFreqWTag() {
        // Jog is row 0 and multi-speed n is row n, so the getters and setters below use n directly
        // as the index.
        return getOperandAt(0);
    }
    
    public AdcDataOperand getMultiSpeed1WTag() {
        return getOperandAt(1);
    }
    
    public AdcDataOperand getMultiSpeed2WTag() {
        return getOperandAt(2);
    }
    
    public AdcDataOperand getMultiSpeed3WTag() {
        return getOperandAt(3);
    }
    
    public AdcDataOperand getMultiSpeed4WTag() {
        return getOperandAt(4);
    }
    
    public AdcDataOperand getMultiSpeed5WTag() {
        return getOperandAt(5);
    }
    
    public AdcDataOperand getMultiSpeed6WTag() {
        return getOperandAt(6);
    }
    
    public AdcDataOperand getMultiSpeed7WTag() {
        return getOperandAt(7);
    }
    
    public AdcDataOperand getMultiSpeed8WTag() {
        return getOperandAt(8);
    }
    
    public AdcDataOperand getMultiSpeed9WTag() {
        return getOperandAt(9);
    }
    
    public AdcDataOperand getMultiSpeed10WTag() {
        return getOperandAt(10);
    }
    
    public AdcDataOperand getMultiSpeed11WTag() {
        return getOperandAt(11);
    }
    
    public AdcDataOperand getMultiSpeed12WTag() {
        return getOperandAt(12);
    }
    
    public AdcDataOperand getMultiSpeed13WTag() {
        return getOperandAt(13);
    }
    
    public AdcDataOperand getMultiSpeed14WTag() {
        return getOperandAt(14);
    }
    
    public AdcDataOperand getMultiSpeed15WTag() {
        return getOperandAt(15);
    }
    
    /**
     * Maps each row index to three flags in a staged pattern: rows 0 to 3 have all three set, rows
     * 4 to 7 clear only the first, and rows 8 to 15 set only the third. For example, row 6 gives
     * {false, true, true} and row 12 gives {false, false, true}.
     */
    private void initFlagMap() {
        
        HashMap<Integer, boolean[]> map = new HashMap<Integer, boolean[]>();
        
        map.put(0,new boolean[] { true, true, true });
        map.put(1,new boolean[] { true, true, true });
        map.put(2,new boolean[] { true, true, true });
        map.put(3,new boolean[] { true, true, true });
        map.put(4,new boolean[] { false , true, true });
        map.put(5,new boolean[] { false , true, true });
        map.put(6,new boolean[] { false , true, true });
        map.put(7,new boolean[] { false , true, true });
        map.put(8,new boolean[] { false , false, true });
        map.put(9,new boolean[] { false , false, true });
        map.put(10,new boolean[] { false , false, true });
        map.put(11,new boolean[] { false , false, true });
        map.put(12,new boolean[] { false , false, true });
        map.put(13,new boolean[] { false , false, true });
        map.put(14,new boolean[] { false , false, true });
        map.put(15,new boolean[] { false , false, true });
        
        // Replaces the inherited driveFlags reference as a whole, so keys 0 to 15 are all present
        // for this group.
        driveFlags = map;
    }
    
    @Override
    public Vector getParamValues() {
        
        Vector rt = new Vector();
        
        rt.add("P5.00");
        rt.add("P5.01");
        rt.add("P5.02");
        rt.add("P5.03");
        rt.add("P5.04");
        rt.add("P5.05");
        rt.add("P5.06");
        rt.add("P5.07");
        rt.add("P5.08");
        rt.add("P5.09");
        rt.add("P5.10");
        rt.add("P5.11");
        rt.add("P5.12");
        rt.add("P5.13");
        rt.add("P5.14");
        rt.add("P5.15");
        
        return rt;
    }
    
    @Override
    public Vector getItemValues() {
        
        Vector rt = new Vector();
        
        rt.add("Jog");
        rt.add("Multi-speed 1");
        rt.add("Multi-speed 2");
        rt.add("Multi-speed 3");
        rt.add("Multi-speed 4");
        rt.add("Multi-speed 5");
        rt.add("Multi-speed 6");
        rt.add("Multi-speed 7");
        rt.add("Multi-speed 8");
        rt.add("Multi-speed 9");
        rt.add("Multi-speed 10");
        rt.add("Multi-speed 11");
        rt.add("Multi-speed 12");
        rt.add("Multi-speed 13");
        rt.add("Multi-speed 14");
        rt.add("Multi-speed 15");
        
        return rt;
    }
    
    /**
     * Each setter writes the same index its matching getter reads; the argument is handed to
     * setOperandAt unchanged, null included.
     */
    public void setJogFreqWTag(AdcDataOperand jogFreqWTag) {
        setOperandAt(0, jogFreqWTag);
    }
    
    public void setMultiSpeed1WTag(AdcDataOperand multiSpeed1WTag) {
        setOperandAt(1, multiSpeed1WTag);
    }
    
    public void setMultiSpeed2WTag(AdcDataOperand multiSpeed2WTag) {
        setOperandAt(2, multiSpeed2WTag);
    }
    
    public void setMultiSpeed3WTag(AdcDataOperand multiSpeed3WTag) {
        setOperandAt(3, multiSpeed3WTag);
    }
    
    public void setMultiSpeed4WTag(AdcDataOperand multiSpeed4WTag) {
        setOperandAt(4, multiSpeed4WTag);
    }
    
    public void setMultiSpeed5WTag(AdcDataOperand multiSpeed5WTag) {
        setOperandAt(5, multiSpeed5WTag);
    }
    
    public void setMultiSpeed6WTag(AdcDataOperand multiSpeed6WTag) {
        setOperandAt(6, multiSpeed6WTag);
    }
    
    public void setMultiSpeed7WTag(AdcDataOperand multiSpeed7WTag) {
        setOperandAt(7, multiSpeed7WTag);
    }
    
    public void setMultiSpeed8WTag(AdcDataOperand multiSpeed8WTag) {
        setOperandAt(8, multiSpeed8WTag);
    }
    
    public void setMultiSpeed9WTag(AdcDataOperand multiSpeed9WTag) {
        setOperandAt(9, multiSpeed9WTag);
    }
    
    public void setMultiSpeed10WTag(AdcDataOperand multiSpeed10WTag) {
        setOperandAt(10, multiSpeed10WTag);
    }
    
    public void setMultiSpeed11WTag(AdcDataOperand multiSpeed11WTag) {
        setOperandAt(11, multiSpeed11WTag);
    }
    
    public void setMultiSpeed12WTag(AdcDataOperand multiSpeed12WTag) {
        setOperandAt(12, multiSpeed12WTag);
    }
    
    public void setMultiSpeed13WTag(AdcDataOperand multiSpeed13WTag) {
        setOperandAt(13, multiSpeed13WTag);
    }
    
    public void setMultiSpeed14WTag(AdcDataOperand multiSpeed14WTag) {
        setOperandAt(14, multiSpeed14WTag);
    }
    
    public void setMultiSpeed15WTag(AdcDataOperand multiSpeed15WTag) {
        setOperandAt(15, multiSpeed15WTag);
    }
    
    @Override
    public List getDataOperands() {
        
        List rt = new ArrayList();
        
        rt.add(getJogFreqWTag());
        rt.add(getMultiSpeed1WTag());
        rt.add(getMultiSpeed2WTag());
        rt.add(getMultiSpeed3WTag());
        rt.add(getMultiSpeed4WTag());
        rt.add(getMultiSpeed5WTag());
        rt.add(getMultiSpeed6WTag());
        rt.add(getMultiSpeed7WTag());
        rt.add(getMultiSpeed8WTag());
        rt.add(getMultiSpeed9WTag());
        rt.add(getMultiSpeed10WTag());
        rt.add(getMultiSpeed11WTag());
        rt.add(getMultiSpeed12WTag());
        rt.add(getMultiSpeed13WTag());
        rt.add(getMultiSpeed14WTag());
        rt.add(getMultiSpeed15WTag());
        
        return rt;
    }
    
    @Override
    public Object clone() {
        
        AdcGsPresetsWriteData copyObj = new AdcGsPresetsWriteData(getDriveType());
        return copy(copyObj);
    }
    
    @Override
    public Object copy(Object target) {
        
        if (target instanceof AdcGsPresetsWriteData) {
            
            AdcGsPresetsWriteData tObj = (AdcGsPresetsWriteData) target;
            
            tObj.jogFreqWTag = this.jogFreqWTag != null ? (AdcDataOperand) this.jogFreqWTag.clone() : null;
            tObj.multiSpeed1WTag = this.multiSpeed1WTag != null ? (AdcDataOperand) this.multiSpeed1WTag.clone() : null;
            tObj.multiSpeed2WTag = this.multiSpeed2WTag != null ? (AdcDataOperand) this.multiSpeed2WTag.clone() : null;
            tObj.multiSpeed3WTag = this.multiSpeed3WTag != null ? (AdcDataOperand) this.multiSpeed3WTag.clone() : null;
            tObj.multiSpeed4WTag = this.multiSpeed4WTag != null ? (AdcDataOperand) this.multiSpeed4WTag.clone() : null;
            tObj.multiSpeed5WTag = this.multiSpeed5WTag != null ? (AdcDataOperand) this.multiSpeed5WTag.clone() : null;
            tObj.multiSpeed6WTag = this.multiSpeed6WTag != null ? (AdcDataOperand) this.multiSpeed6WTag.clone() : null;
            tObj.multiSpeed7WTag = this.multiSpeed7WTag != null ? (AdcDataOperand) this.multiSpeed7WTag.clone() : null;
            tObj.multiSpeed8WTag = this.multiSpeed8WTag != null ? (AdcDataOperand) this.multiSpeed8WTag.clone() : null;
            tObj.multiSpeed9WTag = this.multiSpeed9WTag != null ? (AdcDataOperand) this.multiSpeed9WTag.clone() : null;
            tObj.multiSpeed10WTag = this.multiSpeed10WTag != null ? (AdcDataOperand) this.multiSpeed10WTag.clone() : null;
            tObj.multiSpeed11WTag = this.multiSpeed11WTag != null ? (AdcDataOperand) this.multiSpeed11WTag.clone() : null;
            tObj.multiSpeed12WTag = this.multiSpeed12WTag != null ? (AdcDataOperand) this.multiSpeed12WTag.clone() : null;
            tObj.multiSpeed13WTag = this.multiSpeed13WTag != null ? (AdcDataOperand) this.multiSpeed13WTag.clone() : null;
            tObj.multiSpeed14WTag = this.multiSpeed14WTag != null ? (AdcDataOperand) this.multiSpeed14WTag.clone() : null;
            tObj.multiSpeed15WTag = this.multiSpeed15WTag != null ? (AdcDataOperand) this.multiSpeed15WTag.clone() : null;
            
        }
        // Runs after the field clones on the same target; its return value is the result of copy
        // and therefore of clone.
        return super.copy(target);
    }
}
