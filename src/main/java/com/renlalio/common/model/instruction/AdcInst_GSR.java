/*
 * Holds the settings of a GSR function block that reads a GS drive: read flags, poll timing,
 * per-tab option flags, seven result operands, one drive-data object and twelve read-data groups,
 * each group carrying a drive type. The no-arg constructor fills the tab map and builds every
 * group with the type reported by the new drive data. setDriveNode and setDriveType push a type
 * into the drive data and every group so they stay in step. getDataOperands gathers operands from
 * this block and all thirteen data objects. clone and copy replace each operand and data object
 * with its clone and copy the tab map array by array.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import unnamed.PlcManager;

/**
 * This class models the function block instruction GSR.
 */
public class AdcInst_GSR extends AdcFunctionBlock {
    private boolean autoRead = false;
    private boolean manualRead = false;

    /**
     * Starting values a new instance keeps until setPollEvery or setInitPollDelay runs; copy
     * carries both over.
     */
    private int pollEvery = 100;
    private int initPollDelay = 0;

    /**
     * Maps an Integer tab index to a three-flag array; only the no-arg constructor fills it, so an
     * instance from the String constructor starts with an empty map.
     */
    private HashMap gsTabOptions = new HashMap();

    private AdcDataOperand actualFreq = null;

    /**
     * Together with actualFreq these are the only operands the block owns directly;
     * getStatusOperands lists just these, while getDataOperands adds those of every data object.
     */
    private AdcDataOperand timeoutBit = null;
    private AdcDataOperand busyBit = null;
    private AdcDataOperand successBit = null;
    private AdcDataOperand completeBit = null;
    private AdcDataOperand errorBit = null;
    private AdcDataOperand exceptionString = null;

    /**
     * The drive data carries the node number and drive type; each of the twelve read-data groups
     * below holds its own type, which setDriveType keeps in step.
     */
    private AdcGsDriveData driveData = null;
    private AdcGsMotorReadData motorData = null;
    private AdcGsRampsReadData rampsData = null;
    private AdcGsVoltHzReadData voltHzData = null;
    private AdcGsDigitalReadData digitalData = null;
    private AdcGsAnalogReadData analogData = null;
    private AdcGsPresetsReadData presetsData = null;
    private AdcGsProtectionReadData protectionData = null;
    private AdcGsPidReadData pidData = null;
    private AdcGsDisplayReadData displayData = null;
    private AdcGsCommReadData commData = null;
    private AdcGsEncoderReadData encoderData = null;
    private AdcGsStatusReadData statusData = null;

    public AdcInst_GSR() {
        super();

        // tab index -> three option flags per tab
        gsTabOptions.put(0, new boolean[] {true, true, true});
        gsTabOptions.put(1, new boolean[] {true, true, true});
        gsTabOptions.put(2, new boolean[] {true, true, true});
        gsTabOptions.put(3, new boolean[] {true, true, true});
        gsTabOptions.put(4, new boolean[] {true, true, true});
        gsTabOptions.put(5, new boolean[] {true, true, true});
        gsTabOptions.put(6, new boolean[] {true, true, true});
        // Tabs 7 and 10 are the exceptions: tab 7 clears the first flag and tab 10 the first two,
        // while the other ten of the twelve keys, 0 to 11, have all three set.
        gsTabOptions.put(7, new boolean[] {false, true, true});
        gsTabOptions.put(8, new boolean[] {true, true, true});
        gsTabOptions.put(9, new boolean[] {true, true, true});
        gsTabOptions.put(10, new boolean[] {false, false, true});
        gsTabOptions.put(11, new boolean[] {true, true, true});
        
        // The drive data must exist before getDriveType, which reads through getDriveData; moving
        // this line below it would throw a NullPointerException.
        driveData = new AdcGsDriveData();

        // Every group is built with the type the fresh drive data reports, so all thirteen objects
        // start with one type.
        int driveType = getDriveType();

        motorData = new AdcGsMotorReadData(driveType);
        rampsData = new AdcGsRampsReadData(driveType);
        voltHzData = new AdcGsVoltHzReadData(driveType);
        digitalData = new AdcGsDigitalReadData(driveType);
        analogData = new AdcGsAnalogReadData(driveType);
        presetsData = new AdcGsPresetsReadData(driveType);
        protectionData = new AdcGsProtectionReadData(driveType);
        pidData = new AdcGsPidReadData(driveType);
        displayData = new AdcGsDisplayReadData(driveType);
        commData = new AdcGsCommReadData(driveType);
        encoderData = new AdcGsEncoderReadData(driveType);
        statusData = new AdcGsStatusReadData(driveType);
    }

    public AdcInst_GSR(String desc) {
        // Only the description is set: every data object stays null and the tab map stays empty,
        // so the table getters, getDataOperands and setDriveType throw NullPointerException and
        // getGsTabOptions returns null until data objects are supplied through the setters.
        super(desc);
    }

    @Override public void initNumRungs() {
        initRungPlacements(2);  // call super's method with correct value
    }

    
    // This factory-method-like method provides the default instance of this class.
    public static AdcInst_GSR DefaultInstance() {
        // The default instance is built through the no-arg constructor, so it has full tab
        // options and data objects, and is then given its description.
        AdcInst_GSR inst = new AdcInst_GSR();
        inst.setComment("GS Drive Read");
        return inst;
    }
    
    // GETTERS

    public boolean getAutoRead() {
        return this.autoRead;
    }

    public boolean getManualRead() {
        return this.manualRead;
    }

    /**
     * This returns the stored array itself, so writing to it changes this instance's options.
     * An index with no entry gives null.
     */
    public boolean[] getGsTabOptions( int tabIndex ) {
        // The int index is boxed to an Integer, which matches the keys the constructor and copy
        // store.
        return (boolean[])gsTabOptions.get(tabIndex);
    }
    
    public int getPollEvery() {
        return this.pollEvery;
    }

    public int getInitPollDelay() {
        return this.initPollDelay;
    }

    public AdcDataOperand getActualFreq() {
        return validateDataOperand(this.actualFreq);
    }

    public AdcDataOperand getTimeoutBit() {
        return validateDataOperand(this.timeoutBit);
    }

    public AdcDataOperand getBusyBit() {
        return validateDataOperand(this.busyBit);
    }

    public AdcDataOperand getCompleteBit() {
        return validateDataOperand(this.completeBit);
    }

    public AdcDataOperand getSuccessBit() {
        return validateDataOperand(this.successBit);
    }

    public AdcDataOperand getErrorBit() {
        return validateDataOperand(this.errorBit);
    }

    public AdcDataOperand getExceptionString() {
        return validateDataOperand(this.exceptionString);
    }

    public int getDriveNode() {
        // Both drive getters read through driveData, so they follow whatever object setDriveData
        // last stored.
        return getDriveData().getNodeNumber();
    }
    
    public int getDriveType() {
        return getDriveData().getDriveType();
    }
    
    public AdcGsDriveData getDriveData() {
        return this.driveData;
    }

    public AdcGsMotorReadData getMotorData() {
        return motorData;
    }
    
    public Vector getMotorTable() {
        // Each table getter reads from the group currently stored, so after setMotorData it
        // returns the new group's table.
        return motorData.getTableData();
    }
    
    public AdcGsRampsReadData getRampsData() {
        return rampsData;
    }
    
    public Vector getRampsTable() {
        return rampsData.getTableData();
    }
    
    public AdcGsVoltHzReadData getVoltHzData() {
        return voltHzData;
    }
    
    public Vector getVoltHzTable() {
        return voltHzData.getTableData();
    }
    
    public AdcGsDigitalReadData getDigitalData() {
        return digitalData;
    }
    
    public Vector getDigitalTable() {
        return digitalData.getTableData();
    }
    
    public AdcGsAnalogReadData getAnalogData() {
        return analogData;
    }
    
    public Vector getAnalogTable() {
        return analogData.getTableData();
    }
    
    public AdcGsPresetsReadData getPresetsData() {
        return presetsData;
    }
    
    public Vector getPresetsTable() {
        return presetsData.getTableData();
    }
    
    public AdcGsProtectionReadData getProtectionData() {
        return protectionData;
    }
    
    public Vector getProtectionTable() {
        return protectionData.getTableData();
    }
    
    public AdcGsPidReadData getPidData() {
        return pidData;
    }
    
    public Vector getPidTable() {
        return pidData.getTableData();
    }
    
    public AdcGsDisplayReadData getDisplayData() {
        return displayData;
    }
    
    public Vector getDisplayTable() {
        return displayData.getTableData();
    }
    
    public AdcGsCommReadData getCommData() {
        return commData;
    }
    
    public Vector getCommTable() {
        return commData.getTableData();
    }
    
    public AdcGsEncoderReadData getEncoderData() {
        return encoderData;
    }
    
    public Vector getEncoderTable() {
        return encoderData.getTableData();
    }
    
    public AdcGsStatusReadData getStatusData() {
        return statusData;
    }
    
    public Vector getStatusTable() {
        return statusData.getTableData();
    }
    
    // SETTERS

    public void setAutoRead( boolean aAutoRead ) {
        this.autoRead = aAutoRead;
    }

    public void setManualRead( boolean aManualRead ) {
        this.manualRead = aManualRead;
    }

    public void setPollEvery( int aPollEvery ) {
        this.pollEvery = aPollEvery;
    }

    public void setInitPollDelay( int aInitPollDelay ) {
        this.initPollDelay = aInitPollDelay;
    }

    public void setActualFreq( AdcDataOperand op ) {
        this.actualFreq = op;
    }

    public void setTimeoutBit( AdcDataOperand op ) {
        this.timeoutBit = op;
    }

    public void setBusyBit( AdcDataOperand op ) {
        this.busyBit = op;
    }

    public void setCompleteBit( AdcDataOperand op ) {
        this.completeBit = op;
    }

    public void setSuccessBit( AdcDataOperand op ) {
        this.successBit = op;
    }

    public void setErrorBit( AdcDataOperand op ) {
        this.errorBit = op;
    }

    public void setExceptionString( AdcDataOperand op ) {
        this.exceptionString = op;
    }

    public void setDriveNode(int nodeNumber) {
        // The node is stored first; for any non-zero node the type of the matching drive is
        // fetched from PlcManager.getPlc() and passed to setDriveType, which updates the drive
        // data and all twelve groups. Node 0 stores the number and leaves every type as it was.
        // For example, setDriveNode(3) stores 3 and then gives every group the type of drive 3.
        getDriveData().setNodeNumber(nodeNumber);

        if (nodeNumber != 0) {
            this.setDriveType(PlcManager.getPlc().getEdrive(nodeNumber).getDriveType());
        }
    }
    
    public void setDriveType(int driveType) {
        // The same type goes into the drive data and each of the twelve groups so none lags
        // behind; a group added to this class needs a line here as well as in the constructor,
        // getDataOperands and copy.
        getDriveData().setDriveType(driveType);

        getMotorData().setDriveType(driveType);
        getRampsData().setDriveType(driveType);
        getVoltHzData().setDriveType(driveType);
        getDigitalData().setDriveType(driveType);
        getAnalogData().setDriveType(driveType);
        getPresetsData().setDriveType(driveType);
        getProtectionData().setDriveType(driveType);
        getPidData().setDriveType(driveType);
        getDisplayData().setDriveType(driveType);
        getCommData().setDriveType(driveType);
        getEncoderData().setDriveType(driveType);
        getStatusData().setDriveType(driveType);
    }
    
    public void setDriveData( AdcGsDriveData gsData ) {
        // Replaces the object without touching the groups, so if the new drive data reports
        // another type, getDriveType follows it while the groups keep their old type until
        // setDriveType runs.
        this.driveData = gsData;
    }


    public void setMotorData( AdcGsMotorReadData gsData ) {
        // Replacing a group does not set its drive type from driveData; the new group keeps
        // whatever type it already carries.
        this.motorData = gsData;
    }

    public void setMotorTable(Vector v) {
        // Writes into the current group rather than replacing it, so motorData must be set; the
        // other table setters work the same way.
        motorData.setTableData(v);
    }
    

    public void setRampsData( AdcGsRampsReadData gsData ) {
        this.rampsData = gsData;
    }

    public void setRampsTable(Vector v) {
        rampsData.setTableData(v);
    }

    public void setVoltHzData( AdcGsVoltHzReadData gsData ) {
        this.voltHzData = gsData;
    }

    public void setVoltHzTable(Vector v) {
        voltHzData.setTableData(v);
    }

    public void setDigitalData( AdcGsDigitalReadData gsData ) {
        this.digitalData = gsData;
    }

    public void setDigitalTable(Vector v) {
        digitalData.setTableData(v);
    }

    public void setAnalogData( AdcGsAnalogReadData gsData ) {
        this.analogData = gsData;
    }

    public void setAnalogTable(Vector v) {
        analogData.setTableData(v);
    }

    public void setPresetsData( AdcGsPresetsReadData gsData ) {
        this.presetsData = gsData;
    }

    public void setPresetsTable(Vector v) {
        presetsData.setTableData(v);
    }

    public void setProtectionData( AdcGsProtectionReadData gsData ) {
        this.protectionData = gsData;
    }

    public void setProtectionTable(Vector v) {
        protectionData.setTableData(v);
    }

    public void setPidData( AdcGsPidReadData gsData ) {
        this.pidData = gsData;
    }

    public void setPidTable(Vector v) {
        pidData.setTableData(v);
    }

    public void setDisplayData( AdcGsDisplayReadData gsData ) {
        this.displayData = gsData;
    }

    public void setDisplayTable(Vector v) {
        displayData.setTableData(v);
    }

    public void setCommData( AdcGsCommReadData gsData ) {
        this.commData = gsData;
    }

    public void setCommTable(Vector v) {
        commData.setTableData(v);
    }

    public void setEncoderData( AdcGsEncoderReadData gsData ) {
        this.encoderData = gsData;
    }

    public void setEncoderTable(Vector v) {
        encoderData.setTableData(v);
    }

    public void setStatusData( AdcGsStatusReadData gsData ) {
        this.statusData = gsData;
    }

    public void setStatusTable(Vector v) {
        statusData.setTableData(v);
    }

    /**
     * Returns a list of all the data operands used in this object and its member data variables.
     *
     * @return a list of all the data operands
     */
    @Override public List getDataOperands() {
        // The order is fixed: the seven own operands through their validated getters, then the
        // drive data's, then the twelve groups in declaration order. Every data object is
        // dereferenced, so a null one throws here.
        ArrayList list = new ArrayList();

        list.add(this.getActualFreq());
        list.add(this.getTimeoutBit());
        list.add(this.getBusyBit());
        list.add(this.getSuccessBit());
        list.add(this.getCompleteBit());
        list.add(this.getErrorBit());
        list.add(this.getExceptionString());

        list.addAll(this.driveData.getDataOperands());

        list.addAll(this.motorData.getDataOperands());
        list.addAll(this.rampsData.getDataOperands());
        list.addAll(this.voltHzData.getDataOperands());
        list.addAll(this.digitalData.getDataOperands());
        list.addAll(this.analogData.getDataOperands());
        list.addAll(this.presetsData.getDataOperands());
        list.addAll(this.protectionData.getDataOperands());
        list.addAll(this.pidData.getDataOperands());
        list.addAll(this.displayData.getDataOperands());
        list.addAll(this.commData.getDataOperands());
        list.addAll(this.encoderData.getDataOperands());
        list.addAll(this.statusData.getDataOperands());
        
        return list;
    }

    /**
     * This method creates and returns a copy of this object.
     */
    @Override public Object clone() {
        // The no-arg constructor builds full tab options and data objects, which copy then
        // replaces with clones of this instance's, and with a copy of this instance's map.
        AdcInst_GSR aAdcInst_GSR_ = new AdcInst_GSR();

        return copy(aAdcInst_GSR_);
    }

    /**
     * This method overrides the copy method in the parent class; it copies this
     * class's member data variables and then the inherited ones.
     *
     * @param object the object that is to be copied to
     * @return a reference to the newly copied object
     */
    @Override public Object copy( Object object ) {
        // A target of another type gets only the inherited members, from super.copy at the end.
        if (object instanceof AdcInst_GSR) {
            AdcInst_GSR aAdcInst_GSR_ = (AdcInst_GSR) object;

            aAdcInst_GSR_.autoRead = this.autoRead;
            aAdcInst_GSR_.manualRead = this.manualRead;

            aAdcInst_GSR_.pollEvery = this.pollEvery;
            aAdcInst_GSR_.initPollDelay = this.initPollDelay;

            // Non-null operands are cloned and null stays null, so the copy can change its
            // operands without touching this instance.
            aAdcInst_GSR_.actualFreq = ((this.actualFreq != null) ? (AdcDataOperand) this.actualFreq.clone() : null);

            aAdcInst_GSR_.timeoutBit = ((this.timeoutBit != null) ? (AdcDataOperand) this.timeoutBit.clone() : null);
            aAdcInst_GSR_.busyBit = ((this.busyBit != null) ? (AdcDataOperand) this.busyBit.clone() : null);
            aAdcInst_GSR_.successBit = ((this.successBit != null) ? (AdcDataOperand) this.successBit.clone() : null);
            aAdcInst_GSR_.completeBit = ((this.completeBit != null) ? (AdcDataOperand) this.completeBit.clone() : null);
            aAdcInst_GSR_.errorBit = ((this.errorBit != null) ? (AdcDataOperand) this.errorBit.clone() : null);
            aAdcInst_GSR_.exceptionString = ((this.exceptionString != null) ? (AdcDataOperand) this.exceptionString.clone() : null);

            // Each data object is replaced by its own clone rather than shared, and the objects
            // the target's constructor built are discarded.
            aAdcInst_GSR_.driveData = ((this.driveData != null) ? (AdcGsDriveData) this.driveData.clone() : null);
            aAdcInst_GSR_.motorData = ((this.motorData != null) ? (AdcGsMotorReadData) this.motorData.clone() : null);
            aAdcInst_GSR_.rampsData = ((this.rampsData != null) ? (AdcGsRampsReadData) this.rampsData.clone() : null);
            aAdcInst_GSR_.voltHzData = ((this.voltHzData != null) ? (AdcGsVoltHzReadData) this.voltHzData.clone() : null);
            aAdcInst_GSR_.digitalData = ((this.digitalData != null) ? (AdcGsDigitalReadData) this.digitalData.clone() : null);
            aAdcInst_GSR_.analogData = ((this.analogData != null) ? (AdcGsAnalogReadData) this.analogData.clone() : null);
            aAdcInst_GSR_.presetsData = ((this.presetsData != null) ? (AdcGsPresetsReadData) this.presetsData.clone() : null);
            aAdcInst_GSR_.protectionData = ((this.protectionData != null) ? (AdcGsProtectionReadData) this.protectionData.clone() : null);
            aAdcInst_GSR_.pidData = ((this.pidData != null) ? (AdcGsPidReadData) this.pidData.clone() : null);
            aAdcInst_GSR_.displayData = ((this.displayData != null) ? (AdcGsDisplayReadData) this.displayData.clone() : null);
            aAdcInst_GSR_.commData = ((this.commData != null) ? (AdcGsCommReadData) this.commData.clone() : null);
            aAdcInst_GSR_.encoderData = ((this.encoderData != null) ? (AdcGsEncoderReadData) this.encoderData.clone() : null);
            aAdcInst_GSR_.statusData = ((this.statusData != null) ? (AdcGsStatusReadData) this.statusData.clone() : null);
            
            // The map and its tab-option arrays are copied, so the copy and this instance are
            // independent, and the map the target's own constructor built is dropped.
            HashMap tabOptions = new HashMap();
            for (Object key : this.gsTabOptions.keySet()) {
                tabOptions.put(key, ((boolean[]) this.gsTabOptions.get(key)).clone());
            }
            aAdcInst_GSR_.gsTabOptions = tabOptions;
        }

        return super.copy(object);  // copy the other (i.e. inherited) members
    }

    @Override public String getInstructionName() {
        return "GSR";
    }

    /**
     * This method returns the code for this instruction.
     */
    public String generateCode() {
        return "GSR";
    }

    /**
     * Converts this object into a string listing its member variables.
     *
     * @return the string representation of this object
     */
    @Override public final String toString() {
        // Holds only the class tag and the inherited string; none of this class's fields, operands
        // or data objects appear.
        StringBuffer buffer = new StringBuffer();

        buffer.append("\n").append("AdcInst_GSR::").append(super.toString());

        return buffer.toString();
    }

    @Override public AdcDataOperand[] getStatusOperands() {
        // Seven operands from this block only; unlike getDataOperands it leaves out everything
        // held by the drive data and the twelve groups.
        return new AdcDataOperand[] {
                       this.getBusyBit(), this.getCompleteBit(), this.getSuccessBit(), this.getErrorBit(),
                       this.getTimeoutBit(), this.getExceptionString(), this.getActualFreq()
               };
    }
}
