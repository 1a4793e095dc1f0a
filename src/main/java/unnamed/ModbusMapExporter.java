/*
 * Writes the project's Modbus address map to a binary file and returns this entry's children.
 * getEntries builds address ranges from the project's tags and merges runs of adjacent ranges in
 * each of four groups: coils, discrete inputs, input registers and holding registers. It stores
 * each group's range count in addrcnts, then writes a header followed by the groups in that fixed
 * order. writeHeader reads addrcnts, so the counts must be set before it runs; the file is added
 * as a child only when every write succeeds.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcModbusAddress;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

public final class ModbusMapExporter extends ProjectEntry {

	private AdcProject project = null;
	/**
	 * Merged range count per group, indexed 0 to 3 in write order; filled in getEntries before
	 * writeHeader reads it.
	 */
	private short addrcnts[]; // Number of ranges in each group

	public ModbusMapExporter() {
		super();
		addrcnts = new short[4];
	}

	/**
	 * getEntries dereferences the project given here; the no-argument form leaves it null.
	 */
	public ModbusMapExporter(String name, File directory, AdcProject proj) {
		super(name, directory);
		addrcnts = new short[4];
		project = proj;
	}

	/* *
	 * Also creates the file while collecting Modbus addresses.
	 * */
	public Vector getEntries() {

		File savefile, dir;
		if ((dir = getFile()) == null)
			savefile = new File(getBaseDirectory(), getName3());
		else
			savefile = new File(dir, getName3());

		// The four ModbusAddressMap getters below return what this call builds, so it must come
		// first.
		ModbusAddressMap.buildRanges(project.getModbusAddrOption(),
			project.getTags());
		Vector coils = groupContiguous(ModbusAddressMap.getCoils()),
			dis = groupContiguous(ModbusAddressMap.getDiscreteInputs()),
			is = groupContiguous(ModbusAddressMap.getInputRegisters()),
			hr = groupContiguous(ModbusAddressMap.getHoldingRegisters());

		addrcnts[0] = (short) coils.size();
		addrcnts[1] = (short) dis.size();
		addrcnts[2] = (short) is.size();
		addrcnts[3] = (short) hr.size();

		FileOutputStream fos = null;
		try {

			fos = new FileOutputStream(savefile);
			DataOutputStream dos = new DataOutputStream(fos);
			writeHeader(dos);

			writeRanges(dos, coils);
			writeRanges(dos, dis);
			writeRanges(dos, is);
			writeRanges(dos, hr);

			dos.close();
			fos.close();

			addFile(savefile);

		} catch (Exception ioe) {
			AppLogger.logError(ioe);
			FileUtils.closeQuietly(fos);
		}

		return getChildren();

	}

	/* *
	 * @param v Vector of Modbus address ranges.
	 * @return  Vector of Modbus address ranges grouped contiguously
	 * */
	private Vector groupContiguous(Vector v) {

		// A null or empty input yields an empty vector.
		Vector ranges = new Vector();
		if (v == null)
			return ranges;
		int sz;
		if ((sz = v.size()) <= 0)
			return ranges;

		AddrRange first = (AddrRange) v.firstElement(), last = null,
			ar = first, nextrange = null;
		AdcModbusAddress addrOption = project.getModbusAddrOption();
		int sa = addrOption.getAddressSize(ar.dataType),
			cnt = (ar.lastAddr - ar.startAddr) + 1, nr = 1;
		// The loop runs one step past the last element so that the pending group is emitted in the
		// else branch.
		for (int i = 1; i <= sz; i++) {
			if (i < sz) {

				nextrange = (AddrRange) v.get(i);
				int nsa = nextrange.startAddr;
				last = ar;
				int la = last.lastAddr;
				// Neighbours merge only when their system ids share a type code, the next id's
				// offset is one higher, the current data type has a nonzero address size, and the
				// next start directly follows the current last address. Example: [10..11] then
				// [12..15] give cnt = 2 + 4 = 6, emitted as one range starting at 10 with numBytes
				// 6.
				if (AddressCodec.getTypeCode(ar.systemId) ==
					AddressCodec.getTypeCode(nextrange.systemId) &&
					AddressCodec.getOffset(nextrange.systemId) ==
					AddressCodec.getOffset(ar.systemId) + 1 && (sa =
					addrOption.getAddressSize(ar.dataType)) != 0) {
					if (nsa == la + 1) {
						ar = nextrange;
						cnt += ar.lastAddr - ar.startAddr + 1;
						nr++;
						continue;
					}
				}

				// A merged run is emitted with its accumulated count; a single range is emitted
				// with its own span.
				if (nr > 1)
					ranges.add(createRange(first, cnt));
				else if (sa > 0)
					ranges.add(createRange(first, (first.lastAddr -
						first.startAddr) + 1));
				else
					ranges.add(createRange(first, (first.lastAddr -
						first.startAddr) + 1));
				// The range that broke the run starts the next group.
				first = nextrange;
				ar = nextrange;
				cnt = (ar.lastAddr - ar.startAddr) + 1;
				nr = 1;

			} else {
				if (nr > 1)
					ranges.add(createRange(first, cnt));
				else if (sa > 0)
					ranges.add(createRange(first, (first.lastAddr -
						first.startAddr) + 1));
				else
					ranges.add(createRange(first, (first.lastAddr -
						first.startAddr) + 1));
			}
		}

		return ranges;

	}

	/* *
	 * Creates a new Modbus range with <code>src</code> as its basis
	 * and <code>nbytes</code> as its <code>numBytes</code> value.
	 * */
	private static AddrRange createRange(AddrRange src, int nbytes) {
		// Only startAddr, numBytes and systemId are set; a merged range keeps the system id of the
		// first range in its run.
		AddrRange newrange = new AddrRange();
		newrange.startAddr = src.startAddr;
		newrange.numBytes = nbytes;
		newrange.systemId = src.systemId;
		return newrange;
	}

	/* *
	 * Writes the header: the number of groups, then the range count of each.
	 * */
	private void writeHeader(DataOutputStream dos) {
		try {
			// Layout: a short 4, then the four counts as shorts; each range after that takes 12
			// bytes (short start, short size, long id), and writeShort keeps only the low 16 bits.
			dos.writeShort(4);
			for (int i = 0; i < 4; i++)
				dos.writeShort(addrcnts[i]);
		} catch (Exception ioe) {
			throw new RuntimeException(ioe);
		}
	}

	/* *
	 * Writes the flattened ranges in the specified output stream.
	 * */
	private static void writeRanges(DataOutputStream dos, Vector ranges) {
		int sz = ranges.size();
		AddrRange ar;
		for (int i = 0; i < sz; i++) {
			ar = (AddrRange) ranges.get(i);
			// A failure on any range stops writing and is passed to the caller.
			try {
				dos.writeShort(ar.startAddr);
				dos.writeShort(ar.numBytes);
				dos.writeLong(ar.systemId);
			} catch (Exception ioe) {
				throw new RuntimeException(ioe);
			}
		}
	}
}
