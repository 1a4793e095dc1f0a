/*
 * Turns the compilation's force entries into a binary file in this entry's directory and then adds
 * that file as a child. buildEntries makes one SystemIdEntry per usable force entry, with an
 * encoded tag address, hashed flag and value addresses and the initial value, then sorts them.
 * writeEntries writes them out in that order. getEntries reads context before its try block, so it
 * needs the context passed to the four-argument constructor.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcForceTagEntry;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Vector;

public final class ForceTableExporter
    extends ProjectEntry {

    private static final String SRAM_FOLDER = File.separator + "sram";
    private CompilationResult context = null;

    public ForceTableExporter() {
        super();
    }

    public ForceTableExporter(String targetDir, File localTempDir, CompilationResult ccCtx, int node) {
        super(targetDir, localTempDir);
        context = ccCtx;
    }

    @Override
    public final Vector getEntries() {
        // The file goes into this entry's directory, or into the base directory when none is set.
        File dirName = getFile();
        File fn = null;
        if (dirName == null) {
            fn = new File(getBaseDirectory(), getName3());
        } else {
            fn = new File(dirName, getName3());
        }
        Vector entries = buildEntries(context.entries);
        FileOutputStream fos = null;
        DataOutputStream dos = null;
        try {
            fos = new FileOutputStream(fn);
            dos = new DataOutputStream(fos);
            int entrySize = entries.size();
            // File layout: an int record count followed by the records. With no entries nothing is
            // written, but the empty file is still added.
            if (entrySize > 0) {
                dos.writeInt(entrySize);
                writeEntries(dos, entries);
            }
            // Closed before addFile so the data is flushed; the second close in finally does no
            // harm.
            dos.close();
            fos.close();
            addFile(fn);
            return getChildren();
        } catch (Exception e) {
            // Any failure, including one thrown by writeEntries, is logged and returns null
            // instead of the children.
            AppLogger.logError(e);
            return null;
        } finally {
            try {
                // Closing dos also closes fos, so fos is closed directly only when dos was never
                // created.
                if (dos != null) {
                    dos.close();
                } else if (fos != null) {
                    fos.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    private Vector buildEntries(Vector entries) {
        Vector result = new Vector();
        if (entries != null) {
            int entrySize = entries.size();
            for (int i = 0; i < entrySize; ++i) {
                AdcForceTagEntry dfte = (AdcForceTagEntry)entries.get(i);
                // The flag and value addresses are hashes from the compilation context, narrowed
                // to int.
                int flag = (int)context.getHash(dfte.getForceFlag());
                boolean active = dfte.isInitForced();
                int value = (int)context.getHash(dfte.getForceValue());
                AdcDataType initDataType = dfte.getInitForceValue();
                // Only raw values of type Byte, Integer or byte[] produce a record; other types
                // add nothing.
                Object actualInitValue = TagUtils.toRawValue(initDataType);
                AdcAbstractTag tag = dfte.getForceTag();
                long id = 0L;
                // A scalar tag's address is its encoded system id. An array tag uses its base
                // tag's id with the row and column folded in by withFields.
                if (tag instanceof AdcTag) {
                    AdcTag xref = (AdcTag)tag;
                    id = AddressCodec.encodeAddress(xref.getSystemId());
                } else if (tag instanceof AdcArrayTag) {
                    AdcArrayTag arrayTagRef = (AdcArrayTag)tag;
                    AdcDataOperand arrayTag = arrayTagRef.getArrayTagRef();
                    AdcTag xref = (AdcTag)arrayTag.getData();

                    int row = 0;
                    int col = 0;
                    AdcDataOperand _xref = arrayTagRef.getRowTagRef();
                    // Row and column count only when they are constant tags; any other index
                    // operand leaves them at 0.
                    if (_xref != null) {
                        AdcAbstractTag _atag = (AdcAbstractTag)_xref.getData();
                        if (_atag instanceof AdcConstTag) {
                            AdcConstTag constTag = (AdcConstTag)_atag;
                            row = constTag.getIntValue();
                        }
                    }
                    _xref = arrayTagRef.getColTagRef();
                    if (_xref != null) {
                        AdcAbstractTag _atag = (AdcAbstractTag)_xref.getData();
                        if (_atag instanceof AdcConstTag) {
                            AdcConstTag constTag = (AdcConstTag)_atag;
                            col = constTag.getIntValue();
                        }
                    }
                    id = AddressCodec.encodeAddress(xref.getSystemId());
                    id = AddressCodec.withFields(id, col, row);
                }
                // Entries with no raw value, or whose tag is neither kind and so leaves id at 0,
                // are skipped.
                if (actualInitValue != null && id != 0L) {
                    Vector entriesToAdd = new Vector();
                    if (actualInitValue instanceof Byte) {
                        byte toAdd = ((Byte)actualInitValue).byteValue();
                        entriesToAdd.add(new SystemIdEntry(id, flag, active, value, toAdd));
                    } else if (actualInitValue instanceof Integer) {
                        int toAdd = ((Integer)actualInitValue).intValue();
                        entriesToAdd.add(new SystemIdEntry(id, flag, active, value, toAdd));
                    } else if (actualInitValue instanceof byte[]) {
                        AdcString aString = (AdcString)initDataType;
                        // Strings are padded with zeros or cut to the declared character count.
                        // Example: 3 bytes into 8 characters gives 3 bytes plus 5 zeros, and 10
                        // bytes into 8 keeps the first 8.
                        byte[] strValue = new byte[aString.getNumChars()];
                        byte[] toCopy = (byte[])actualInitValue;
                        int length = toCopy.length;
                        if (length > 0) {
                            if (length > strValue.length) {
                                length = strValue.length;
                            }
                            System.arraycopy(toCopy, 0, strValue, 0, length);
                        }
                        entriesToAdd.add(new SystemIdEntry(id, flag, active, value, strValue));
                    }
                    if (entriesToAdd != null) {
                        result.addAll(entriesToAdd);
                    }
                }
            }
        }
        // Sorted by SystemIdEntry's natural ordering, so the file order need not match the
        // force-table order.
        Collections.sort(result);
        return result;
    }

    /**
     * Each record holds a long system id, an int enable address, an int enabled flag (0 or 1), an
     * int value address, and then the value, whose form depends on the entry type.
     */
    private static void writeEntries(DataOutputStream dos, Vector entries) {
        int entrySize = entries.size();
        for (int i = 0; i < entrySize; ++i) {
            SystemIdEntry entry = (SystemIdEntry)entries.get(i);
            int entryType = entry.type;
            try {
                dos.writeLong(entry.systemId);
                dos.writeInt(entry.enableAddr);
                dos.writeInt(entry.enabled ? 1 : 0);
                dos.writeInt(entry.valueAddr);
                switch (entryType) {
                    case 0: {
                        // Type 0 writes the whole int value.
                        dos.writeInt(entry.value);
                        break;
                    }
                    case 1: {
                        // Type 1 keeps only the low byte as 0..255. For example, -1 and 0x1FF both
                        // become 255.
                        int intValue = (byte)entry.value;
                        dos.writeInt(intValue & 255);
                        break;
                    }
                    case 2: {
                        byte[] byteValue = entry.bytes;
                        // Type 2 writes the raw bytes with no length prefix, so a reader must
                        // already know the string length.
                        dos.write(byteValue, 0, byteValue.length);
                        break;
                    }
                    // Unknown types write no value bytes after the addresses.
                    default: {
                        break;
                    }
                }
            } catch (Exception ee) {
                AppLogger.logError(ee);
                // A write failure stops the remaining records; getEntries catches it and returns
                // null.
                throw new RuntimeException(ee);
            }
        }
    }
}
