/*
 * Writes a [SERVICES] section listing the file reported for each known service, then registers the
 * written file as a child of this entry and returns the children.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Vector;

public final class ServicesFileWriter extends ProjectEntry {
	/**
	 * The output lists services in this array's order; map keys not named here are never written.
	 */
	private static final String[] SERVICE_NAMES = {"INIT", "COMM", "ID", 
		"SSID", "CDM", "SYDAT", "FORC", "SRAM", "MDBS", "BYTE", "MOD", 
		"ACCT", "STOP", "SCAN", "PROJ", "DLOG", "SYRW"};
	private HashMap services = null;
	
	public ServicesFileWriter() {
	}
	
	public ServicesFileWriter(String name, File parentDir, HashMap serviceFiles) {
		super(name, parentDir);
		services = serviceFiles;
	}
	
	/**
	 * The file goes into getFile() or, when that is null, the base directory. Any exception
	 * returns null without adding the file; a null services map, as left by the no-arg
	 * constructor, would throw one.
	 */
	@Override
	public Vector getEntries() {
		File dir = getFile();
		File servicesFile = null;
		
		if (dir == null) {
			servicesFile = new File(getBaseDirectory(), getName3());
		} else {
			servicesFile = new File(dir, getName3());
		}
		
		try {
			FileWriter out = new FileWriter(servicesFile);
			try {
			
			out.write("\r\n[SERVICES]\r\n");
			
			int numServices = SERVICE_NAMES.length;
			
			// list each service that has a file with a positive code
			for (int i = 0; i < numServices; i++) {
				String name = SERVICE_NAMES[i];
				Object val = services.get(name);
				if (val != null) {
					FtpReplyData data = (FtpReplyData)val;
					File serviceFile = new File(data.fileName);
					if (data.replyCode > 0) {
						out.write(name + "=" + serviceFile.getName() + "\r\n");
					}
				}
			}
			} finally {
				// The writer is closed even when a write throws, before the outer catch returns
				// null.
				out.close();
			}
			
			addFile(servicesFile);
		} catch (Exception ex) {
			return null;
		}
		return getChildren();
	}
}
