/*
 * Writes a project's logger settings to a binary file and adds that file to this entry's children.
 * getEntries opens the file, calls writeLoggerData only when the logger has a validated tag with a
 * nonzero data type, then calls addFile and returns getChildren. The record holds, in order, an
 * 8-byte trigger tag id, an 8-byte log schedule, a 64-byte filename, an 8-byte file schedule and a
 * tag table whose entries are an 8-byte id plus a 64-byte name. Ids come from tagSystemId and
 * names from tagNameBytes. Deleted tags are left out of the table, which is padded with zero
 * entries up to 64 when fewer are listed.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

public final class LoggerFileWriter
extends ProjectEntry {
    private AdcProject project = null;

    public LoggerFileWriter() {
    }

    public LoggerFileWriter(String string, File file, AdcProject adcProject) {
        super(string, file);
        this.project = adcProject;
    }

    @Override
    public final Vector getEntries() {
        AdcPlcLoggerData adcPlcLoggerData = this.project.getLoggerData();
        // The file goes in this entry's file directory when one is set, otherwise in the base
        // directory, and is named by getName3.
        File file = this.file == null ? new File(this.getBaseDirectory(), this.getName3()) : new File(this.file, this.getName3());
        FileOutputStream fileOutputStream = null;
        DataOutputStream dataOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            dataOutputStream = new DataOutputStream(fileOutputStream);
            // The file is created before this check, so a logger with no usable tags leaves an
            // empty file that is still added.
            if (adcPlcLoggerData != null) {
                Vector vector = adcPlcLoggerData.getValidatedTags();
                if (vector != null && vector.size() > 0 && LoggerFileWriter.hasValidTags(vector)) {
                    this.writeLoggerData(dataOutputStream, adcPlcLoggerData);
                }
            }
            // addFile runs only after writing completes; both exception paths skip it and return
            // null.
            this.addFile(file);
            return this.getChildren();
        }
        catch (IllegalArgumentException illegalArgumentException) {
        }
        catch (Exception exception) {
            AppLogger.logError(exception);
            return null;
        }
        finally {
            // Closing the DataOutputStream first also flushes it into the file stream.
            FileUtils.closeQuietly(dataOutputStream);
            FileUtils.closeQuietly(fileOutputStream);
        }
        // An IllegalArgumentException ends here without logging; for a missing event bit tag,
        // writeLoggerData has already stored the message in label.
        return null;
    }

    /**
     * IllegalArgumentException is rethrown so getChildren can abandon the file. Other exceptions
     * are logged and rethrown wrapped, so a partly written file is not added.
     */
    private void writeLoggerData(DataOutputStream dataOutputStream, AdcPlcLoggerData adcPlcLoggerData) {
        try {
            AdcAbstractTag adcAbstractTag = null;
            // The first 8 bytes hold the event bit tag's id for logging type 2, and zero for type
            // 1 and any other type.
            if (adcPlcLoggerData.getLoggingType() == 1) {
                dataOutputStream.writeLong(0L);
            } else if (adcPlcLoggerData.getLoggingType() == 2) {
                adcAbstractTag = adcPlcLoggerData.getEventBitTag();
                // A missing or deleted event bit tag stops the write, with the message kept in
                // label.
                if (adcAbstractTag == null || adcAbstractTag.isDeleted()) {
                    this.label = "An event bit tag is required for event data dogging";
                    throw new IllegalArgumentException(this.label);
                }
                long l = LoggerFileWriter.tagSystemId(adcAbstractTag);
                // The name bytes are computed here but not written; only the id goes into the
                // header.
                LoggerFileWriter.tagNameBytes(adcAbstractTag);
                dataOutputStream.writeLong(l);
            } else {
                dataOutputStream.writeLong(0L);
            }
            // The log schedule block is 8 bytes for every type: for type 1 it is the interval
            // option byte plus 7 field bytes, otherwise 8 zeros.
            if (adcPlcLoggerData.getLoggingType() == 1) {
                int n = adcPlcLoggerData.getLogIntervalOption();
                dataOutputStream.writeByte(n);
                // The 7 field bytes by option are: 2 all zero; 3 minute; 4 minute and hour; 5
                // minute, hour, 0 and day; 6 minute, hour, day of month and day; any other option
                // all zero. Example: option 4 with minute 30 and hour 6 writes 04 1E 06 00 00 00
                // 00.
                if (n == 2) {
                    for (int j = 0; j < 7; ++j) {
                        dataOutputStream.writeByte(0);
                    }
                } else if (n == 3) {
                    dataOutputStream.writeByte(adcPlcLoggerData.getLogMinute());
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                } else if (n == 4) {
                    dataOutputStream.writeByte(adcPlcLoggerData.getLogMinute());
                    dataOutputStream.writeByte(adcPlcLoggerData.getLogHour());
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                } else if (n == 5) {
                    dataOutputStream.writeByte(adcPlcLoggerData.getLogMinute());
                    dataOutputStream.writeByte(adcPlcLoggerData.getLogHour());
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(adcPlcLoggerData.getLogDay());
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                } else if (n == 6) {
                    dataOutputStream.writeByte(adcPlcLoggerData.getLogMinute());
                    dataOutputStream.writeByte(adcPlcLoggerData.getLogHour());
                    dataOutputStream.writeByte(adcPlcLoggerData.getLogDom());
                    dataOutputStream.writeByte(adcPlcLoggerData.getLogDay());
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                } else {
                    for (int j = 0; j < 7; ++j) {
                        dataOutputStream.writeByte(0);
                    }
                }
            } else {
                for (int j = 0; j < 8; ++j) {
                    dataOutputStream.writeByte(0);
                }
            }
            // The filename fills a fixed 64-byte field in the platform's default encoding, cut at
            // 64 bytes and zero-filled after, so a 10-byte name is followed by 54 zeros; a null
            // name gives 64 zeros.
            String string = adcPlcLoggerData.getFilename();
            byte[] filenameBytes = new byte[64];
            if (string != null) {
                byte[] bytes = string.getBytes();
                int n2 = bytes.length;
                if (n2 > 64) {
                    n2 = 64;
                }
                System.arraycopy(bytes, 0, filenameBytes, 0, n2);
            }
            dataOutputStream.write(filenameBytes, 0, 64);
            // The file schedule uses the same 8-byte layout as the log schedule, but only while
            // the file option is on; option 2 has no branch here and falls through to zeros like
            // any unknown option.
            if (adcPlcLoggerData.getFileOption()) {
                int n3 = adcPlcLoggerData.getFileIntervalOption();
                dataOutputStream.writeByte(n3);
                if (n3 == 3) {
                    dataOutputStream.writeByte(adcPlcLoggerData.getFileMinute());
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                } else if (n3 == 4) {
                    dataOutputStream.writeByte(adcPlcLoggerData.getFileMinute());
                    dataOutputStream.writeByte(adcPlcLoggerData.getFileHour());
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                } else if (n3 == 5) {
                    dataOutputStream.writeByte(adcPlcLoggerData.getFileMinute());
                    dataOutputStream.writeByte(adcPlcLoggerData.getFileHour());
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(adcPlcLoggerData.getFileDay());
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                } else if (n3 == 6) {
                    dataOutputStream.writeByte(adcPlcLoggerData.getFileMinute());
                    dataOutputStream.writeByte(adcPlcLoggerData.getFileHour());
                    dataOutputStream.writeByte(adcPlcLoggerData.getFileDom());
                    dataOutputStream.writeByte(adcPlcLoggerData.getFileDay());
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeByte(0);
                } else {
                    for (int j = 0; j < 7; ++j) {
                        dataOutputStream.writeByte(0);
                    }
                }
            } else {
                for (int j = 0; j < 8; ++j) {
                    dataOutputStream.writeByte(0);
                }
            }
            Vector vector = adcPlcLoggerData.getTags();
            int n4 = vector.size();
            // padding starts at 64 minus the tag count and grows by one per deleted tag, so
            // written plus padded entries total 64 whenever at most 64 tags are listed. Example:
            // 60 tags with 2 deleted write 58 entries and 6 zero entries.
            int padding = 64 - n4;
            for (int j = 0; j < n4; ++j) {
                AdcAbstractTag tag = (AdcAbstractTag)vector.get(j);
                // A null tag is not skipped; it is written as a zero id with a zero-filled name.
                if (tag != null && tag.isDeleted()) {
                    ++padding;
                    continue;
                }
                long l = LoggerFileWriter.tagSystemId(tag);
                byte[] nameBytes = LoggerFileWriter.tagNameBytes(tag);
                dataOutputStream.writeLong(l);
                dataOutputStream.write(nameBytes, 0, 64);
            }
            // Pad the tag table up to 64 entries.
            byte[] emptyName = new byte[64];
            for (int j = 0; j < padding; ++j) {
                dataOutputStream.writeLong(0L);
                dataOutputStream.write(emptyName, 0, 64);
            }
            return;
        }
        catch (IllegalArgumentException illegalArgumentException) {
            throw illegalArgumentException;
        }
        catch (Exception exception) {
            AppLogger.logError(exception);
            // Other failures, such as an IOException from the stream, are logged and wrapped here,
            // and getEntries then logs the RuntimeException again and returns null.
            throw new RuntimeException(exception);
        }
    }

    /**
     * Builds a zero-padded 64-byte name. A plain tag gives its tag name, and an array tag gives
     * its base tag's name followed by "(n)" for a constant row or column index and "(?)" for a tag
     * index. Example: array tag T with constant row 3 and a tag column gives "T(3)(?)". A null tag
     * or any other tag type gives all zeros, and longer names are cut at 64 bytes.
     */
    private static byte[] tagNameBytes(AdcAbstractTag adcAbstractTag) {
        byte[] nameBytes = new byte[64];
        StringBuffer stringBuffer = new StringBuffer();
        if (adcAbstractTag != null) {
            if (adcAbstractTag instanceof AdcTag) {
                stringBuffer.append(((AdcTag)adcAbstractTag).getTagName());
            } else if (adcAbstractTag instanceof AdcArrayTag) {
                AdcDataOperand arrayTagRef = ((AdcArrayTag)adcAbstractTag).getArrayTagRef();
                // This assumes the array reference holds an AdcTag; any other data makes this cast
                // throw ClassCastException.
                stringBuffer.append(((AdcTag)arrayTagRef.getData()).getTagName());
                int n2 = 0;
                AdcDataOperand adcDataOperand = ((AdcArrayTag)adcAbstractTag).getRowTagRef();
                // A missing index, or an index that is neither AdcTag nor AdcConstTag, adds
                // nothing to the name.
                if (adcDataOperand != null) {
                    AdcAbstractTag adcAbstractTag2 = (AdcAbstractTag)adcDataOperand.getData();
                    if (adcAbstractTag2 instanceof AdcTag) {
                        stringBuffer.append("(?)");
                    } else if (adcAbstractTag2 instanceof AdcConstTag) {
                        AdcConstTag adcConstTag = (AdcConstTag)adcAbstractTag2;
                        n2 = adcConstTag.getIntValue();
                        stringBuffer.append("(" + n2 + ")");
                    }
                }
                int n3 = 0;
                AdcDataOperand adcDataOperand2 = ((AdcArrayTag)adcAbstractTag).getColTagRef();
                if (adcDataOperand2 != null) {
                    AdcAbstractTag adcAbstractTag3 = (AdcAbstractTag)adcDataOperand2.getData();
                    if (adcAbstractTag3 instanceof AdcTag) {
                        stringBuffer.append("(?)");
                    } else if (adcAbstractTag3 instanceof AdcConstTag) {
                        AdcConstTag adcConstTag = (AdcConstTag)adcAbstractTag3;
                        n3 = adcConstTag.getIntValue();
                        stringBuffer.append("(" + n3 + ")");
                    }
                }
            }
            byte[] bytes = stringBuffer.toString().getBytes();
            int n = bytes.length;
            if (n > 64) {
                n = 64;
            }
            System.arraycopy(bytes, 0, nameBytes, 0, n);
        }
        return nameBytes;
    }

    /**
     * Returns the encoded system id of a plain tag. For an array tag, it returns the base tag's
     * encoded id combined through AddressCodec.withFields with the constant column and row
     * indices, and an index held in a tag contributes 0. A null tag or any other tag type gives 0.
     */
    private static long tagSystemId(AdcAbstractTag adcAbstractTag) {
        long l = 0L;
        AdcTag adcTag = null;
        int n = 0;
        int n2 = 0;
        AdcTag adcTag2 = null;
        AdcTag adcTag3 = null;
        if (adcAbstractTag != null) {
            long l2;
            if (adcAbstractTag instanceof AdcTag) {
                adcTag = (AdcTag)adcAbstractTag;
                l = AddressCodec.encodeAddress(adcTag.getSystemId());
            } else if (adcAbstractTag instanceof AdcArrayTag) {
                AdcDataOperand adcDataOperand = ((AdcArrayTag)adcAbstractTag).getArrayTagRef();
                adcTag = (AdcTag)adcDataOperand.getData();
                AdcDataOperand adcDataOperand2 = ((AdcArrayTag)adcAbstractTag).getRowTagRef();
                if (adcDataOperand2 != null) {
                    AdcAbstractTag adcAbstractTag2 = (AdcAbstractTag)adcDataOperand2.getData();
                    if (adcAbstractTag2 instanceof AdcTag) {
                        adcTag2 = (AdcTag)adcAbstractTag2;
                    } else if (adcAbstractTag2 instanceof AdcConstTag) {
                        AdcConstTag adcConstTag = (AdcConstTag)adcAbstractTag2;
                        n = adcConstTag.getIntValue();
                    }
                }
                AdcDataOperand adcDataOperand3 = ((AdcArrayTag)adcAbstractTag).getColTagRef();
                if (adcDataOperand3 != null) {
                    AdcAbstractTag adcAbstractTag3 = (AdcAbstractTag)adcDataOperand3.getData();
                    if (adcAbstractTag3 instanceof AdcTag) {
                        adcTag3 = (AdcTag)adcAbstractTag3;
                    } else if (adcAbstractTag3 instanceof AdcConstTag) {
                        AdcConstTag adcConstTag = (AdcConstTag)adcAbstractTag3;
                        n2 = adcConstTag.getIntValue();
                    }
                }
                l2 = AddressCodec.encodeAddress(adcTag.getSystemId());
                // Index tags are resolved, but only constant indices are encoded.
                if (adcTag2 != null) {
                    AddressCodec.encodeAddress(adcTag2.getSystemId());
                }
                if (adcTag3 != null) {
                    AddressCodec.encodeAddress(adcTag3.getSystemId());
                }
                // n2 is the column index and n is the row index, so the column is passed before
                // the row.
                l = AddressCodec.withFields(l2, n2, n);
            }
        }
        return l;
    }

    /**
     * Returns true at the first non-null tag with a nonzero data type; an empty vector, or one
     * holding only null or zero-type tags, gives false.
     */
    private static boolean hasValidTags(Vector vector) {
        for (int i = 0; i < vector.size(); ++i) {
            AdcAbstractTag adcAbstractTag = (AdcAbstractTag)vector.get(i);
            if (adcAbstractTag == null || adcAbstractTag.getDataType() == 0) continue;
            return true;
        }
        return false;
    }
}
