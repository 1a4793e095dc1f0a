package com.renlalio.common.model.instruction;

import com.bizwaredirect.DataWorxConfiguration;
import com.bizwaredirect.PLCProcedure;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

/**
 * Object representation of a DataWorX configuration
 * 
 */
public class AdcDWXConfiguration implements Serializable{
	private String serverName;
	private String ipAddress;
	private int port = 502;
	/**
	 * This field is transient, so it is null after deserialization. adcProcedures and both maps
	 * are still restored.
	 */
	private transient Vector procedures = null;
	private Vector adcProcedures = null;
	private HashMap procedureNamesById = new HashMap();
	private HashMap procedureIdsByName = new HashMap();

	/**
	 * Constructs a default AdcDWXConfiguration object
	 */
	public AdcDWXConfiguration() {
	}

	/**
	 * Constructs a AdcDWXConfiguration object based on the specified underlying
	 * DataWorX configuration.
	 * 
	 * @param config underlying DataWorXConfiguration object, may be null
	 */
	public AdcDWXConfiguration(DataWorxConfiguration config) {
		if (config != null) {
			// String concatenation turns a null alias or address into the text "null".
			this.serverName = config.MyPLC.alias + "";
			this.ipAddress = config.MyPLC.ipAddress + "";
			this.port = config.MyPLC.port;
			this.procedures = new Vector(Arrays.asList(config.MyPLC.myPLCProcedures));
			refreshProcedures();
		}
	}
	
	/**
	 * Refresh procedure details
	 * 
	 */
	private void refreshProcedures(){
		// The first call builds adcProcedures from procedures. Later calls rebuild only the two
		// maps from adcProcedures. The id -1 is always mapped to the "Undefined Procedure" entry.
		// Duplicate ids or names keep the later entry.
		if (adcProcedures == null) {
			adcProcedures = new Vector();
			if (procedures != null) {

				procedureNamesById.put(Integer.valueOf(-1), "Undefined Procedure");
				procedureIdsByName.put("Undefined Procedure", Integer.valueOf(-1));
				for (java.util.Iterator iterator = procedures.iterator(); iterator.hasNext();) {
					PLCProcedure plcProcedure = (PLCProcedure) iterator.next();
					AdcDWXProcedure procedure = new AdcDWXProcedure(plcProcedure);
					adcProcedures.add(procedure);
					procedureNamesById.put(Integer.valueOf(procedure.getProcedureID()), procedure.getProcedureName());
					procedureIdsByName.put(procedure.getProcedureName(), Integer.valueOf(procedure.getProcedureID()));
				}

			} else {
				// adcProcedures is left null so the next call tries the build again. The maps stay
				// empty.
				adcProcedures = null;
				procedureNamesById.clear();
				procedureIdsByName.clear();
			}
		} else {
			procedureNamesById.clear();
			procedureIdsByName.clear();
			procedureNamesById.put(Integer.valueOf(-1), "Undefined Procedure");
			procedureIdsByName.put("Undefined Procedure", Integer.valueOf(-1));
			for (java.util.Iterator iterator1 = adcProcedures.iterator(); iterator1.hasNext();) {
				AdcDWXProcedure procedure = (AdcDWXProcedure) iterator1.next();
				procedureNamesById.put(Integer.valueOf(procedure.getProcedureID()), procedure.getProcedureName());
				procedureIdsByName.put(procedure.getProcedureName(), Integer.valueOf(procedure.getProcedureID()));
			}

		}
	}

	/**
	 * Retrieves the server name whose DataWorX configuration is represented by this AdcDWXConfiguration object
	 * 
	 * @return name of the PLC
	 */
	public String getServerName() {
		return serverName;
	}

	/**
	 * Retrieves the ip address of the server whose DataWorX configuration is represented by this AdcDWXConfiguration object
	 * 
	 * @return ip address of the PLC
	 */
	public String getIPAddress() {
		return ipAddress;
	}

	/**
	 * Retrieves the port of the server whose DataWorX configuration is represented by this AdcDWXConfiguration object
	 * 
	 * @return port of the PLC
	 */
	public int getPort() {
		return port;
	}

	/**
	 * Retrieves the list of procedures associated with this DataWorX configuration object
	 * 
	 * @return list of PLC procedures
	 */
	public Vector getProcedures() {
		return procedures;
	}

	/**
	 * Retrieves the name of the procedure which matches the specified procedure id
	 * 
	 * @param procedureId id of the procedure to fetch
	 */
	public String getProcedureName(int procedureId) {
		// The maps are rebuilt lazily, only while empty. Entries added through setAdcProcedures
		// appear only after the next rebuild.
		if (procedureNamesById.isEmpty()) {
			refreshProcedures();
		}
		if (procedureNamesById.containsKey(Integer.valueOf(procedureId)))
			return (String) procedureNamesById.get(Integer.valueOf(procedureId));
		else
			return "Undefined Procedure";
	}

	/**
	 * Retrieves the id of the procedure which matches the specified procedure name, or -1
	 * 
	 * @param name name of the procedure to look up
	 */
	public int getProcedureName(String name) {
		// This returns an id, not a name. Unknown names give -1, the same id as the undefined
		// entry.
		if (procedureIdsByName.isEmpty()) {
			refreshProcedures();
		}
		if (procedureIdsByName.containsKey(name))
			return ((Integer) procedureIdsByName.get(name)).intValue();
		else
			return -1;
	}

	/**
	 * Retrieves the ADC procedure which matches the specified id
	 * 
	 * @param id id of the procedure to fetch
	 */
	public AdcDWXProcedure getProcedure(int id) {
		// A linear scan where the first procedure with a matching id wins. It returns null if none
		// match.
		if (adcProcedures == null)
			refreshProcedures();
		if (adcProcedures == null)
			return null;
		java.util.Iterator iterator = adcProcedures.iterator();
		AdcDWXProcedure procedure = null;
		do {
			if (!iterator.hasNext())
				break;
			AdcDWXProcedure nextProcedure = (AdcDWXProcedure) iterator.next();
			if (id != nextProcedure.getProcedureID())
				continue;
			procedure = nextProcedure;
			break;
		} while (true);
		return procedure;
	}

	/**
	 * Retrieves the list of procedures associated with this ADC DataWorX configuration object
	 * 
	 * @return list of procedures
	 */
	public Vector getAdcProcedures() {
		return adcProcedures;
	}

	/**
	 * Sets the server name
	 * 
	 * @param serverName of the PLC
	 */
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	/**
	 * Sets the IP Addres of the PLC
	 * 
	 * @param ipAddress Ip Address of the PLC
	 */
	public void setIPAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	 * Sets the underlying PLC procedure objects.
	 * 
	 * @param procedures new set of PLC procedure objects
	 */
	public void setProcedures(Vector procedures) {
		// This does not rebuild adcProcedures or the lookup maps.
		this.procedures = procedures;
	}

	/**
	 * Sets the ADC procedures.
	 * 
	 * @param procedures new list of ADC procedures.
	 */
	public void setAdcProcedures(Vector procedures) {
		// The lookup maps are cleared here, so the next name or id lookup rebuilds them from the
		// new list.
		adcProcedures = procedures;
		procedureNamesById.clear();
		procedureIdsByName.clear();
	}

	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcDWXConfiguration::");
		// Only Object.toString is appended, so the output shows the class and identity hash, not
		// the server details.
		buffer.append(super.toString());
		return buffer.toString();
	}

}
