/*
 * Represents one GS-family drive on a network: its node number, family, model within the family
 * and the module id and part number kept by the parent class. init turns a module id into family
 * and model, or a family and model back into a module id, and then looks up the part number for
 * that id. The static builders pick or create the concrete family class, and AdcGsDriveFactory
 * calls init on what it creates. The parameter-group accessors here give null or discard their
 * argument, so each group is available only where a family class supplies it.
 */
package com.renlalio.common.model.plc;

public class AdcGsDriveModule extends AdcPeripheralSlaveModule {
    /**
     * Node number on the drive network; 0 until a constructor or init sets it.
     */
    private int nodeNumber = 0;
    private int driveType = 0; // Gs1, Gs2, Gs3, Gs4, or other
    private int modelType = 0;

    private String commFailedTagName = null; // tag for comm failures

    /**
     * Instruction flags are plain booleans that start false and change only through their setters.
     */
    private boolean hasWriteInstruction = false;
    private boolean hasReadInstruction = false;

    public AdcGsDriveModule() {

    }

    public AdcGsDriveModule(int nodeNumber) {
        this.nodeNumber = nodeNumber;
    }

    public AdcGsDriveModule(int driveType, int modelType) {
        this.driveType = driveType;
        this.modelType = modelType;
    }

    public AdcGsDriveModule(int nodeNumber, int driveType, int modelType) {
        this.nodeNumber = nodeNumber;
        this.driveType = driveType;
        this.modelType = modelType;
    }

    public int getNodeNumber() {
        return nodeNumber;
    }

    public int getDriveType() {
        return driveType;
    }

    /**
     * Maps driveType to a family prefix: 2, 3 and 4 give "GS2", "GS3" and "GS4", while 1, the
     * default 0 and any other value give "GS1".
     */
    public String getDriveTypePN() {
        String driverFamilyPN = "GS1";

        if (driveType == 2) {
            driverFamilyPN = "GS2";
        }
        else if (driveType == 3) {
            driverFamilyPN = "GS3";
        }
        else if (driveType == 4) {
            driverFamilyPN = "GS4";
        }

        return driverFamilyPN;
    }

    public int getModelType() {
        return modelType;
    }

    public String getCommFailedTagName() {
        return commFailedTagName;
    }

    public boolean getHasReadInstruction() {
        return hasReadInstruction;
    }

    public boolean getHasWriteInstruction() {
        return hasWriteInstruction;
    }

    public void setNodeNumber(int nodeNumber) {
        this.nodeNumber = nodeNumber;
    }

    public void setDriveType(int driveType) {
        this.driveType = driveType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setCommFailedTagName(String commFailedTagName) {
        this.commFailedTagName = commFailedTagName;
    }

    public void setHasReadInstruction(boolean hasReadInstruction) {
        this.hasReadInstruction = hasReadInstruction;
    }

    public void setHasWriteInstruction(boolean hasWriteInstruction) {
        this.hasWriteInstruction = hasWriteInstruction;
    }

    /**
     * Builds the family class directly, without the part-number lookup that init performs. Types
     * 1, 2 and 3 get their own classes; 4, 0 and any other value take the else branch and become
     * an AdcGs1DriveModule.
     */
    public static AdcGsDriveModule NewInstance(int nodeNumber, int driveType, int modelType) {

        AdcGsDriveModule driveModule = null;

        if (driveType == 1) {
            driveModule = new AdcGs1DriveModule(nodeNumber, modelType);
        }
        else if (driveType == 2) {
            driveModule = new AdcGs2DriveModule(nodeNumber, modelType);
        }
        else if (driveType == 3) {
            driveModule = new AdcGs3DriveModule(nodeNumber, modelType);
        }
        else {
            // any other drive type falls back to a GS1 drive
            driveModule = new AdcGs1DriveModule(nodeNumber, modelType);
        }

        return driveModule;
    }

    /**
     * The drive families override these with their parameter groups (null: the family has no such
     * group). Without them the project file's map saw the groups as settable only and wrote none.
     */
    public AdcGsMotorData getMotorData() { return null; }
    public AdcGsRampsData getRampsData() { return null; }
    public AdcGsVoltHzData getVoltHzData() { return null; }
    public AdcGsDigitalData getDigitalData() { return null; }
    public AdcGsAnalogData getAnalogData() { return null; }
    public AdcGsPresetsData getPresetsData() { return null; }
    public AdcGsProtectionData getProtectionData() { return null; }
    public AdcGsPidData getPidData() { return null; }
    public AdcGsDisplayData getDisplayData() { return null; }
    public AdcGsCommData getCommData() { return null; }
    public AdcGsEncoderData getEncoderData() { return null; }

    /**
     * In this class each setter ignores its argument, so a group set on a plain AdcGsDriveModule
     * is not stored and its getter still returns null.
     */
    public void setMotorData(AdcGsMotorData motor) {
    }

    public void setRampsData(AdcGsRampsData mRamps) {
    }

    public void setVoltHzData(AdcGsVoltHzData mVoltHz) {
    }

    public void setDigitalData(AdcGsDigitalData mDigital) {
    }

    public void setAnalogData(AdcGsAnalogData mAnalog) {
    }

    public void setPresetsData(AdcGsPresetsData mPresets) {
    }

    public void setProtectionData(AdcGsProtectionData mProtection) {
    }

    public void setPidData(AdcGsPidData mPid) {
    }

    public void setDisplayData(AdcGsDisplayData mDisplay) {
    }

    public void setCommData(AdcGsCommData mComm) {
    }

    public void setEncoderData(AdcGsEncoderData mEncoder) {
    }

    /**
     * Family bases sit 256 apart, so a model from 0 to 255 maps back to the same family. Example:
     * 4610 is at least 4608 but below 4864, giving driveType 2 and modelType 2. Ids below 4352 are
     * not rejected: 4000 gives driveType 1 and modelType -352.
     */
    public void init(int nodeNumber, int moduleId) {
        setNodeNumber(nodeNumber);
        // module ids start at 4352 (GS1), 4608 (GS2), 4864 (GS3) and 5120 (GS4)
        int driveType = 1;
        if (moduleId >= 5120)
            driveType = 4;
        else if (moduleId >= 4864)
            driveType = 3;
        else if (moduleId >= 4608)
            driveType = 2;
        setDriveType(driveType);

        // Subtracts the same base that picked driveType; the two if-chains must keep matching
        // thresholds or family and model would disagree.
        int modelType = moduleId;
        if (moduleId >= 5120)
            modelType = moduleId - 5120;
        else if (moduleId >= 4864)
            modelType = moduleId - 4864;
        else if (moduleId >= 4608)
            modelType = moduleId - 4608;
        else
            modelType = moduleId - 4352;
        setModelType(modelType);
        // The module id is stored before the part-number lookup, and the lookup uses the same id,
        // so both describe one drive.
        setModuleId(moduleId);
        setPartNumber(AdcModuleFactory.GetPartNumberForId(moduleId));
    }

    /**
     * The inverse of init(int, int): drive 3 with model 5 gives 4864 + 5 = 4869, and init(n, 4869)
     * returns drive 3, model 5.
     */
    public void init(int nodeNumber, int drive, int model) {
        setNodeNumber(nodeNumber);
        setDriveType(drive);
        setModelType(model);

        int moduleId = 0;
        // Reads the drive type just stored, so it must follow setDriveType. A drive outside 1 to 4
        // matches no case and leaves moduleId at 0.
        switch (getDriveType()) {
            case 4:
                moduleId = model + 5120;
                break;
            case 3:
                moduleId = model + 4864;
                break;
            case 2:
                moduleId = model + 4608;
                break;
            case 1:
                moduleId = model + 4352;
                break;
        }

        setModuleId(moduleId);
        setPartNumber(AdcModuleFactory.GetPartNumberForId(moduleId));
    }

    /**
     * Asks the factory for module id 4352, the GS1 base with model 0; the factory finds the class
     * by part number and calls init only when an instance came back, so this can return null.
     */
    public static AdcGsDriveModule DefaultGsDrive(int nodeNumber) {
        return AdcGsDriveFactory.NewInstance(nodeNumber, 4352);
    }

    /**
     * Each record starts with a newline, so lists of drives print one per line, e.g.
     * "\nnodeNumber=3, driveType=2, modelType=5, commFailedTagName=null"; a null tag name is
     * printed as the word null.
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("\nnodeNumber=");
        buf.append(getNodeNumber());

        buf.append(", driveType=");
        buf.append(getDriveType());

        buf.append(", modelType=");
        buf.append(getModelType());

        buf.append(", commFailedTagName=");
        buf.append(getCommFailedTagName());

        return buf.toString();
    }
}
