/*
 * Holds a module's type, version id and text descriptor fields as public mutable fields, with
 * empty strings and version id 0 as defaults, and renders most of them as comma-separated
 * name=value pairs.
 */
package unnamed;

public final class ModuleVersionInfo extends Io {
	
	public int moduleType;
	public int versionId = 0;
	public String revisionLevel = "";
	public String dateCode = "";
	public String lotNumber = "";
	public String mfgLocationCode = "";
	public String repairDateCode = "";
	public String macId = "";
	public String productCode = "";
	
	public ModuleVersionInfo() {}
	public ModuleVersionInfo(int modType, int versId) {
		moduleType = modType;
		versionId = versId;
	}
	
	@Override
	public final String toString() {
		// moduleType and productCode are left out of this text.
		StringBuffer buf = 
			new StringBuffer();
		buf.append("versionId=");
		buf.append(versionId);
		buf.append(", revisionLevel=");
		buf.append(revisionLevel);
		buf.append(", dateCode=");
		buf.append(dateCode);
		buf.append(", lotNumber=");
		buf.append(lotNumber);
		buf.append(", mfgLocationCode=");
		buf.append(mfgLocationCode);
		buf.append(", repairDateCode=");
		buf.append(repairDateCode);
		buf.append(", macId=");
		buf.append(macId);
		return buf.toString();
	}
	
}
