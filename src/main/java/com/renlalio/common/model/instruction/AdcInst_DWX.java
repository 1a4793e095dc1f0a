/*
 * Models a DataWorX request instruction: its status and error operands, polling settings, the
 * selected procedure and the pairing of database fields with tag operands. Most lookups go through
 * adcDWXConfiguration and fall back to fixed defaults such as "", "Undefined Procedure", 502 or
 * null when no configuration is set. The mapping and where vectors are built lazily from the
 * selected procedure the first time a getter finds them null while a project is loaded.
 * setDataWorxConfiguration clears those vectors and the procedure-ID operand so that later reads
 * rebuild them. getModbusTagnames puts together the operand list that goes with the fixed Modbus
 * settings, and clone/copy deep-copy operands but share the configuration.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;
import com.bizwaredirect.DataWorxConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import unnamed.ProjectState;
import unnamed.TagUtils;

/**
 * Holds the configuration data for the DataWorX instruction, and has methods to acess and modify the data.
 */
public class AdcInst_DWX extends AdcFunctionBlock {
    private boolean enable = false;

    /**
     * getServerName does not read this field; it returns the configuration's server name, so this
     * value is only stored by setServerName and carried over by copy.
     */
    private String serverName = "";

    /**
     * A value of -1 means no procedure is selected; getProcedureIDLabel and getConfirmation test
     * for it.
     */
    private int procedureID = -1;
    
    private String serverConfigPath = "";

    private String slaveIpAddress = "";

    private String ethernetPortName = "";

    /**
     * Constant operand that carries the procedure ID; updateProcedureIdOperand rebuilds it
     * whenever it is null or holds a different value, and it is always the first entry of
     * getModbusTagnames.
     */
    private AdcDataOperand opDataProcedureID = null;

    private AdcDataOperand timeoutBit = null;

    private AdcDataOperand busyBit = null;

    private AdcDataOperand completeBit = null;

    private AdcDataOperand successBit = null;

    private AdcDataOperand errorBit = null;

    private AdcDataOperand errorString = null;

    private boolean autoPolling = false;

    private int pollingOpt = 1;

    private int pollingRate = 500;

    private int pollingOffset = 0;

    /**
     * Parallel to mappingTagField: entry i here is the database field alias paired with operand i
     * there; null means not built yet.
     */
    private Vector mappingDBField = null;

    private Vector mappingTagField = null;
    
    /**
     * Parallel to whereTagField in the same way, for the procedure's where mappings.
     */
    private Vector whereDBField = null;

    private Vector whereTagField = null;

    /**
     * Source of server name, address, port and procedures; copy shares this object by reference
     * rather than cloning it.
     */
    private AdcDWXConfiguration adcDWXConfiguration = null;

    public AdcInst_DWX() {
        super();
    }


    public AdcInst_DWX(String name) {
        super(name);
    }

    /**
     * The new instance has no configuration, so its lookups return their defaults until one is
     * set.
     */
    public static AdcInst_DWX DefaultInstance() {
        return new AdcInst_DWX("DataWorx Request");
    }

    public boolean getEnable() {
        return enable;
    }

    public String getServerName() {
        String serverName = "";
        if (adcDWXConfiguration != null) {
            serverName = adcDWXConfiguration.getServerName();
        }
        return serverName;
    }

    public String getServerIPAddress() {
        String ipAddress = "";
        if (adcDWXConfiguration != null) {
            ipAddress = adcDWXConfiguration.getIPAddress();
        }
        return ipAddress;
    }

    /**
     * Uses the selected procedureID; "Undefined Procedure" is returned only when there is no
     * configuration, otherwise the configuration's answer is returned as is.
     */
    public String getProcedureName() {
        String procedureName = "Undefined Procedure";
        if (adcDWXConfiguration != null) {
            procedureName = adcDWXConfiguration.getProcedureName(getProcedureID());
        }
        return procedureName;
    }
    
    /**
     * Takes an explicit ID rather than the selected one; returns "" when there is no configuration
     * or no procedure for that ID.
     */
    public String getSQLStatement(int procedureID) {
        String SQLStatement = "";
        if (adcDWXConfiguration != null) {
            AdcDWXProcedure adcDWXProcedure = adcDWXConfiguration.getProcedure(procedureID);
            if ( adcDWXProcedure != null) {
                SQLStatement = adcDWXProcedure.getSQLStatement();
            }
        }
        return SQLStatement;
    }

    /**
     * Returns null when no configuration is set; otherwise returns whatever the configuration
     * holds for the ID.
     */
    public AdcDWXProcedure getAdcProcedure(int procedureID) {
        if (adcDWXConfiguration != null) {            
            return adcDWXConfiguration.getProcedure(procedureID);
        }        
        return null;
    }
    public int getProcedureID() {
        return procedureID;
    }

    public String getSlaveIpAddress() {
        return slaveIpAddress;
    }

    public String getEthernetPortName() {
        return ethernetPortName;
    }

    public AdcDataOperand getTimeoutBit() {
        // The result is whatever validateDataOperand makes of the stored field, so it may differ
        // from what setTimeoutBit stored; the other operand getters below work the same way.
        return validateDataOperand(timeoutBit);
    }

    public AdcDataOperand getOpDataProcedureID() {
        return validateDataOperand(opDataProcedureID);
    }

    public AdcDataOperand getBusyBit() {
        return validateDataOperand(busyBit);
    }

    public AdcDataOperand getCompleteBit() {
        return validateDataOperand(completeBit);
    }

    public AdcDataOperand getSuccessBit() {
        return validateDataOperand(successBit);
    }

    public AdcDataOperand getErrorBit() {
        return validateDataOperand(errorBit);
    }

    public AdcDataOperand getErrorString() {
        return validateDataOperand(errorString);
    }

    public boolean getAutoPolling() {
        return autoPolling;
    }

    public int getPollingOpt() {
        return pollingOpt;
    }

    public AdcDWXConfiguration getAdcDWXConfiguration() {
        return adcDWXConfiguration;
    }

    public String getAutoPollingText() {
        String autoPollingText = "No Automatic Polling";
        if (getAutoPolling()) {
            autoPollingText = "Automatic Polling";
        }
        return autoPollingText;
    }
    
    /**
     * For example procedureID 7 gives "7", while -1 gives "Undefined Procedure".
     */
    public String getProcedureIDLabel() {
        String procedureLabel = "Undefined Procedure";
        if (procedureID != -1) {
            procedureLabel = Integer.toString(procedureID);
        }
        return procedureLabel;
    }
 
    /**
     * Maps the procedure's command type to a SQL verb, for example 3 to "DELETE"; an unknown code
     * or a missing procedure leaves "Undefined Procedure".
     */
    public String getProcedureTypeName(int procedureID) {
        String procedureType = "Undefined Procedure";
        AdcDWXProcedure adcDWXProcedure = getAdcProcedure(procedureID);
        if (adcDWXProcedure != null) {
            switch (adcDWXProcedure.getCommandType()) {
            case 1:
                procedureType = "INSERT";
                break;
            case 2:
                procedureType = "UPDATE";
                break;
            case 3:
                procedureType = "DELETE";
                break;
            case 4:
                procedureType = "SELECT";
                break;
            default:
                break;
            }
        }
        return procedureType;
    }

    public String getConfimationTagName() {
        return getProcedureConfimationTagName(this.getProcedureID());
    }
    
    /**
     * Returns "Not Defined" when no procedure exists for the ID.
     */
    public String getProcedureConfimationTagName(int procedureID) {
        String confirmationTagName = "Not Defined";
        AdcDWXProcedure adcDWXProcedure = getAdcProcedure(procedureID);
        if (adcDWXProcedure != null) {            
            confirmationTagName = adcDWXProcedure.getConfirmationTagname();
        }
        return confirmationTagName;
    }
    
    public int getPollingRate() {
        return pollingRate;
    }

    public int getPollingOffset() {
        return pollingOffset;
    }

    public String getServerConfigPath() {
    	return serverConfigPath;
    }

    /**
     * Only acts while a project is loaded. If either vector is null, any missing vector is created
     * and the selected procedure's mappings are appended to both, index by index.
     */
    private void refreshMappingFields() {
        Vector adcMapping = null;
        boolean createVector = false;
        AdcProject adcProject = ProjectState.getProject();
        if (adcProject != null) {
            if (mappingDBField == null) {
                mappingDBField = new Vector();
                createVector = true;
            }
            if (mappingTagField == null) {
                mappingTagField = new Vector();
                createVector = true;
            }            
            // With no configuration or no procedure, the vectors stay empty but non-null, so later
            // calls do not retry until setDataWorxConfiguration clears them or a setter replaces
            // them.
            if ((createVector) && (adcDWXConfiguration != null)) {
                AdcDWXProcedure adcProcedure = adcDWXConfiguration
                        .getProcedure(getProcedureID());
                if (adcProcedure != null) {
                    adcMapping = adcProcedure.getAdcMappings();
                    adcProject.getTags();
                    // Each mapping adds its field alias to one vector and the operand parsed from
                    // its system ID to the other, which keeps index i paired across both.
                    for (int i = 0; i < adcMapping.size(); i++) {
                        mappingDBField.add(((AdcDWXMapping) adcMapping.get(i))
                                .getFieldAlias() /* Data Base Field */);
                        mappingTagField
                                .add(AdcDWXMapping
                                        .parseDataOperand(((AdcDWXMapping)
                                                adcMapping.get(i)).getSystemID()) /*
                                                                                      * Dataworx
                                                                                      * Tag
                                                                                      */ );
                    }
                }
            }
        }
    }
    
    public Vector getMappingDBField() {
        // Reading through the getter triggers the lazy build described above.
        refreshMappingFields();
        return mappingDBField;
    }
    
    public Vector getMappingTagField() {
        refreshMappingFields();
        return mappingTagField;
    }
    
    /**
     * Same lazy build as refreshMappingFields, but it reads the procedure's where mappings into
     * the where vectors.
     */
    private void refreshWhereFields() {
        Vector adcMapping = null;
        boolean createVector = false;
        AdcProject adcProject = ProjectState.getProject();
        if (adcProject != null) {
            if (whereDBField == null) {
                whereDBField = new Vector();
                createVector = true;
            }
            if (whereTagField == null) {
                whereTagField = new Vector();
                createVector = true;
            }            
            if ((createVector) && (adcDWXConfiguration != null)) {
                AdcDWXProcedure adcProcedure = adcDWXConfiguration
                        .getProcedure(getProcedureID());
                if (adcProcedure != null) {
                    adcMapping = adcProcedure.getAdcWhereMappings();
                    adcProject.getTags();
                    for (int i = 0; i < adcMapping.size(); i++) {
                        whereDBField.add(((AdcDWXMapping)
                                adcMapping.get(i)).getFieldAlias() /* Data Base Field */);
                        whereTagField
                                .add(AdcDWXMapping
                                        .parseDataOperand(((AdcDWXMapping)
                                                adcMapping.get(i)).getSystemID()) /*
                                                                                      * Dataworx
                                                                                      * Tag
                                                                                      */ );
                    }
                }
            }
        }
    }

    public Vector getWhereDBField() {
        refreshWhereFields();
        return whereDBField;
    }
    
    public Vector getWhereTagField() {
        refreshWhereFields();
        return whereTagField;
    }

    /*
     * This method creates mapping table where its row will be created with two
     * column as following <column1><column2>
     *  <DataBaseFieldName><TagName>
     */
    public Vector getMappingTable() {
        // The row count follows the database-field vector, and a missing tag becomes null. For
        // example, 3 fields and 2 tags give a third row of [field3, null], while tags beyond the
        // field count are left out.
        Vector mappingTable = new Vector(); // Vector of Vectors
        Vector mappingDBField = getMappingDBField();
        Vector mappingTagField = getMappingTagField();
        int size = (mappingDBField != null) ? mappingDBField.size() : 0;

        for (int i = 0; i < size; i++) {
            Vector mappingRow = new Vector();
            if (mappingDBField.size() > i)
                mappingRow.add(mappingDBField.get(i));
            else
                mappingRow.add(null);

            if ((mappingTagField.size() > i))
                mappingRow.add(mappingTagField.get(i));
            else
                mappingRow.add(null);

            mappingTable.add(mappingRow);
        }
        return mappingTable;
    }

    public Vector getWhereTable() {
        Vector whereTable = new Vector();
        Vector whereDBField = getWhereDBField();
        Vector whereTagField = getWhereTagField();
        // Built the same way as getMappingTable: rows of [field, tag], with the count taken from
        // the field vector.
        int size = (whereDBField != null) ? whereDBField.size() : 0;
        for (int i = 0; i < size; i++) {
            Vector whereRow = new Vector();
            if (getWhereDBField().size() > i)
                whereRow.add(whereDBField.get(i));
            else
                whereRow.add(null);

            if ((whereTagField.size() > i))
                whereRow.add(whereTagField.get(i));
            else
                whereRow.add(null);
            whereTable.add(whereRow);
        }
        return whereTable;
    }

    // Below methods supply fixed Modbus Master settings.
    public String getPortName() {
        return getEthernetPortName();
    }

    public boolean getMapSingleAddr() {
        return false;
    }

    public boolean getSkipExecution() {
        return false;
    }

    public boolean getMap32To16Bit() {
        return false;
    }

    public boolean getWordSwap() {
        return true;
    }

    public int getModbusAddressing() {
        return 1;
    }

    public int getSlaveNodeNum() {
        return 255;
    }

    /**
     * Returns 502 when no configuration is set, otherwise the configuration's port.
     */
    public int getModbusTcpPort() {
        int tcpPort = 502;
        if (adcDWXConfiguration != null)
            tcpPort = adcDWXConfiguration.getPort();
        return tcpPort;
    }

    public int getModbusAddress() {
        return 1;
    }

    public int getModbusFunctionCode() {
        return 16;
    }

    public boolean getInstPermissive() {
        return false;
    }

    public int getSequentialOpt() {
        return 1;
    }

    /**
     * An existing operand must hold an AdcConstTag, or the cast throws. The new tag uses
     * this.getProcedureID() rather than the argument; both callers pass the same value, and type
     * code 33 is used for both the value and the tag.
     */
    private void updateProcedureIdOperand(int procedureID) {
        if (opDataProcedureID == null
                || ((AdcConstTag) opDataProcedureID.getTag()).getIntValue() != procedureID) {
            opDataProcedureID = null;
            opDataProcedureID = new AdcDataOperand();
            AdcConstTag procedureIDTag = new AdcConstTag(TagUtils
                    .createTypedValue(33, this.getProcedureID()),
                    33);
            opDataProcedureID.setData(procedureIDTag);
        }
        
    }
    
    /**
     * Collects the data operands of the mappings, skipping a mapping whose
     * system ID repeats the one before it.
     */
    private Vector getMappingOperands(AdcDWXProcedure adcProcedure) {
        String currentTag = "";
        Vector operands = new Vector();

        if (adcDWXConfiguration != null) {
            Vector dwxMppingFields = adcProcedure.getAdcMappings();
            for (Iterator itr = dwxMppingFields.iterator(); itr.hasNext();) {
                AdcDWXMapping 	mappingField = (AdcDWXMapping) itr.next();
                String 			mapTag = mappingField.getSystemID();
                // Only consecutive repeats are dropped: system IDs A, A, B, A yield three
                // operands, for A, B and A.
                if(mapTag.equals(currentTag) == false) {
                    currentTag = mapTag;
                    operands.add(mappingField.getDataOperand());
                }
            }
        }
        return operands;
    }
    
    /**
     * Same consecutive-repeat filter as getMappingOperands, applied to the where mappings.
     */
    private Vector getWhereOperands(AdcDWXProcedure adcProcedure) {
        String currentTag = "";
        Vector operands = new Vector();
        
        if (adcDWXConfiguration != null) {
            Vector dwxMppingFields = adcProcedure.getAdcWhereMappings();
            for (Iterator itr = dwxMppingFields.iterator(); itr.hasNext();) {
                AdcDWXMapping 	mappingField = (AdcDWXMapping) itr.next();
                String 			mapTag = mappingField.getSystemID();
                if(mapTag.equals(currentTag) == false) {
                    currentTag = mapTag;
                    operands.add(mappingField.getDataOperand());
                }
            }
        }
        return operands;
    }    

    /**
     * Overwrites each operand's data type with that of the tag behind it and returns a new vector
     * holding the same, now modified, operand objects. Operands whose data is neither kind keep
     * their type.
     */
    private static Vector resolveDataTypes(Vector dataOperands) {
    	Vector resolvedDataOperands = new Vector();
    	for(Iterator itr = dataOperands.iterator(); itr.hasNext(); ) {
    		AdcDataOperand dataOperand = (AdcDataOperand) itr.next();
    		int rungIND = dataOperand.getDataType();
            // data type 6 marks an array tag operand
            if (rungIND == 6) {
                AdcArrayTag arrayTag = (AdcArrayTag) dataOperand.getData();
                // For an array operand, the element type of the referenced array tag is used
                // instead of the array's own type.
                AdcTag tmpTag = (AdcTag) arrayTag.getArrayTagRef().getData();
                rungIND = tmpTag.getDataType();
            } else if (dataOperand.getData() instanceof AdcTag) {
                AdcTag adcTag = (AdcTag) dataOperand.getData();
                rungIND = adcTag.getDataType();
            } else if (dataOperand.getData() instanceof AdcConstTag) {
                AdcConstTag adcConstTag = (AdcConstTag) dataOperand.getData();
                rungIND = adcConstTag.getDataType();
            }
            dataOperand.setDataType(rungIND);
            resolvedDataOperands.add(dataOperand);
    	}
    	return resolvedDataOperands;
    }
    
    /**
     * The order matters: the procedure-ID operand comes first, then mapping operands and then
     * where operands, each only when the procedure asks for them. For example, mappings A and B
     * plus where C give [id, A, B, C].
     */
    public Vector getModbusTagnames() {
        Vector modbusTagnames = new Vector();
        int procedureID = getProcedureID();
        // Refreshing first rebuilds the ID operand after setDataWorxConfiguration has nulled it,
        // or after procedureID has changed.
        updateProcedureIdOperand(procedureID);
        modbusTagnames.add(opDataProcedureID);
        if (adcDWXConfiguration != null) {
            AdcDWXProcedure adcProcedure = null;
            adcProcedure = adcDWXConfiguration.getProcedure(procedureID);
            if (adcProcedure != null) {
                if (adcProcedure.needsMappingAdded()) {
                    Vector dataOperands = getMappingOperands(adcProcedure);
                    dataOperands = resolveDataTypes(dataOperands);
                    modbusTagnames.addAll(java.util.Arrays.asList(dataOperands.toArray()));
                }
                if (adcProcedure.needsWhereMappingAdded()) {
                    Vector dataOperands = getWhereOperands(adcProcedure);
                    dataOperands = resolveDataTypes(dataOperands);
                    modbusTagnames.addAll(java.util.Arrays.asList(dataOperands.toArray()));                
                }
            }
        }
        modbusTagnames.trimToSize();
        return modbusTagnames;
    }
    
    /**
     * Returns 0 when there is no configuration or no procedure; otherwise the procedure decides
     * the length for the key.
     */
    public int getASCIILength(int procedureID, String key) {
        int size = 0;
        if (adcDWXConfiguration != null) {
            AdcDWXProcedure adcProcedure = null;
            adcProcedure = adcDWXConfiguration.getProcedure(procedureID);
            if (adcProcedure != null) {
                size = adcProcedure.getASCIILength(key);
            }                        
        }
        return size;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * The ID operand is updated at once, but the mapping and where vectors are not reset and keep
     * what was built for the earlier procedure until they are cleared or replaced.
     */
    public void setProcedureID(int procedureID) {
        this.procedureID = procedureID;
        updateProcedureIdOperand(procedureID);
    }
    
    /**
     * A value stored here is cast to AdcConstTag by the next updateProcedureIdOperand.
     */
    public void setOpDataProcedureID(AdcDataOperand procedureID) {
        this.opDataProcedureID = procedureID;
    }

    public void setServerConfigPath(String serverConfigPath) {
        this.serverConfigPath = serverConfigPath;
    }
    
    public void setSlaveIpAddress(String ipAddress) {
        this.slaveIpAddress = ipAddress;
    }

    public void setEthernetPortName(String name) {
        this.ethernetPortName = name;
    }

    public void setTimeoutBit(AdcDataOperand timeout) {
        this.timeoutBit = timeout;
    }

    public void setBusyBit(AdcDataOperand busy) {
        this.busyBit = busy;
    }

    public void setCompleteBit(AdcDataOperand complete) {
        this.completeBit = complete;
    }

    public void setSuccessBit(AdcDataOperand success) {
        this.successBit = success;
    }

    public void setErrorBit(AdcDataOperand error) {
        this.errorBit = error;
    }

    public void setErrorString(AdcDataOperand errorstring) {
        this.errorString = errorstring;
    }

    public void setAutoPolling(boolean pollingOpt) {
        this.autoPolling = pollingOpt;
    }

    public void setPollingOpt(int pollingFreqOpt) {
        this.pollingOpt = pollingFreqOpt;
    }

    public void setPollingRate(int pollingRate) {
        this.pollingRate = pollingRate;
    }

    public void setPollingOffset(int pollingOffset) {
        this.pollingOffset = pollingOffset;
    }

    /**
     * Unlike setDataWorxConfiguration, this keeps the cached vectors and the ID operand as they
     * are.
     */
    public void setAdcDWXConfiguration(
            AdcDWXConfiguration configuration) {
        this.adcDWXConfiguration = configuration;
    }

    /**
     * This method clears the cached mappings and procedure ID operand and
     * creates an AdcDWXConfiguration from the given DataWorX configuration.
     */
    public void setDataWorxConfiguration(DataWorxConfiguration configuration) {
        adcDWXConfiguration = null;
        opDataProcedureID = null;
        mappingDBField = null;
        mappingTagField = null;
        whereDBField = null;
        whereTagField = null;
        // Because the caches are now null, the next mapping or where getter rebuilds them from
        // this configuration.
        adcDWXConfiguration = new AdcDWXConfiguration(configuration);
    }

    public void setMappingDBField(Vector dataDBField) {
        this.mappingDBField = dataDBField;
    }

    public void setMappingTagField(Vector tagField) {
        this.mappingTagField = tagField;
    }
    
    public void setWhereDBField(Vector whereDBField) {
        this.whereDBField = whereDBField;
    }

    public void setWhereTagField(Vector whereTagField) {
        this.whereTagField = whereTagField;
    }
  
    /*
     * This method sets mapping table where data is being passed in a Vector of
     * Vectors
     */
    public void setMappingTable(Vector mappingTable) {
        // Each row needs a String at index 0 and an AdcDataOperand at index 1. The result replaces
        // the caches outright, so the getters will not rebuild them from the procedure; rows from
        // getMappingTable round-trip.
        mappingDBField = new Vector();
        mappingTagField = new Vector();
        
        for (int i = 0; i < mappingTable.size(); i++) {
            Vector mapData = (Vector) mappingTable.get(i);
            mappingDBField.add(i, (String) mapData.get(0));
            mappingTagField.add(i, (AdcDataOperand) mapData.get(1));
        }
    }

    /**
     * Same row contract as setMappingTable, for the where vectors.
     */
    public void setWhereTable(Vector whereTable) {
        whereDBField = new Vector();
        whereTagField = new Vector();
        for (int i = 0; i < whereTable.size(); i++) {
            Vector whereData = (Vector) whereTable.get(i);
            whereDBField.add(i, (String) whereData.get(0));
            whereTagField.add(i, (AdcDataOperand) whereData.get(1));
        }
    }
    
    /**
     * Returns null when no procedure is selected or none is found for the ID.
     */
    public AdcDataOperand getConfirmation() {
        AdcDataOperand confirmationOperand = null;
        int procedureID = getProcedureID();
        
        if (procedureID != -1) {
            AdcDWXProcedure adcProcedure = getAdcProcedure(procedureID);
            if (adcProcedure != null) {
                confirmationOperand = validateDataOperand(adcProcedure.getConfirmationTag());
            }
        }
        
        return confirmationOperand;
    }

    @Override
    public List getDataOperands() {
        // The seven status operands are added unfiltered, so nulls can appear among them; after
        // them come only the non-null mapping and where operands.
        ArrayList dataOperands = new ArrayList();

        dataOperands.add(getBusyBit());
        dataOperands.add(getCompleteBit());
        dataOperands.add(getSuccessBit());
        dataOperands.add(getErrorBit());
        dataOperands.add(getTimeoutBit());
        dataOperands.add(getErrorString());
        dataOperands.add(getConfirmation());
        
        // The fields are read directly rather than through the getters, so no lazy build happens
        // here, and vectors that were never built contribute nothing.
        Iterator mappingTagIterator = mappingTagField != null ? mappingTagField.iterator() : null;
        while (mappingTagIterator != null && mappingTagIterator.hasNext()) {
        	AdcDataOperand mappingTag = (AdcDataOperand)mappingTagIterator.next();
            if (mappingTag != null) {
                dataOperands.add(mappingTag);
            }
        }

        Iterator whereTagIterator = whereTagField != null ? whereTagField.iterator() : null;
        while (whereTagIterator != null && whereTagIterator.hasNext()){
        	AdcDataOperand whereTag = (AdcDataOperand) whereTagIterator.next();
            if (whereTag != null) {
                dataOperands.add(whereTag);
            }
        }

        return dataOperands;
    }

    @Override
    public Object clone() {
        // A blank instance is filled by copy, which also copies the base class state.
        AdcInst_DWX newClone = new AdcInst_DWX();
        return copy(newClone);
    }

    @Override
    public Object copy(Object astElement) {
        // Operands are cloned, the field-name vectors are copied shallowly, and the tag vectors
        // are rebuilt with each operand cloned. A target of another type only gets the base class
        // copy.
        if (astElement instanceof AdcInst_DWX) {
            AdcInst_DWX toReturn = (AdcInst_DWX) astElement;
            toReturn.busyBit = (AdcDataOperand) (busyBit != null ? busyBit.clone() : null);
            toReturn.completeBit = (AdcDataOperand) (completeBit != null ? completeBit.clone() : null);
            toReturn.successBit = (AdcDataOperand) (successBit != null ? successBit.clone() : null);
            toReturn.opDataProcedureID = (AdcDataOperand) (opDataProcedureID != null ? opDataProcedureID.clone() : null);
            toReturn.enable = enable;
            toReturn.errorBit = (AdcDataOperand) (errorBit != null ? errorBit.clone() : null);
            toReturn.errorString = (AdcDataOperand) (errorString != null ? errorString.clone() : null);
            toReturn.serverName = serverName != null ? new String(serverName) : null;
            toReturn.slaveIpAddress = slaveIpAddress != null ? new String(slaveIpAddress) : null;
            toReturn.ethernetPortName = ethernetPortName != null ? new String (ethernetPortName) : null;
            toReturn.timeoutBit = (AdcDataOperand) (timeoutBit != null ? timeoutBit.clone() : null);
            toReturn.procedureID = procedureID;
            toReturn.autoPolling = autoPolling;
            toReturn.pollingOpt = pollingOpt;
            toReturn.pollingRate = pollingRate;
            toReturn.pollingOffset = pollingOffset;
            toReturn.adcDWXConfiguration = adcDWXConfiguration;
            toReturn.serverConfigPath = serverConfigPath;
            toReturn.mappingDBField = mappingDBField != null ? new Vector(mappingDBField) : null;
            toReturn.whereDBField = whereDBField != null ? new Vector(whereDBField) : null;
            if (mappingTagField != null) {
                toReturn.mappingTagField = new Vector();
                Iterator mappingTagIterator = mappingTagField.iterator();
                while (mappingTagIterator.hasNext()) {
                    AdcDataOperand mappingTag = (AdcDataOperand)mappingTagIterator.next();
                    toReturn.mappingTagField.add(mappingTag != null ? mappingTag.clone() : null);
                }
            }
            if (whereTagField != null) {
                toReturn.whereTagField = new Vector();
                Iterator whereTagIterator = whereTagField.iterator();
                while (whereTagIterator.hasNext()) {
                    AdcDataOperand whereTag = (AdcDataOperand)whereTagIterator.next();
                    toReturn.whereTagField.add(whereTag == null ? null : whereTag.clone());
                }
            }          
        }
        return super.copy(astElement);
    }

    @Override
    public String getInstructionName() {
        return "DWX";
    }

    /**
     * Returns the same mnemonic as getInstructionName.
     */
    public String generateCode() {
        return "DWX";
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("\nAdcInst_DWX::");
        buffer.append(super.toString());

        return buffer.toString();
    }

    @Override
    public Object getCurrentStatus() {
        return null;
    }
    
    /**
     * Holds the same seven status operands as getDataOperands, then the mapping and where operands
     * whose tag is non-null. Unlike getDataOperands it goes through the getters, so it can trigger
     * the lazy build, which does nothing once the vectors exist.
     */
    @Override
    public AdcDataOperand[] getStatusOperands() {
        LinkedList oplist = null;

        oplist = new LinkedList();
        
        oplist.add(getBusyBit());
        oplist.add(getCompleteBit());
        oplist.add(getSuccessBit());
        oplist.add(getErrorBit());
        oplist.add(getTimeoutBit());
        oplist.add(getErrorString());
        oplist.add(getConfirmation());
        
        Object tagObj = null;
        for (int i = 0; getMappingTagField() != null && i < getMappingTagField().size(); i++) {
            tagObj = getMappingTagField().elementAt(i);
            if (tagObj != null && ((AdcDataOperand)tagObj).getTag() != null) {
                oplist.add(((AdcDataOperand)tagObj));
            }
        }
        for (int i = 0; getWhereTagField() != null && i < getWhereTagField().size(); i++) {
            tagObj = getWhereTagField().elementAt(i);
            if (tagObj != null && ((AdcDataOperand)tagObj).getTag() != null) {
                oplist.add(((AdcDataOperand)tagObj));
            }
        }
        AdcDataOperand[] operands = new AdcDataOperand[oplist.size()];

        Iterator it = oplist.iterator();
        int i = 0;
        
        // Two iterators over the same list move in step: one bounds the loop and the other
        // supplies each element, which fills the array in list order.
        for (Iterator iterator= oplist.iterator(); iterator.hasNext();) {
            iterator.next();
            operands[i++]= (AdcDataOperand) it.next();           
        }
        
        return operands;
    }
}
