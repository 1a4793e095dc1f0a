/*
 * Holds one module's identity and state fields, with defaults a subclass can override: no status
 * bits, an empty status list, data type options of none, and an empty init. AdcModuleFactory calls
 * init right after it creates an instance. The static getUniqueName builds a name that is not yet
 * in a PrefixIndex.
 */
package com.renlalio.common.model.plc;

import com.renlalio.common.model.ftp.AdcVersionId;

import java.util.Vector;

import unnamed.Copyable;
import unnamed.Initializable;
import unnamed.PrefixIndex;

/**
 * AdcModule is a model class for an ADC Module
 */

public class AdcModule implements Initializable, Copyable {

	public enum IODataType {
		none, discrete, integral, floating
	}

	private int    moduleFamily     = 0;
	private int    moduleId         = 0;
	private String partNumber       = "";
	private int    autoVerifyOption = 0;
	private boolean dirty           = false;
	/**
	 * Starts at 1, while operState starts at 0; the setters store any int without checks.
	 */
	private int     adminState       = 1;
	private int     operState        = 0;
	/**
	 * Stays null until setConfigVersion is called.
	 */
	private AdcVersionId configVersion;

	public AdcModule() {
		// do nothing
	}

	public AdcModule(int moduleFamily) {
		this.setModuleFamily(moduleFamily);
	}

	public int getModuleFamily(){return moduleFamily;}
	public int getModuleId(){return moduleId;}
	public String getPartNumber(){return partNumber;}
	public int getAutoVerifyOption(){return autoVerifyOption;}
	public int getAdminState() { return this.adminState; }
	public int getOperState() { return this.operState; }
	public boolean isDirty(){return dirty;}

	public void setModuleFamily(int moduleFamily){this.moduleFamily=moduleFamily;}
	public void setModuleId(int moduleId){this.moduleId=moduleId;}
	public void setPartNumber(String partNumber){this.partNumber=partNumber;}
	public void setAutoVerifyOption(int autoVerifyOption){this.autoVerifyOption=autoVerifyOption;}
	public void setAdminState(int adminState) { this.adminState=adminState; }
	public void setOperState(int operState) { this.operState=operState; }
	public void setDirty(boolean dirtyFlag){ dirty=dirtyFlag; }

	/**
	 * Both methods return none here; a subclass overrides them to report other IODataType values.
	 */
	public IODataType getInDataTypeOption() { return IODataType.none;}
	public IODataType getOutDataTypeOption() { return IODataType.none;}

	@Override
	public void init() {

	}

	@Override
	public String toString() {
		// Pairs are appended with no separator, e.g.
		// moduleId=3moduleFamily=2partNumber=P3-08ADautoVerifyOption=0; the state fields, the
		// dirty flag and configVersion are left out.
		StringBuffer sb = new StringBuffer();
		sb.append("moduleId=");
		sb.append(this.moduleId);
		sb.append("moduleFamily=");
		sb.append(this.moduleFamily);
		sb.append("partNumber=");
		sb.append(this.partNumber);
		sb.append("autoVerifyOption=");
		sb.append(this.autoVerifyOption);

		return(sb.toString());
	}

	public boolean hasStatusBits() {
		// Depends only on numStatusBits, so a subclass that overrides that count changes this
		// answer too; a count of 0 or below gives false.
		int n = this.numStatusBits();
		if ( n > 0 ){
			return true;
		}
		return false;
	}

	public Vector getStatusItems() {

		// A new Vector is made on each call, so one caller's additions never show up in another
		// call's result.
		Vector v = new Vector();

		return(v);
	}

	public int numStatusBits() {

		return(0);
	}

	/**
	 * @return the current plc configuration version id
	 */
	public AdcVersionId getConfigVersion()			{ return this.configVersion;}

	/**
	 * @param value is the current plc configuration version id
	 */
	public void setConfigVersion(AdcVersionId value){ this.configVersion=value; }


    /**
     * Returns uniqueName unchanged when the index lacks it; otherwise it appends _1, _2 and so on
     * until a free name is found, e.g. with Tank and Tank_1 taken the result is Tank_2.
     */
    public static String getUniqueName(PrefixIndex index, String uniqueName) {

		String suggestion = uniqueName;

		// A null name is returned as null without consulting the index; a non-null name needs a
		// non-null index.
		if (suggestion != null) {
			int indx = 1;
			while (index.contains(suggestion)) {
				// The suffix always goes on the original name, so the next try after Tank_1 is
				// Tank_2, never Tank_1_2.
				suggestion = uniqueName + "_" + indx++;
			}
		}

        return suggestion;
    }
}
