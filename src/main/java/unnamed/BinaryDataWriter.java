/*
 * Writes a binary file of fixed 20-byte tag records, one section per memory-section letter, in the
 * order listed in getEntries. For each section, writeSection merges the ladder and build-info tag
 * entries of the CompilationResult into a sorted set. It fills gaps between entry offsets with
 * all-zero records and stores an OffsetRange for the section in the shared index map. The running
 * offset field carries over from one section to the next, so the byte positions recorded depend on
 * the order in which sections are written. The data and map passed to the constructor are
 * dereferenced by writeSection, so they must be non-null before getEntries runs.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcPlc;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 *  Responsible for writing a binary data file.
 */
public final class BinaryDataWriter
		extends ProjectEntry
{
	/**
	 * Filled by writeSection: the section letter, boxed as an Integer, maps to the section's
	 * starting byte offset and its last entry offset.
	 */
	private HashMap indexMap = null;
	private CompilationResult data = null;
	/**
	 * Byte position where the next section starts; each section advances it by its record count
	 * times 20 bytes.
	 */
	private int offset = 0;

	/**
	*  Constructor.
	*/
	public BinaryDataWriter()
	{
		super();
	}

	/**
	*  Constructor.
	*
	* @param		theName
	*/
	public BinaryDataWriter(
			final String theName,
			final File theBaseDir,
			final AdcPlc thePlc,
			final CompilationResult theData,
			final HashMap theMap
	)
	{
		super(theName, theBaseDir);

		this.data = theData;
		this.indexMap = theMap;

		if (this.data != null)
		{
			CompilationResult cr = this.data;
			// collect the tag entries
			ArrayList v = new ArrayList();
			v.addAll(cr.ladder.tags.values());
			v.addAll(cr.buildInfo.tags.values());

			Vector val = new Vector(v);
		}
	}

	/**
	* Writes the binary data file and returns the entries.
	*/
	@Override
	public Vector getEntries()
	{
		Vector retMe = null;

		// With no file of its own, the output goes under the base directory; otherwise it goes
		// under that file.
		File base = getFile();
		File temp = null;
		if (base == null)
		{
			temp = new File(getBaseDirectory(), getName3());
		}
		else
		{
			temp = new File(base, getName3());
		}

		FileOutputStream fos = null;
		DataOutputStream dos = null;

		try
		{
			fos = new FileOutputStream(temp);
			dos = new DataOutputStream(fos);

			// This order fixes both the file layout and the byte offsets stored in indexMap;
			// reordering these calls changes every later section's range.
			writeSection(dos, 'A');
			writeSection(dos, 'B');
			writeSection(dos, 'Q');
			writeSection(dos, 'R');
			writeSection(dos, 'S');
			writeSection(dos, 'U');
			writeSection(dos, 'V');
			writeSection(dos, 'a');
			writeSection(dos, 'b');
			writeSection(dos, 'e');
			writeSection(dos, 'f');
			writeSection(dos, 'g');
			writeSection(dos, 'h');
			writeSection(dos, 'q');
			writeSection(dos, 'r');
			writeSection(dos, 'u');
			writeSection(dos, 'v');
			writeSection(dos, 's');
			writeSection(dos, 't');

			// The streams are closed before addFile so the file is fully written when it is
			// registered as a child.
			dos.close();
			fos.close();

			addFile(temp);

			retMe = getChildren();
		}
		catch (Exception e)
		{
			// Any failure, including the RuntimeException thrown by writeRecord, aborts the whole
			// file and makes the method return null.
			AppLogger.logError(e);
			retMe = null;
		}
		finally
		{
			// Closing the DataOutputStream also closes the FileOutputStream under it, so only one
			// close is needed.
			try
			{
				if (dos != null)
					dos.close();
				else if (fos != null)
					fos.close();
			}
			catch (Exception ignored)
			{
			}
		}

		return retMe;
	}

	/*=============================================*/
	/**
	 *
	 * @param		dos
	 * @param		memSect
	 */
	private void writeSection(final DataOutputStream dos, final int memSect)
	{
		CompilationResult cr = this.data;

		// The TreeSet orders the merged entries by their natural ordering and drops entries that
		// compare as equal; last() is taken as the entry whose offset sets the section size.
		TreeSet vector = new TreeSet();
		vector.addAll(cr.ladder.getEntries(memSect));
		vector.addAll(cr.buildInfo.getEntries(memSect));

		int index = 1;

		// An empty section writes no bytes, adds no map entry and leaves the offset unchanged.
		if (vector.size() > 0)
		{
			TagEntry te = (TagEntry) vector.last();
			int size = AddressCodec.getOffset(te.startValue);

			OffsetRange ro = new OffsetRange(this.offset, size);
			this.indexMap.put(new Integer(memSect), ro);
			this.offset += size * 20;

			int imms = 0;

			for (Iterator iterator = vector.iterator(); iterator.hasNext();)
			{
				TagEntry entry = (TagEntry) iterator.next();
				imms = AddressCodec.getOffset(entry.startValue);
				// Pads up to the entry's offset: with entries at offsets 1 and 4, the loop writes
				// one record for 1, zero records for 2 and 3, then a record for 4, which makes 4
				// records and 80 bytes.
				for (int i = index; i < imms; i++)
				{
					writeRecord(dos, null);
				}

				writeRecord(dos, entry);

				// The next expected offset is one past the entry just written, so consecutive
				// offsets need no padding.
				index = imms + 1;
				imms = 0;
			}

		}

	}

	/*=============================================*/
	/**
	 *
	 * @param		dos
	 * @param		item
	 */
	private static void writeRecord(final DataOutputStream dos, final TagEntry item)
	{
		// Record layout: a long start value, a short step, a short repeat, an int end value and an
		// int count, which comes to 20 bytes; a step or repeat of -1 is written as 0, and a null
		// item gives an all-zero record.
		try
		{
			if (item != null)
			{
				dos.writeLong(item.startValue);
				if (item.step != -1)
					dos.writeShort(item.step);
				else
					dos.writeShort(0);
				if (item.repeat != -1)
					dos.writeShort(item.repeat);
				else
					dos.writeShort(0);
				dos.writeInt((int) item.endValue);
				dos.writeInt(item.count);
			}
			else
			{
				dos.writeLong(0);
				dos.writeShort(0);
				dos.writeShort(0);
				dos.writeInt(0);
				dos.writeInt(0);
			}
		}
		catch (Exception e)
		{
			AppLogger.logError(e);
			// Rethrown unchecked so that getEntries stops writing instead of leaving a section
			// short.
			throw new RuntimeException(e);
		}

	}
}
