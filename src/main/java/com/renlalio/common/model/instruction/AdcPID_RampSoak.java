/*
 * Holds a set of operand references, two integer options, an initial set point and up to eight
 * tables of setpoint, ramp time and soak time. Each table is kept as three parallel Vectors, and
 * index i of the three together forms row i+1. getTableN builds a fixed 16-row view from those
 * vectors and pads any missing cell with an empty-named AdcDataOperand. setTableN rebuilds the
 * three vectors from rows of that same shape. copy and clone duplicate everything: each single
 * operand is cloned individually, while each Vector is only shallow-cloned.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.Copyable;

/**
 * The data object containing the ramp-soak attributes and interface.
 */
public class AdcPID_RampSoak implements Copyable {
    /**
     * Every operand reference starts as null and stays null until its setter is called, so
     * getDataOperands can return null entries and copy checks each one for null before cloning.
     */
    private AdcDataOperand enableRsTableBit = null;
    private AdcDataOperand runPauseBit = null;
    private AdcDataOperand jogBit = null;
    private AdcDataOperand restartBit = null;
    /**
     * startOption and endOption are plain ints that are stored and copied as given; nothing in
     * this class checks their range or reads them.
     */
    private int startOption = 0;
    private int endOption = 0;
    /**
     * initSetPoint is only stored, returned and copied here; it plays no part in building or
     * reading the tables.
     */
    private float initSetPoint = 0;
    private AdcDataOperand stepFeedback = null;
    private AdcDataOperand completeBit = null;
    private AdcDataOperand elapsedStep = null;
    private AdcDataOperand elapsedTable = null;
    private AdcDataOperand timeRemaining = null;
    private AdcDataOperand tableSelect = null;
    private AdcDataOperand pvAlarm = null;
    /**
     * The 16 is only an initial capacity, so the vector starts with size 0. setEnables replaces
     * this reference with the caller's vector and does not copy it.
     */
    private Vector enables = new Vector(16);

    /**
     * For table N, setpointValuesN, rampTimesN and soakTimesN are parallel: position i in all
     * three makes up row i+1. Each starts empty, with an initial capacity of 16.
     */
    private Vector setpointValues1 = new Vector(16);
    private Vector rampTimes1 = new Vector(16);
    private Vector soakTimes1 = new Vector(16);
    private Vector setpointValues2 = new Vector(16);
    private Vector rampTimes2 = new Vector(16);
    private Vector soakTimes2 = new Vector(16);
    private Vector setpointValues3 = new Vector(16);
    private Vector rampTimes3 = new Vector(16);
    private Vector soakTimes3 = new Vector(16);
    private Vector setpointValues4 = new Vector(16);
    private Vector rampTimes4 = new Vector(16);
    private Vector soakTimes4 = new Vector(16);
    private Vector setpointValues5 = new Vector(16);
    private Vector rampTimes5 = new Vector(16);
    private Vector soakTimes5 = new Vector(16);
    private Vector setpointValues6 = new Vector(16);
    private Vector rampTimes6 = new Vector(16);
    private Vector soakTimes6 = new Vector(16);
    private Vector setpointValues7 = new Vector(16);
    private Vector rampTimes7 = new Vector(16);
    private Vector soakTimes7 = new Vector(16);
    private Vector setpointValues8 = new Vector(16);
    private Vector rampTimes8 = new Vector(16);
    private Vector soakTimes8 = new Vector(16);
    /**
     * The table count and the row counts default to 1 and change only through their setters. They
     * are never derived from the vectors' sizes or checked against them, and getTableN ignores
     * them.
     */
    private int nbrOfTables = 1;
    private int nbrOfRowsTable1 = 1;
    private int nbrOfRowsTable2 = 1;
    private int nbrOfRowsTable3 = 1;
    private int nbrOfRowsTable4 = 1;
    private int nbrOfRowsTable5 = 1;
    private int nbrOfRowsTable6 = 1;
    private int nbrOfRowsTable7 = 1;
    private int nbrOfRowsTable8 = 1;

    /**
     * Returns the live vector, not a copy, so any change the caller makes to it changes this
     * object.
     */
    public Vector getEnables(){
        return(this.enables);
    }

    public AdcDataOperand getEnableRsTableBit(){
        return(this.enableRsTableBit);
    }

    public AdcDataOperand getRunPauseBit(){
        return(this.runPauseBit);
    }

    public AdcDataOperand getJogBit(){
        return(this.jogBit);
    }

    public AdcDataOperand getRestartBit(){
        return(this.restartBit);
    }


    public int getStartOption(){
        return(this.startOption);
    }


    public int getEndOption(){
        return(this.endOption);
    }

    public float getInitSetPoint(){
        return(this.initSetPoint);
    }

    public AdcDataOperand getStepFeedback(){
        return(this.stepFeedback);
    }

    public AdcDataOperand getCompleteBit(){
        return(this.completeBit);
    }

    public AdcDataOperand getElapsedStep(){
        return(this.elapsedStep);
    }

    public AdcDataOperand getTimeRemaining(){
        return(this.timeRemaining);
    }

    public AdcDataOperand getTableSelect(){
        return(this.tableSelect);
    }

    public AdcDataOperand getElapsedTable(){
        return(this.elapsedTable);
    }

    public AdcDataOperand getPvAlarm(){
        return(this.pvAlarm);
    }

    // Table1 read methods ......................................
    public int getNbrOfTables(){
        return(this.nbrOfTables);
    }

    /**
     * Returns the stored count as set; it may differ from the actual number of entries in
     * setpointValues1.
     */
    public int getNbrOfRowsTable1(){
        return(this.nbrOfRowsTable1);
    }

    /**
     * Returns the live vector. getTable1 reads through this getter, and setTable1 replaces the
     * field with a new vector.
     */
    public Vector getSetpointValues1(){
        return(this.setpointValues1);
    }

    public Vector getRampTimes1(){
        return(this.rampTimes1);
    }

    public Vector getSoakTimes1(){
        return(this.soakTimes1);
    }

    /**
     * Builds a fresh 16-row table, where each row is a Vector of [row number, setpoint, ramp,
     * soak]. Example: with 3 setpoints, 2 ramp times and no soak times, row 3 is [3, setpoint[2],
     * empty, empty] and rows 4 to 16 hold empty operands in all three cells. The cells are the
     * stored objects themselves, so editing them changes this instance.
     */
    public Vector getTable1(){
        Vector table = new Vector();
        // The bound is fixed at 16 and ignores nbrOfRowsTable1. Any entries beyond index 15 are
        // left out of the view.
        for (int i = 0; i < 16; i++){
            //row data consists of row Nbr, Setpoint, ramp and soak times
            Vector row = new Vector();
            // The row number is an autoboxed Integer starting at 1; setTable1 never reads this
            // column back.
            row.add(i + 1);
            // Checking the size first avoids an ArrayIndexOutOfBoundsException when the vector
            // holds fewer than i+1 entries; each missing cell gets a new empty operand.
            if(getSetpointValues1().size() > i)
                row.add(getSetpointValues1().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getRampTimes1().size() > i)
                row.add(getRampTimes1().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getSoakTimes1().size() > i)
                row.add(getSoakTimes1().get(i));
            else
                row.add(new AdcDataOperand(""));

            table.add(row);
        }
        return table;
    }


    // Table2 read methods ......................................
    public int getNbrOfRowsTable2(){
        return(this.nbrOfRowsTable2);
    }

    public Vector getSetpointValues2(){
        return(this.setpointValues2);
    }

    public Vector getRampTimes2(){
        return(this.rampTimes2);
    }

    public Vector getSoakTimes2(){
        return(this.soakTimes2);
    }

    /**
     * Works the same way as getTable1, but over setpointValues2, rampTimes2 and soakTimes2, always
     * producing 16 padded rows.
     */
    public Vector getTable2(){
        Vector table = new Vector();
        for (int i = 0; i < 16; i++){
            //row data consists of row Nbr, Setpoint, ramp and soak times
            Vector row = new Vector();
            row.add(i + 1);
            // Each of the three size checks is independent, so one row can mix stored cells with
            // padding cells.
            if(getSetpointValues2().size() > i)
                row.add(getSetpointValues2().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getRampTimes2().size() > i)
                row.add(getRampTimes2().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getSoakTimes2().size() > i)
                row.add(getSoakTimes2().get(i));
            else
                row.add(new AdcDataOperand(""));

            table.add(row);
        }
        return table;
    }

    // Table3 read methods ......................................
    public int getNbrOfRowsTable3(){
        return(this.nbrOfRowsTable3);
    }

    public Vector getSetpointValues3(){
        return(this.setpointValues3);
    }

    public Vector getRampTimes3(){
        return(this.rampTimes3);
    }

    public Vector getSoakTimes3(){
        return(this.soakTimes3);
    }

    /**
     * Same 16-row padded view as getTable1, built from table 3's three vectors.
     */
    public Vector getTable3(){
        Vector table = new Vector();
        for (int i = 0; i < 16; i++){
            //row data consists of row Nbr, Setpoint, ramp and soak times
            Vector row = new Vector();
            row.add(i + 1);
            if(getSetpointValues3().size() > i)
                row.add(getSetpointValues3().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getRampTimes3().size() > i)
                row.add(getRampTimes3().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getSoakTimes3().size() > i)
                row.add(getSoakTimes3().get(i));
            else
                row.add(new AdcDataOperand(""));

            table.add(row);
        }
        return table;
    }

    // Table4 read methods ......................................
    public int getNbrOfRowsTable4(){
        return(this.nbrOfRowsTable4);
    }

    public Vector getSetpointValues4(){
        return(this.setpointValues4);
    }

    public Vector getRampTimes4(){
        return(this.rampTimes4);
    }

    public Vector getSoakTimes4(){
        return(this.soakTimes4);
    }

    /**
     * Same 16-row padded view as getTable1, built from table 4's three vectors.
     */
    public Vector getTable4(){
        Vector table = new Vector();
        for (int i = 0; i < 16; i++){
            //row data consists of row Nbr, Setpoint, ramp and soak times
            Vector row = new Vector();
            row.add(i + 1);
            if(getSetpointValues4().size() > i)
                row.add(getSetpointValues4().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getRampTimes4().size() > i)
                row.add(getRampTimes4().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getSoakTimes4().size() > i)
                row.add(getSoakTimes4().get(i));
            else
                row.add(new AdcDataOperand(""));

            table.add(row);
        }
        return table;
    }

    // Table5 read methods ......................................
    public int getNbrOfRowsTable5(){
        return(this.nbrOfRowsTable5);
    }

    public Vector getSetpointValues5(){
        return(this.setpointValues5);
    }

    public Vector getRampTimes5(){
        return(this.rampTimes5);
    }

    public Vector getSoakTimes5(){
        return(this.soakTimes5);
    }

    /**
     * Same 16-row padded view as getTable1, built from table 5's three vectors.
     */
    public Vector getTable5(){
        Vector table = new Vector();
        for (int i = 0; i < 16; i++){
            //row data consists of row Nbr, Setpoint, ramp and soak times
            Vector row = new Vector();
            row.add(i + 1);
            if(getSetpointValues5().size() > i)
                row.add(getSetpointValues5().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getRampTimes5().size() > i)
                row.add(getRampTimes5().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getSoakTimes5().size() > i)
                row.add(getSoakTimes5().get(i));
            else
                row.add(new AdcDataOperand(""));

            table.add(row);
        }
        return table;
    }

    // Table6 read methods ......................................
    public int getNbrOfRowsTable6(){
        return(this.nbrOfRowsTable6);
    }

    public Vector getSetpointValues6(){
        return(this.setpointValues6);
    }

    public Vector getRampTimes6(){
        return(this.rampTimes6);
    }

    public Vector getSoakTimes6(){
        return(this.soakTimes6);
    }

    /**
     * Same 16-row padded view as getTable1, built from table 6's three vectors.
     */
    public Vector getTable6(){
        Vector table = new Vector();
        for (int i = 0; i < 16; i++){
            //row data consists of row Nbr, Setpoint, ramp and soak times
            Vector row = new Vector();
            row.add(i + 1);
            if(getSetpointValues6().size() > i)
                row.add(getSetpointValues6().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getRampTimes6().size() > i)
                row.add(getRampTimes6().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getSoakTimes6().size() > i)
                row.add(getSoakTimes6().get(i));
            else
                row.add(new AdcDataOperand(""));

            table.add(row);
        }
        return table;
    }

    // Table7 read methods ......................................
    public int getNbrOfRowsTable7(){
        return(this.nbrOfRowsTable7);
    }

    public Vector getSetpointValues7(){
        return(this.setpointValues7);
    }

    public Vector getRampTimes7(){
        return(this.rampTimes7);
    }

    public Vector getSoakTimes7(){
        return(this.soakTimes7);
    }

    /**
     * Same 16-row padded view as getTable1, built from table 7's three vectors.
     */
    public Vector getTable7(){
        Vector table = new Vector();
        for (int i = 0; i < 16; i++){
            //row data consists of row Nbr, Setpoint, ramp and soak times
            Vector row = new Vector();
            row.add(i + 1);
            if(getSetpointValues7().size() > i)
                row.add(getSetpointValues7().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getRampTimes7().size() > i)
                row.add(getRampTimes7().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getSoakTimes7().size() > i)
                row.add(getSoakTimes7().get(i));
            else
                row.add(new AdcDataOperand(""));

            table.add(row);
        }
        return table;
    }

    // Table8 read methods ......................................
    public int getNbrOfRowsTable8(){
        return(this.nbrOfRowsTable8);
    }

    public Vector getSetpointValues8(){
        return(this.setpointValues8);
    }

    public Vector getRampTimes8(){
        return(this.rampTimes8);
    }

    public Vector getSoakTimes8(){
        return(this.soakTimes8);
    }

    /**
     * Same 16-row padded view as getTable1, built from table 8's three vectors; it ignores
     * nbrOfRowsTable8.
     */
    public Vector getTable8(){
        Vector table = new Vector();
        for (int i = 0; i < 16; i++){
            //row data consists of row Nbr, Setpoint, ramp and soak times
            Vector row = new Vector();
            row.add(i + 1);
            if(getSetpointValues8().size() > i)
                row.add(getSetpointValues8().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getRampTimes8().size() > i)
                row.add(getRampTimes8().get(i));
            else
                row.add(new AdcDataOperand(""));

            if(getSoakTimes8().size() > i)
                row.add(getSoakTimes8().get(i));
            else
                row.add(new AdcDataOperand(""));

            table.add(row);
        }
        return table;
    }

    // Table1 write methods ......................................
    public void setTable1(Vector tab){
        // Replaces the vectors rather than clearing them, so a vector taken earlier through
        // getSetpointValues1 keeps its old contents. A round trip of getTable1 followed by
        // setTable1 leaves 16 entries in each vector, with padding included. An empty tab leaves
        // all three vectors empty.
        setpointValues1 = new Vector();
        rampTimes1 = new Vector();
        soakTimes1 = new Vector();
        // tab must not be null. Every row must be a Vector with at least four elements, or get
        // throws; an element that is not an AdcDataOperand causes a ClassCastException.
        for(int i = 0; i < tab.size(); i++){
            // A null row throws a NullPointerException when row.get is called below.
            Vector row = (Vector)tab.get(i);

            // Casting null succeeds, so a null cell reaches the check and is replaced by an empty
            // operand. add(i, …) acts as an append here because the vector started empty. Column 0
            // is never read.
            setpointValues1.add(i, ((AdcDataOperand)row.get(1) != null ? (AdcDataOperand) row.get(1) : new AdcDataOperand("")));
            rampTimes1.add(i, ((AdcDataOperand)row.get(2) != null ? (AdcDataOperand) row.get(2) : new AdcDataOperand("")));
            soakTimes1.add(i, ((AdcDataOperand)row.get(3) != null ? (AdcDataOperand) row.get(3) : new AdcDataOperand("")));

        }
    }


    // Table2 write methods ......................................
    public void setTable2(Vector tab){
        // Rebuilds table 2 from column 1 to 3 of each row, exactly as setTable1 does.
        // nbrOfRowsTable2 is not updated.
        setpointValues2 = new Vector();
        rampTimes2 = new Vector();
        soakTimes2 = new Vector();
        for(int i = 0; i < tab.size(); i++){
            Vector row = (Vector)tab.get(i);

            setpointValues2.add(i, ((AdcDataOperand)row.get(1) != null ? (AdcDataOperand) row.get(1) : new AdcDataOperand("")));
            rampTimes2.add(i, ((AdcDataOperand)row.get(2) != null ? (AdcDataOperand) row.get(2) : new AdcDataOperand("")));
            soakTimes2.add(i, ((AdcDataOperand)row.get(3) != null ? (AdcDataOperand) row.get(3) : new AdcDataOperand("")));

        }
    }

    // Table3 write methods ......................................
    public void setTable3(Vector tab){
        // Rebuilds table 3 in the same way as setTable1; any null cells become empty operands.
        setpointValues3 = new Vector();
        rampTimes3 = new Vector();
        soakTimes3 = new Vector();
        for(int i = 0; i < tab.size(); i++){
            Vector row = (Vector)tab.get(i);

            setpointValues3.add(i, ((AdcDataOperand)row.get(1) != null ? (AdcDataOperand) row.get(1) : new AdcDataOperand("")));
            rampTimes3.add(i, ((AdcDataOperand)row.get(2) != null ? (AdcDataOperand) row.get(2) : new AdcDataOperand("")));
            soakTimes3.add(i, ((AdcDataOperand)row.get(3) != null ? (AdcDataOperand) row.get(3) : new AdcDataOperand("")));

        }
    }

    // Table4 write methods ......................................
    public void setTable4(Vector tab){
        // Rebuilds table 4 in the same way as setTable1.
        setpointValues4 = new Vector();
        rampTimes4 = new Vector();
        soakTimes4 = new Vector();
        for(int i = 0; i < tab.size(); i++){
            Vector row = (Vector)tab.get(i);

            setpointValues4.add(i, ((AdcDataOperand)row.get(1) != null ? (AdcDataOperand) row.get(1) : new AdcDataOperand("")));
            rampTimes4.add(i, ((AdcDataOperand)row.get(2) != null ? (AdcDataOperand) row.get(2) : new AdcDataOperand("")));
            soakTimes4.add(i, ((AdcDataOperand)row.get(3) != null ? (AdcDataOperand) row.get(3) : new AdcDataOperand("")));
        }
    }

    // Table5 write methods ......................................
    public void setTable5(Vector tab){
        // Rebuilds table 5 in the same way as setTable1.
        setpointValues5 = new Vector();
        rampTimes5 = new Vector();
        soakTimes5 = new Vector();
        for(int i = 0; i < tab.size(); i++){
            Vector row = (Vector)tab.get(i);

            setpointValues5.add(i, ((AdcDataOperand)row.get(1) != null ? (AdcDataOperand) row.get(1) : new AdcDataOperand("")));
            rampTimes5.add(i, ((AdcDataOperand)row.get(2) != null ? (AdcDataOperand) row.get(2) : new AdcDataOperand("")));
            soakTimes5.add(i, ((AdcDataOperand)row.get(3) != null ? (AdcDataOperand) row.get(3) : new AdcDataOperand("")));
        }
    }

    // Table6 write methods ......................................
    public void setTable6(Vector tab){
        // Rebuilds table 6 in the same way as setTable1.
        setpointValues6 = new Vector();
        rampTimes6 = new Vector();
        soakTimes6 = new Vector();
        for(int i = 0; i < tab.size(); i++){
            Vector row = (Vector)tab.get(i);

            setpointValues6.add(i, ((AdcDataOperand)row.get(1) != null ? (AdcDataOperand) row.get(1) : new AdcDataOperand("")));
            rampTimes6.add(i, ((AdcDataOperand)row.get(2) != null ? (AdcDataOperand) row.get(2) : new AdcDataOperand("")));
            soakTimes6.add(i, ((AdcDataOperand)row.get(3) != null ? (AdcDataOperand) row.get(3) : new AdcDataOperand("")));
        }
    }

    // Table7 write methods ......................................
    public void setTable7(Vector tab){
        // Rebuilds table 7 in the same way as setTable1.
        setpointValues7 = new Vector();
        rampTimes7 = new Vector();
        soakTimes7 = new Vector();
        for(int i = 0; i < tab.size(); i++){
            Vector row = (Vector)tab.get(i);

            setpointValues7.add(i, ((AdcDataOperand)row.get(1) != null ? (AdcDataOperand) row.get(1) : new AdcDataOperand("")));
            rampTimes7.add(i, ((AdcDataOperand)row.get(2) != null ? (AdcDataOperand) row.get(2) : new AdcDataOperand("")));
            soakTimes7.add(i, ((AdcDataOperand)row.get(3) != null ? (AdcDataOperand) row.get(3) : new AdcDataOperand("")));
        }
    }

    // Table8 write methods ......................................
    public void setTable8(Vector tab){
        // Rebuilds table 8 in the same way as setTable1; the rows of tab may number more or fewer
        // than 16.
        setpointValues8 = new Vector();
        rampTimes8 = new Vector();
        soakTimes8 = new Vector();
        for(int i = 0; i < tab.size(); i++){
            Vector row = (Vector)tab.get(i);

            setpointValues8.add(i, ((AdcDataOperand)row.get(1) != null ? (AdcDataOperand) row.get(1) : new AdcDataOperand("")));
            rampTimes8.add(i, ((AdcDataOperand)row.get(2) != null ? (AdcDataOperand) row.get(2) : new AdcDataOperand("")));
            soakTimes8.add(i, ((AdcDataOperand)row.get(3) != null ? (AdcDataOperand) row.get(3) : new AdcDataOperand("")));
        }
    }

    /**
     * Stores n without checking it, so a value outside 1 to 8, or one that disagrees with the
     * tables in use, is kept as given.
     */
    public void setNbrOfTables(int n){
        this.nbrOfTables = n;
    }

    /**
     * The row-count setters only record the value; they neither resize nor trim the matching
     * vectors.
     */
    public void setNbrOfRowsTable1(int n){
        this.nbrOfRowsTable1 = n;
    }

    public void setNbrOfRowsTable2(int n){
        this.nbrOfRowsTable2 = n;
    }

    public void setNbrOfRowsTable3(int n){
        this.nbrOfRowsTable3 = n;
    }

    public void setNbrOfRowsTable4(int n){
        this.nbrOfRowsTable4 = n;
    }

    public void setNbrOfRowsTable5(int n){
        this.nbrOfRowsTable5 = n;
    }

    public void setNbrOfRowsTable6(int n){
        this.nbrOfRowsTable6 = n;
    }

    public void setNbrOfRowsTable7(int n){
        this.nbrOfRowsTable7 = n;
    }

    public void setNbrOfRowsTable8(int n){
        this.nbrOfRowsTable8 = n;
    }

    /**
     * Keeps the caller's reference, which may be null; copy handles a null enables by copying it
     * as null.
     */
    public void setEnables(Vector e){
        this.enables = e;
    }


    public void setEnableRsTableBit(AdcDataOperand enableRsTableBit){
        this.enableRsTableBit = enableRsTableBit;
    }


    public void setRunPauseBit(AdcDataOperand runPauseBit){
        this.runPauseBit = runPauseBit;
    }

    public void setJogBit(AdcDataOperand jogBit){
        this.jogBit = jogBit;
    }

    public void setRestartBit(AdcDataOperand restartBit){
        this.restartBit = restartBit;
    }

    public void setStartOption(int startOption){
        this.startOption = startOption;
    }

    public void setEndOption(int endOption){
        this.endOption = endOption;
    }

    public void setInitSetPoint(float initSetPoint){
        this.initSetPoint = initSetPoint;
    }

    public void setStepFeedback(AdcDataOperand stepFeedback){
        this.stepFeedback = stepFeedback;
    }

    public void setCompleteBit(AdcDataOperand completeBit){
        this.completeBit = completeBit;
    }

    public void setTimeRemaining(AdcDataOperand timeRemaining){
        this.timeRemaining = timeRemaining;
    }

    public void setTableSelect(AdcDataOperand tableSelect){
        this.tableSelect = tableSelect;
    }

    public void setElapsedStep(AdcDataOperand elapsedStep){
        this.elapsedStep = elapsedStep;
    }

    public void setElapsedTable(AdcDataOperand elapsedTable){
        this.elapsedTable = elapsedTable;
    }

    public void setPvAlarm(AdcDataOperand pvAlarm){
        this.pvAlarm = pvAlarm;
    }


    /**
     * Returns a new list of the 11 single operands in a fixed order, with nulls kept so each
     * position stays the same. The elements are the live operand objects. Table cells and enables
     * are not included.
     */
    public List getDataOperands(){
        List l = new ArrayList();

        l.add(enableRsTableBit);
        l.add(runPauseBit);
        l.add(jogBit);
        l.add(restartBit);
        l.add(stepFeedback);
        l.add(completeBit);
        l.add(elapsedStep);
        l.add(timeRemaining);
        l.add(tableSelect);
        l.add(elapsedTable);
        l.add(pvAlarm);

        return l;
    }


    /**
     * Passes a new instance to copy, which overwrites all the field defaults that instance was
     * created with.
     */
    @Override
    public Object clone(){
        return(copy(new AdcPID_RampSoak()));
    }

    /**
     * Fills the given object from this one and returns that same object; nothing is copied unless
     * o is an AdcPID_RampSoak.
     */
    public Object copy(Object o){
        if(o instanceof AdcPID_RampSoak){
            AdcPID_RampSoak a = (AdcPID_RampSoak)o;

            // Vector.clone is shallow: the copy gets its own vector, but the elements are the same
            // objects.
            a.enables = this.enables != null? (Vector)this.enables.clone() : null;
            // Each single operand is cloned on its own, so the copy does not share these objects;
            // a null stays null.
            a.enableRsTableBit = enableRsTableBit != null ? (AdcDataOperand) enableRsTableBit.clone() : null;
            a.runPauseBit = runPauseBit != null ? (AdcDataOperand) runPauseBit.clone() : null;
            a.jogBit = jogBit != null ? (AdcDataOperand) jogBit.clone() : null;
            a.restartBit = restartBit != null ? (AdcDataOperand) restartBit.clone() : null;
            a.startOption = startOption;
            a.endOption = endOption;
            a.initSetPoint = initSetPoint;
            a.stepFeedback = stepFeedback != null ? (AdcDataOperand) stepFeedback.clone() : null;
            a.completeBit = completeBit != null ? (AdcDataOperand) completeBit.clone() : null;
            a.elapsedStep = elapsedStep != null ? (AdcDataOperand) elapsedStep.clone() : null;
            a.timeRemaining = timeRemaining != null ? (AdcDataOperand) timeRemaining.clone() : null;
            a.tableSelect = tableSelect != null ? (AdcDataOperand) tableSelect.clone() : null;
            a.elapsedTable = elapsedTable != null ? (AdcDataOperand) elapsedTable.clone() : null;
            a.pvAlarm = pvAlarm != null ? (AdcDataOperand) pvAlarm.clone() : null;
            // Table vectors are shallow-cloned, so the copy shares every table cell object with
            // the source. Calling setTableN on either side replaces only that side's vectors, but
            // editing a shared operand object affects both.
            a.setpointValues1 = setpointValues1 != null ? (Vector)setpointValues1.clone() : null;
            a.rampTimes1 = rampTimes1 != null ? (Vector)rampTimes1.clone() : null;
            a.soakTimes1 = soakTimes1 != null ? (Vector)soakTimes1.clone() : null;
            a.setpointValues2 = setpointValues2 != null ? (Vector)setpointValues2.clone() : null;
            a.rampTimes2 = rampTimes2 != null ? (Vector)rampTimes2.clone() : null;
            a.soakTimes2 = soakTimes2 != null ? (Vector)soakTimes2.clone() : null;
            a.setpointValues3 = setpointValues3 != null ? (Vector)setpointValues3.clone() : null;
            a.rampTimes3 = rampTimes3 != null ? (Vector)rampTimes3.clone() : null;
            a.soakTimes3 = soakTimes3 != null ? (Vector)soakTimes3.clone() : null;
            a.setpointValues4 = setpointValues4 != null ? (Vector)setpointValues4.clone() : null;
            a.rampTimes4 = rampTimes4 != null ? (Vector)rampTimes4.clone() : null;
            a.soakTimes4 = soakTimes4 != null ? (Vector)soakTimes4.clone() : null;
            a.setpointValues5 = setpointValues5 != null ? (Vector)setpointValues5.clone() : null;
            a.rampTimes5 = rampTimes5 != null ? (Vector)rampTimes5.clone() : null;
            a.soakTimes5 = soakTimes5 != null ? (Vector)soakTimes5.clone() : null;
            a.setpointValues6 = setpointValues6 != null ? (Vector)setpointValues6.clone() : null;
            a.rampTimes6 = rampTimes6 != null ? (Vector)rampTimes6.clone() : null;
            a.soakTimes6 = soakTimes6 != null ? (Vector)soakTimes6.clone() : null;
            a.setpointValues7 = setpointValues7 != null ? (Vector)setpointValues7.clone() : null;
            a.rampTimes7 = rampTimes7 != null ? (Vector)rampTimes7.clone() : null;
            a.soakTimes7 = soakTimes7 != null ? (Vector)soakTimes7.clone() : null;
            a.setpointValues8 = setpointValues8 != null ? (Vector)setpointValues8.clone() : null;
            a.rampTimes8 = rampTimes8 != null ? (Vector)rampTimes8.clone() : null;
            a.soakTimes8 = soakTimes8 != null ? (Vector)soakTimes8.clone() : null;
            // The counts are primitives and are copied by value.
            a.nbrOfTables = nbrOfTables;
            a.nbrOfRowsTable1 = nbrOfRowsTable1;
            a.nbrOfRowsTable2 = nbrOfRowsTable2;
            a.nbrOfRowsTable3 = nbrOfRowsTable3;
            a.nbrOfRowsTable4 = nbrOfRowsTable4;
            a.nbrOfRowsTable5 = nbrOfRowsTable5;
            a.nbrOfRowsTable6 = nbrOfRowsTable6;
            a.nbrOfRowsTable7 = nbrOfRowsTable7;
            a.nbrOfRowsTable8 = nbrOfRowsTable8;


            return a;

        } else{
            // When o is not this type, it is returned unchanged, so callers cannot tell from the
            // result alone whether a copy took place.
            return o;
        }
    }




}
