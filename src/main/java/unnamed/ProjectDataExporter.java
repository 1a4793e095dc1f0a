package unnamed;

import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

/**
 * Writes SystemInfo.dat of the download package: the project version, then the memory start
 * offset, the offset span and the row span handed over by ProjectDownloadBuilder, each a
 * big-endian int.
 */
public final class ProjectDataExporter extends ProjectEntry {

	private AdcProject project = null;
	private int startOffset;
	private int offsetSpan;
	private int rowSpan;

	/**
	 * The PLC is accepted for the builder's call; nothing of it goes into the file.
	 */
	public ProjectDataExporter(String name, File directory, AdcProject proj, AdcPlc plc,
			int startOffset, int offsetSpan, int rowSpan) {
		super(name, directory);
		project = proj;
		this.startOffset = startOffset;
		this.offsetSpan = offsetSpan;
		this.rowSpan = rowSpan;
	}

	/* *
	 * Creates the file; on failure the entry list stays empty.
	 * */
	public Vector getEntries() {

		File savefile, dir;
		if ((dir = getFile()) == null)
			savefile = new File(getBaseDirectory(), getName3());
		else
			savefile = new File(dir, getName3());

		try {

			FileOutputStream fos = new FileOutputStream(savefile);
			try {
				DataOutputStream dos = new DataOutputStream(fos);
				dos.writeInt(project.getVersionIdIntValue());
				dos.writeInt(startOffset);
				dos.writeInt(offsetSpan);
				dos.writeInt(rowSpan);
				dos.close();
			} finally {
				fos.close();
			}

			addFile(savefile);

		} catch (Exception ioe) {
			AppLogger.logError(ioe);
		}

		return getChildren();

	}
}
