/*
 * Models a copy instruction that pairs up to sixteen source operands with destination operands,
 * kept in two Vectors where index i of each forms row i. getCopyTable zips the two lists into
 * sixteen two-element rows, padding with null, and setCopyTable splits such rows back into new
 * vectors, so the two calls round-trip the table. getDataOperands and getStatusOperands flatten
 * both lists, sources before destinations, and drop null entries. Status also drops operands with
 * no tag or a deleted tag. copy clones every operand into the target before the superclass copy
 * runs.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 *  Class for the Copy Data (CPY) function block instruction
 */

public class AdcInst_CPY extends AdcFunctionBlock 
{
    private boolean enable = false;
    /**
     * setCopyType stores any int without checking it, and getCopyTypeDescription names only 0 and
     * 1, calling every other value "Unknown".
     */
    private int copyType = 0;   // COPY_BY_VALUE = 0, COPY_BY_BINARY = 1;

    // Vectors of AdcDataOperand items, one per copy table row
    private Vector sourceItems = new Vector(16);
    /**
     * Source i and destination i form row i, so the two vectors must be kept in step; the capacity
     * of 16 matches the row count that getCopyTable and setCopyTable use.
     */
    private Vector destItems = new Vector(16);

    public AdcInst_CPY(String name) 
    { 
        super(name);

    }

    public AdcInst_CPY() 
    { 
        super(); 
    }

    public static AdcInst_CPY DefaultInstance() { 
        return new AdcInst_CPY("Copy Data");
    }

    public boolean getEnable() { return enable; }
    public int getCopyType() { return copyType; }
    /**
     * Describes the code passed in, not the stored field: 1 gives "Copy Binary", while 7 matches
     * no case and keeps the "Unknown" default.
     */
    public String getCopyTypeDescription(int copyType)
    {
        String description = "Unknown";

        switch(copyType) {
            case 0:
                description = "Copy Value";
                break;
            case 1:
                description = "Copy Binary";
                break;
        }

        return description;
    }
    public Vector getSourceItems() { return sourceItems; }
    public Vector getDestItems() { return destItems; }

    /**
     *  Returns copy table as a vector of vectors, 
     *  each vector a row containing the source (0) and destination(1) objects. 
     */
    public Vector getCopyTable()
    {
        // Always builds exactly 16 rows of [source, destination]. With 3 sources and 5
        // destinations, row 3 is [null, dest 3], rows 5 to 15 are [null, null], and any entries
        // past index 15 are left out. Present entries go through validateDataOperand before they
        // are placed.
        Vector table = new Vector();

        // always copy by index
        for(int i=0; i < 16; i++) {
            Vector row = new Vector();
            if (getSourceItems().size() > i)
                row.add(validateDataOperand((AdcDataOperand) getSourceItems().get(i)));
            else
                row.add(null);
            if (getDestItems().size() > i)
                row.add(validateDataOperand((AdcDataOperand) getDestItems().get(i)));
            else
                row.add(null);
            table.add(row);
        }
        return table;
    }

    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }
    public void setCopyType(int copyType)
    {
        this.copyType = copyType;
    }
    public void setSourceItems(Vector sourceItems)
    {
        this.sourceItems = sourceItems;
    }
    public void setDestItems(Vector destItems)
    {
        this.destItems = destItems;
    }
    public void setCopyTable(Vector table)
    {
        // Fresh vectors replace the old ones instead of clearing them, so vectors handed out
        // earlier by the getters keep their contents. The table needs at least 16 rows, each with
        // at least two elements, or get throws; rows past 16 are ignored.
        this.sourceItems = new Vector(16);
        this.destItems = new Vector(16);

        for(int i=0; i < 16; i++) {
            Vector row = (Vector) table.get(i);
            // add(i, ...) works here because i always equals the vector's current size at this
            // point.
            this.sourceItems.add(i, (AdcDataOperand) row.get(0));
            this.destItems.add(i, (AdcDataOperand) row.get(1));
        }
    }

    @Override
    public List getDataOperands() 
    {
        ArrayList params = new ArrayList();
        Iterator iterator = null;

        // A null list is skipped rather than failing, and null slots are dropped, so a table with
        // 2 filled rows out of 16 yields at most 4 operands.
        iterator = sourceItems != null ? sourceItems.iterator() : null;
        while (iterator != null && iterator.hasNext()) {
            AdcDataOperand operand = (AdcDataOperand) iterator.next();
            if (operand != null)
                params.add(operand);
        }

        iterator = destItems != null ? destItems.iterator() : null;
        while (iterator != null && iterator.hasNext()) {
            AdcDataOperand operand = (AdcDataOperand) iterator.next();
            if (operand != null)
                params.add(operand);
        }
        return params;
    }

    @Override
    public Object clone() {
        AdcInst_CPY obj = new AdcInst_CPY();
        return this.copy(obj);
    }

    @Override
    public Object copy(Object obj)
    {
        if (obj instanceof AdcInst_CPY) {
            AdcInst_CPY fb = (AdcInst_CPY) obj;
            // Each list is rebuilt with a clone of every operand, keeping null slots so row
            // positions survive, and the target shares no operand with this instance. If this
            // instance's list is null, the target's list is left as it was.
            if (sourceItems != null) {
                fb.sourceItems = new Vector();
                Iterator iterator = sourceItems.iterator();
                while(iterator.hasNext()) {
                    AdcDataOperand operand = (AdcDataOperand) iterator.next();
                    fb.sourceItems.add(operand == null ? null : (AdcDataOperand) operand.clone());
                }
            }
            if (destItems != null) {
                fb.destItems = new Vector();
                Iterator iterator = destItems.iterator();
                while(iterator.hasNext()) {
                    AdcDataOperand operand = (AdcDataOperand) iterator.next();
                    fb.destItems.add(operand == null ? null : (AdcDataOperand) operand.clone());
                }
            }
            fb.enable = enable;
            fb.copyType = copyType;
        }
        // The superclass copy runs whether or not obj is an AdcInst_CPY, and its result is what
        // callers get back.
        return super.copy(obj);
    }

    // The source operands are the tunable ones
    @Override
    public Vector getTunableOperands() {
        // The sixteen fixed labels are passed together with a view over the whole source list;
        // destinations are not included.
        return pairConstTags(Arrays.asList(
            new String[] { "Source 1", "Source 2", "Source 3", "Source 4", "Source 5",
                           "Source 6", "Source 7", "Source 8", "Source 9", "Source 10", 
                           "Source 11", "Source 12", "Source 13", "Source 14", "Source 15", 
                           "Source 16" }), 
            getSourceItems().subList(0, getSourceItems().size()));
    }

    @Override
    public String getInstructionName() { 
        return "CPY"; 
    }

    public String generateCode() { return "CPY"; }

    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_CPY:");
        sb.append(super.toString());
        sb.append(", copyItems=");
        sb.append(getSourceItems());
        sb.append(getDestItems());

        return sb.toString();

    }

    @Override
    public AdcDataOperand[] getStatusOperands() 
    {
        int i = 0;
        AdcDataOperand params[] = null;
        LinkedList linkedParams = null;
        AdcDataOperand operand = null;

        linkedParams = new LinkedList();
        
        // add source items if needed
        for(i=0; i < getSourceItems().size(); i++) {
            operand = (AdcDataOperand) getSourceItems().elementAt(i);
            // An operand counts only when it exists, has a tag, and that tag is not deleted;
            // sources are gathered before destinations.
            if (operand != null && operand.getTag() != null && 
                    !operand.getTag().isDeleted())
                linkedParams.add(operand);
        }

        // add dest items if needed
        for(i=0; i < getDestItems().size(); i++) {
            operand = (AdcDataOperand) getDestItems().elementAt(i);
            if (operand != null && operand.getTag() != null && 
                    !operand.getTag().isDeleted())
                linkedParams.add(operand);
        }
        // The array is sized to the operands that passed, so when none did it is empty rather than
        // null.
        params = new AdcDataOperand[linkedParams.size()];

        Iterator iterator = linkedParams.iterator();

        for (i = 0; iterator.hasNext(); i++) {
            params[i] = (AdcDataOperand) iterator.next();
        }

        return params;

    }

}
