/*
 * Writes the values of PLC tags to a binary file and adds that file to this project entry.
 * getEntries resolves the target file. collectTags turns each non-zero tag value into sorted
 * SystemIdRecord items through flattenValue, and writeRecords writes them after a leading record
 * count. Each record is an 8-byte system id followed by a 4-byte int, a single byte or a
 * fixed-length byte array, chosen by the record's variant.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Vector;

public final class TagFileExporter
  extends ProjectEntry
{
  private Vector tags = null;
  
  private AdcPlc plc = null;
  
  public TagFileExporter()
  {
    super();
  }
  
  public TagFileExporter(String name, File file, Vector tags, AdcPlc plc)
  {
    super(name, file);
    this.tags = tags;
    this.plc = plc;
  }
  
  @Override
  public final Vector getEntries()
  {
    File f = null;
    File parent = null;
    
    // Without a file of its own, the entry writes into the base directory; the file name comes
    // from getName3 in both cases.
    if ((parent = super.getFile()) == null) {
      f = new File(super.getBaseDirectory(), super.getName3());
    } else {
      f = new File(parent, super.getName3());
    }
    Vector records = collectTags(tags, plc);
    FileOutputStream out = null;
    DataOutputStream data = null;
    
    try
    {
      out = new FileOutputStream(f);
      data = new DataOutputStream(out);
      int size = records.size();
      // The count is written only when there is at least one record, so an empty result still
      // leaves a zero-length file that gets added.
      if (size > 0) {
        data.writeInt(size);
        writeRecords(data, records);
      }
      // Closing flushes the DataOutputStream before addFile registers the file.
      data.close();
      out.close();
      
      addFile(f);
      
      // On success, the entry's children, now including the new file, are returned.
      return getChildren();
    }
    catch (Exception e)
    {
      // Failures in writeRecords arrive wrapped in a RuntimeException and are logged again here.
      AppLogger.logError(e);
    }
    finally
    {
      try
      {
        if (data != null)
          data.close();
        else if (out != null)
          out.close();
      }
      catch (Exception ignored)
      {
      }
    }
    // Reached when opening, writing or closing the file fails; the file is then not added as a
    // child.
    return null;
  }
  
  /**
   * Only AdcTag entries with a value and a non-zero encoded system id are kept. I/O tags must also
   * have a non-zero admin module id at their group, base and slot, and that id must match the
   * tag's type code.
   */
  private Vector collectTags(Vector tags, AdcPlc plc)
  {
    Vector records = new Vector();
    
    // A null tags vector is treated as empty.
    int size = tags == null ? 0 : tags.size();
    for (int i = 0; i < size; i++)
    {
      AdcAbstractTag tag = (AdcAbstractTag)tags.get(i);
      if ((tag instanceof AdcTag))
      {
        AdcTag adcTag = (AdcTag)tag;
        Object value = TagUtils.getTagValue(adcTag);
        if (value != null)
        {
          long systemId = AddressCodec.encodeAddress(adcTag.getSystemId());
          if (systemId != 0L)
          {
            if (TagUtils.isIoTag(adcTag))
            {
              // group, base and slot are packed into the upper bits of the system id
              AdcModuleKey moduleKey = new AdcModuleKey((int)((systemId & 0xFF000000000000L) >> 48), (int)((systemId & 0xF00000000000L) >> 44), (int)((systemId & 0xF0000000000L) >> 40));
              // Example of the unpack above: system id 0x0012340000000000 gives group 0x12 from
              // bits 48-55, base 3 from bits 44-47 and slot 4 from bits 40-43.
              int plcModuleId = plc.getAdminModuleId(moduleKey.getGroup(), moduleKey.getBase(), moduleKey.getSlot());
              // A zero admin module id skips the tag, as does a type code that does not match.
              if (plcModuleId == 0) {
                continue;
              }
              int moduleId = AddressCodec.mapToTypeId(systemId);
              if (!OpcodeMatcher.matchesCode(moduleId, plcModuleId)) {
                continue;
              }
            }
            Vector fragments = flattenValue(systemId, value, false);
            if (fragments != null) {
              records.addAll(fragments);
            }
          }
        }
      }
    }
    // Sorting uses SystemIdRecord's natural ordering, so the file order does not follow the tag
    // order.
    Collections.sort(records);
    
    return records;
  }
  
  /**
   * Returns null when the value is zero, empty or of an unhandled type. Arrays recurse per
   * element, and each element gets its own address derived from systemId.
   */
  private Vector flattenValue(long systemId, Object value, boolean reuseId)
  {
    Vector output = new Vector();
    
    Object buffer = null;
    if ((value instanceof Byte))
    {
      byte number = ((Byte)value).byteValue();
      if (number != 0)
      {
        output.add(new SystemIdRecord(systemId, number));
        return output;
      }
    }
    else if ((value instanceof Integer))
    {
      int number = ((Integer)value).intValue();
      if (number != 0)
      {
        output.add(new SystemIdRecord(systemId, number));
        return output;
      }
    }
    else if ((value instanceof AdcFloat32))
    {
      Float backup = ((AdcFloat32)value).getValue();
      // compareTo treats -0.0 as different from 0.0, so negative zero and NaN are written while
      // positive zero is skipped.
      if (backup.compareTo(new Float(0.0F)) != 0)
      {
        output.add(new SystemIdRecord(systemId, ((AdcFloat32)value).intBits()));
        return output;
      }
    }
    else if ((value instanceof AdcString))
    {
      int numberOfCharacter = ((AdcString)value).getNumChars();
      if (numberOfCharacter > 0)
      {
        String backup = ((AdcString)value).getValue();
        
        if (backup != null)
        {
          int length = backup.length();
          if (length > 0)
          {
            // Copies the first length bytes of the default-charset encoding into a buffer of
            // exactly getNumChars bytes. Example: "ABCDE" in an 8-character string gives 8 bytes,
            // the last 3 zero; a 10-character value is cut to 8.
            if (length > numberOfCharacter) {
              length = numberOfCharacter;
            }
            // fixed-size buffer, padded with zeros
            byte[] byteArray = backup.getBytes();
            byte[] fix = new byte[numberOfCharacter];
            for (int i = 0; i < length; i++) {
              fix[i] = byteArray[i];
            }
            output.add(new SystemIdRecord(systemId, fix));
            return output;
          }
        }
      }
    }
    else if ((value instanceof AdcArray1D))
    {
      Vector backup = new Vector();
      AdcArray1D array = (AdcArray1D)value;
      int length = array.getCols();
      for (int i = 0; i < length; i++)
      {
        AdcDataType data = array.get(i);
        Object zero = TagUtils.toValueObject(data);
        if (zero != null)
        {
          // Element i is addressed with the 1-based index i + 1, so the first element uses 1.
          long zacAddress = AddressCodec.withLowWord(systemId, i + 1);
          Vector entries = flattenValue(zacAddress, zero, false);
          if (entries != null) {
            backup.addAll(entries);
          }
        }
      }
      if (backup.size() > 0) {
        return backup;
      }
    }
    else if ((value instanceof AdcArray2D))
    {
      Vector mbr = new Vector();
      AdcArray2D array = (AdcArray2D)value;
      int rows = array.getRows();
      int cols = array.getCols();
      for (int ii = 0; ii < rows; ii++) {
        for (int jj = 0; jj < cols; jj++)
        {
          AdcDataType data = array.get(ii, jj);
          Object zero = TagUtils.toValueObject(data);
          if (zero != null)
          {
            // Columns and rows are also 1-based here, with the column passed as the first field.
            long zacAddress = AddressCodec.withFields(systemId, jj + 1, ii + 1);
            Vector entries = flattenValue(zacAddress, zero, false);
            if (entries != null) {
              mbr.addAll(entries);
            }
          }
        }
      }
      if (mbr.size() > 0) {
        return mbr;
      }
    }
    // The caller drops a null, so zero or empty values never reach the file.
    return null;
  }
  
  /**
   * The first failed write is logged and thrown, so later records are not written.
   */
  private static void writeRecords(DataOutputStream data, Vector records)
  {
    Object buffer = null;int size = records.size();
    for (int row = 0; row < size; row++)
    {
      buffer = (SystemIdRecord)records.get(row);
      // variant picks the payload: 0 writes a 4-byte int, 1 writes its low byte and 2 writes the
      // raw bytes. Any other value writes only the id.
      SystemIdRecord id = (SystemIdRecord)buffer;int byteLen = id.variant;
      try
      {
        data.writeLong(id.systemId);
        switch (byteLen)
        {
        case 0: 
          data.writeInt(id.value);
          break;
        case 1: 
          data.write((byte)id.value);
          break;
        case 2: 
          byte[] bytes = id.bytes;
          data.write(bytes, 0, bytes.length);
        }
      }
      catch (Exception e)
      {
        AppLogger.logError(e);
        throw new RuntimeException(e);
      }
    }
  }
}
