/*
 * Exports a project's tags to a CSV file and imports such a file back into a new tag list. Export
 * writes a "## " header row of 14 column names, then one line per tag sorted by name, with array
 * tags expanded to one line per element. Write errors are gathered in the shared writeFailed flag
 * and reported once the file is closed. Import skips comment and blank lines, splits each row on
 * commas outside quotes, and checks every row against the project's tags and the rows already
 * read. It returns the new tags with Modbus ranges assigned from a fresh allocator.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagDefine;
import com.renlalio.common.model.tag.AdcTagList;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public final class TagCsvIo {
    /**
     * Returns 0 on success and 1 after a failure dialog has been shown.
     */
    public synchronized int exportTags(AdcProject proj_p, String fileName_p, boolean export_all_tags) {
        return writeTagFile(proj_p, fileName_p, export_all_tags);
    }

    /**
     * Returns null if the file cannot be opened and an emptied list if a row fails; the flag lets
     * IO and module-status tags through when a project tag already has the same system ID.
     */
    public synchronized AdcTagList importTags(AdcProject proj_p, String fileName_p, boolean export_all_tags) {
        return readTagFile(proj_p, fileName_p, export_all_tags);
    }

    private synchronized AdcTagList readTagFile(AdcProject proj_p, String fileName_p, boolean export_all_tags) {
        File file = new File(fileName_p);
        // A missing path or a directory both end here with the CANNOT_OPEN_FILE dialog.
        if (!file.isFile()) {
            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "CANNOT_OPEN_FILE", fileName_p), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_FAILED"));
            return null;
        }

        LineReader file_rp;
        try {
            file_rp = new LineReader(this, fileName_p);
            file_rp.close();
            // parseTagRows reads through file_rp.reader and counts lines in file_rp.lineNumber, so
            // the reader has to be open on the source file before the object is passed on.
            file_rp.reader = new BufferedReader(new FileReader(file_rp.sourceName));
        } catch (IOException e) {
            AppLogger.logError(e);
            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "ERROR_READING_FILE", fileName_p), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_FAILED"));
            return null;
        }

        return this.parseTagRows(file_rp, fileName_p, proj_p, export_all_tags);
    }

    private synchronized int writeTagFile(AdcProject proj_p, String fileName_p, boolean export_all_tags) {
        FileOutputStream fos = null;
        try {
            // The flag is an instance field, so it is reset here; otherwise a failure from an
            // earlier export would make this one report failure.
            this.writeFailed = false;
            fos = new FileOutputStream(fileName_p);
            this.writeHeader(fos);

            AdcTag[] tags = proj_p.getAllTagsSortByTagName();

            // A null array slot still reaches the separator at the end of the loop and leaves a
            // blank line, which the importer skips; skipped tags and array tags hit continue and
            // add nothing.
            for (int i = 0; i < tags.length; ++i) {
                AdcTag tag = null;
                if ((tag = tags[i]) != null) {
                    int dataCode = tag.getDataType();

                    // Unless every tag is wanted, IO and module-status-bit tags are left out.
                    if (!export_all_tags && (TagUtils.isIoType(dataCode) || TagUtils.isModStatBitsType(dataCode))) {
                        continue;
                    }

                    AdcTagSystemId sys_id = tag.getTagSystemId();
                    if (sys_id == null) {
                        continue;
                    }

                    if (TagUtils.isArrayType(dataCode)) {
                        // Array tags write their own line endings, one line per element.
                        this.writeArrayTag(fos, tag);
                        continue;
                    } else {
                        // Column 1 is the system ID, unquoted; the remaining 13 columns follow in
                        // csvHeaders order, each ending with a comma.
                        this.writeText(fos, sys_id.getSysId() + ",");

                        // Write tag name.
                        this.writeText(fos, quoteCsv(tag.getTagName()) + ",");

                        // A null retentive mode leaves the column empty, but the comma is still
                        // written so later columns keep their place.
                        Boolean retentive = null;
                        if ((retentive = tag.isRetentiveMode()) != null) {
                            this.writeText(fos, retentive.toString());
                        }
                        this.writeText(fos, ",");

                        this.writeText(fos, quoteCsv(String.valueOf(tag.getInitValue())) + ",");

                        // Write modbus address.
                        int modbusStart = tag.getModbusStartAddr();
                        // formatAddress turns 0 into an empty field, so a tag without a Modbus
                        // range leaves both address columns blank.
                        this.writeText(fos, formatAddress(modbusStart) + ",");
                        int modbusEnd = tag.getModbusLastAddr();
                        this.writeText(fos, formatAddress(modbusEnd) + ",");

                        // Write number of characters in a string tag.
                        int size = 0;
                        // elementCount is positive only for string types, so non-string tags leave
                        // Number of Characters empty.
                        if ((size = this.elementCount(dataCode, tag)) > 0) {
                            this.writeText(fos, Integer.toString(size));
                        }
                        this.writeText(fos, ",");

                        // Number of Rows: leave none
                        this.writeText(fos, ",");

                        // Number of Columns: leave none
                        this.writeText(fos, ",");

                        if (tag.getWiringLabel().length() > 0) {
                            this.writeText(fos, quoteCsv(tag.getWiringLabel()));
                        }
                        this.writeText(fos, ",");

                        if (tag.getComment().length() > 0) {
                            this.writeText(fos, quoteCsv(tag.getComment()));
                        }
                        this.writeText(fos, ",");

                        Boolean forceable = tag.isForceable();
                        if (forceable != null) {
                            this.writeText(fos, forceable.toString());
                        }
                        this.writeText(fos, ",");

                        Boolean initforced = tag.getInitForced();
                        if (initforced != null) {
                            this.writeText(fos, initforced.toString());
                        }
                        this.writeText(fos, ",");

                        // With no force value only the closing comma is written; String.split
                        // drops trailing empty strings, so that last comma adds no field on
                        // import.
                        if (tag.getInitForceValue() == null) {
                            this.writeText(fos, ",");
                        } else {
                            this.writeText(fos, quoteCsv(String.valueOf(tag.getInitForceValue())) + ",");
                        }
                    }
                }
                this.writeText(fos, this.lineSeparator);
            }
            // The stream is flushed and closed before the flag is checked, so the file is closed
            // even when a write failed.
            fos.flush();
            fos.close();
            if (this.writeFailed) {
                // Turning the flag into an IOException routes a write failure to the
                // ERROR_WRITING_FILE dialog below.
                throw new IOException("Error writing " + fileName_p);
            }
        } catch (FileNotFoundException e) {
            AppLogger.logError(e);
            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "CANNOT_OPEN_FILE", fileName_p), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT_FAILED"));
            return 1;
        } catch (IOException e) {
            AppLogger.logError(e);
            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "ERROR_WRITING_FILE", fileName_p), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT_FAILED"));
            return 1;
        }
        return 0;
    }

    /**
     * Returns the imported tags; any failure empties the list instead of returning null, and the
     * file is closed on both paths.
     */
    private AdcTagList parseTagRows(LineReader file_p, String fileName_p, AdcProject proj_p, boolean export_all_tags) {
        AdcTagList atagList_r = new AdcTagList();
        AdcTagList allProjTags_r = null;

        try {
            allProjTags_r = new AdcTagList();
            allProjTags_r.addTags(proj_p.getTags());

            AdcModbusAddress modbusAllocator = null;
            modbusAllocator = new AdcModbusAddress();
            modbusAllocator.copyAddrMap(ProjectState.getProject().getModbusAddrOption());

            TagDefinition def_r = null;
            // Ends only at end of file (row_rp stays null) or through an exception.
            while (true) {
                // Read the next non-empty, non-comment line and split it into the fixed set of columns.
                String[] row_rp = null;
                // A fresh array for each row; columns missing from a short row stay null and
                // become "" below.
                String[] fields = new String[14];
                String line;
                while ((line = file_p.reader.readLine()) != null) {
                    file_p.lineNumber++;
                    String trimmed = line.trim();
                    // Skips blank lines and comment lines, including the "## " header that
                    // writeHeader emits and a first cell that starts with a quoted "#".
                    if (trimmed.startsWith("#") || trimmed.startsWith("\"#") || trimmed.length() == 0) {
                        continue;
                    }
                    // Splits only on commas followed by an even number of quotes up to the end of
                    // the line, so "1,\"a,b\",x" yields 1, "a,b" and x.
                    String[] parts = trimmed.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
                    // Columns beyond the 14th are dropped.
                    System.arraycopy(parts, 0, fields, 0, Math.min(parts.length, fields.length));
                    for (int i = 0; i < fields.length; ++i) {
                        String field = fields[i];
                        String value;
                        if (field != null && field.length() != 0) {
                            value = field.trim();
                            if (value.length() > 0) {
                                // Strip surrounding quotes.
                                if (value.startsWith("\"")) {
                                    value = value.substring(1);
                                    value = value.replace("\"\"", "\"");
                                }
                                if (value.endsWith("\"")) {
                                    value = value.substring(0, value.length() - 1);
                                }
                            }
                        } else {
                            value = "";
                        }
                        fields[i] = value;
                    }
                    row_rp = fields;
                    break;
                }
                if (row_rp == null) {
                    break;
                }

                def_r = new TagDefinition(this, row_rp);

                AdcTag proj_tag_r = null;
                int tagType = def_r.dataTypeCode;
                // IO and module-status-bit types are imported only when the flag is set and a
                // project tag with the same system ID is still in the working list; system types
                // are never imported.
                boolean importTag = !TagUtils.isIoType(tagType) && !TagUtils.isModStatBitsType(tagType);
                proj_tag_r = (AdcTag) allProjTags_r.findTag(def_r.systemId);
                boolean projectTag = proj_tag_r != null;
                importTag = !TagUtils.isSystemTypeCode(tagType) && (importTag || (export_all_tags && projectTag));

                if (importTag) {
                    proj_tag_r = (AdcTag) allProjTags_r.findTag(def_r.systemId);
                    AdcTag tagWithSameSysId_r = proj_tag_r;
                    proj_tag_r = (AdcTag) allProjTags_r.findTag(def_r.tagName);
                    AdcTag tagWithSameName_r = proj_tag_r;

                    // A row whose system ID names one project tag and whose name names another
                    // cannot be resolved, so the import stops.
                    if (tagWithSameSysId_r != null && tagWithSameName_r != null && tagWithSameSysId_r != tagWithSameName_r) {
                        throw new ProjectException("System ID (" + def_r.systemId.getSysId() + ") and Tag Name (" + def_r.tagName + ") match two different tags");
                    }

                    AdcTag origTag = null;
                    // A system-ID match takes precedence over a name match.
                    if (tagWithSameSysId_r != null) {
                        origTag = tagWithSameSysId_r;
                    } else if (tagWithSameName_r != null) {
                        origTag = tagWithSameName_r;
                    }

                    if (origTag != null) {
                        // A replaced tag may change type only to a type code in the same category
                        // group as its current type.
                        int[] typeCodes = TagUtils.getTypeCodesForGroup(AdcTagDefine.GetCategory(origTag.getDataType()));

                        boolean validTypeConversion = false;
                        int[] typeCodes_rp = typeCodes;
                        int typeCodes_n = typeCodes.length;
                        for (int i = 0; i < typeCodes_n; ++i) {
                            int valid_code = typeCodes_rp[i];
                            if (valid_code == def_r.dataTypeCode) {
                                validTypeConversion = true;
                                break;
                            }
                        }

                        if (!validTypeConversion) {
                            throw new ProjectException("Cannot convert tag type \"" + AdcTag.getDisplayDataType(origTag.getDataType()) + "\" to \"" + AdcTag.getDisplayDataType(def_r.dataTypeCode) + "\"");
                        }

                        allProjTags_r.removeTag(origTag);

                        // The replaced tag's use count is carried into the new tag through the
                        // constructor below.
                        def_r.extraCount = origTag.getUseCount();

                        int modbusStart = origTag.getModbusStartAddr();
                        // A start of 0 means no range; a range of 100 to 103 releases 4 addresses.
                        if (modbusStart > 0) {
                            modbusAllocator.deallocateNum(origTag.getDataType(), modbusStart, origTag.getModbusLastAddr() - modbusStart + 1);
                        }
                    }

                    AdcTag newTag = null;

                    // These checks run against rows already read from this file: a repeated system
                    // ID or name must pair with the same partner.
                    AdcTag tag_w_sysId = (AdcTag) atagList_r.findTag(def_r.systemId);
                    AdcTag tag_w_name = (AdcTag) atagList_r.findTag(def_r.tagName);

                    if (tag_w_sysId != null) {
                        if (!tag_w_sysId.getTagName().equals(def_r.tagName)) {
                            throw new ProjectException("Already imported tag with same system id but named " + tag_w_sysId.getTagName());
                        }
                    }
                    if (tag_w_name != null) {
                        if (!tag_w_name.getSystemId().equals(def_r.systemId.getSysId())) {
                            throw new ProjectException("Already imported tag with same name but with system id " + tag_w_name.getSystemId());
                        }
                    }

                    // A repeated system ID is accepted only for arrays, where each line sets one
                    // element of the tag created by the first line; row and column numbers in the
                    // file are 1-based, so column 3 is element index 2.
                    if (tag_w_sysId != null) {
                        if (!TagUtils.isArrayTag(tag_w_sysId)) {
                            throw new ProjectException("Already imported this tag");
                        }
                        // Bounds are checked against the dimensions fixed when the array's first
                        // line created it.
                        if (def_r.systemColumn > tag_w_sysId.getNumCols()) {
                            throw new ProjectException("The Column Number is greater than the Number of Columns in this array");
                        }
                        if (TagUtils.is1DType(tag_w_sysId.getDataType())) {
                            ((AdcArray) tag_w_sysId.getInitValue()).setElement(0, def_r.systemColumn - 1, def_r.initialValue);
                        } else if (TagUtils.is2DType(def_r.dataTypeCode)) {
                            if (def_r.systemRow > tag_w_sysId.getNumRows()) {
                                throw new ProjectException("The Row Number is greater than the Number of Rows in this array");
                            }
                            ((AdcArray) tag_w_sysId.getInitValue()).setElement(def_r.systemRow - 1, def_r.systemColumn - 1, def_r.initialValue);
                        }
                        // Element lines update the existing array and never create another tag.
                        continue;
                    }

                    AdcDataType init_value = def_r.initialValue;
                    if (TagUtils.isArrayTypeCode(def_r.dataTypeCode)) {
                        // The first line of an array must carry its dimensions; writeArrayTag
                        // writes them only on the first element line, so that line has to come
                        // first in the file.
                        if (def_r.arrayColumns == 0) {
                            throw new ProjectException(def_r.systemId.getSysId() + " is an array type. \"Number of Columns\" is required");
                        }
                        if (TagUtils.is1DType(def_r.dataTypeCode)) {
                            init_value = TagUtils.createArray1D(def_r.dataTypeCode, def_r.arrayColumns);
                            ((AdcArray) init_value).setElement(0, def_r.systemColumn - 1, def_r.initialValue);
                        } else if (TagUtils.is2DType(def_r.dataTypeCode)) {
                            if (def_r.arrayRows == 0) {
                                throw new ProjectException(def_r.systemId.getSysId() + " is a 2 dimensional array type. \"Number of Rows\" is required");
                            }
                            init_value = TagUtils.createArray2D(def_r.dataTypeCode, def_r.arrayRows, def_r.arrayColumns);
                            ((AdcArray) init_value).setElement(def_r.systemRow - 1, def_r.systemColumn - 1, def_r.initialValue);
                        }
                    }

                    newTag = new AdcTag(false, def_r.tagName, def_r.systemId, def_r.dataTypeCode, def_r.arrayRows, def_r.arrayColumns, init_value, def_r.stringLength, def_r.retentive, 0, 0, def_r.wiringLabel, def_r.comment, Boolean.valueOf(def_r.writable), def_r.extraCount, Boolean.valueOf(def_r.forceable), def_r.initialForceValue);

                    try {
                        // The allocator is passed in so that ranges claimed by earlier rows in
                        // this import are taken into account.
                        newTag.AdjustModbusRange(def_r.modbusAddress, modbusAllocator);
                    } catch (IllegalArgumentException ex) {
                        // Rewrapping makes the dialog below show the allocator's message with the
                        // failing line.
                        throw new ProjectException(ex);
                    }

                    atagList_r.addTag(newTag);
                }
            }
        } catch (ProjectException e) {
            // A ProjectException shows its own message; the catch below logs any other exception
            // and shows only the location.
            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IO_TAG_IMPORT_FAILED", fileName_p) + "\nERROR in " + file_p.describe() + "\n" + e.getMessage(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_FAILED"));
            atagList_r.removeAll();
        } catch (Exception e) {
            AppLogger.logError(e);
            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IO_TAG_IMPORT_FAILED", fileName_p) + "\nERROR in " + file_p.describe(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_FAILED"));
            atagList_r.removeAll();
        }

        file_p.close();
        return atagList_r;
    }

    /**
     * Null or empty gives an empty field; otherwise the text is wrapped in quotes with each quote
     * doubled, so a"b becomes "a""b".
     */
    private static String quoteCsv(String string_p) {
        return ((string_p == null) || (string_p.length() == 0)) ? "" : "\"" + string_p.replaceAll("\"", "\"\"") + "\"";
    }

    /**
     * Writes one line per array element, suffixing the system ID and name with 1-based indexes,
     * "(3)" in 1D and "(1)(3)" for outer index 0 and inner index 2 in 2D. Each line ends after the
     * Comment column; dimensions and comment appear only on the first element line.
     */
    private void writeArrayTag(FileOutputStream f_p, AdcTag tag_p) {
        String tagName = tag_p.getTagName();
        String sysId = tag_p.getSystemId();
        String retentiveMode = tag_p.getRetentiveMode() ? "TRUE" : "FALSE";

        AdcModbusAddress addr_r = null;
        int incAddr = 0;
        int currAddr = 0;
        int endAddr = 0;
        addr_r = ProjectState.getProject().getModbusAddrOption();
        int bytesPerElement = tag_p.getElementSize();
        String bytesPerElement_disp = "";
        boolean isStringTag = TagUtils.isStringTag(tag_p);
        if (isStringTag) {
            bytesPerElement_disp = Integer.toString(bytesPerElement);
        }
        // incAddr is one less than an element's address width, so each element covers incAddr + 1
        // addresses.
        incAddr = isStringTag ? AdcString.ModbusSize(bytesPerElement) - 1 : addr_r.getAddressSize(tag_p.getDataType()) - 1;
        currAddr = tag_p.getModbusStartAddr();
        endAddr = tag_p.getModbusLastAddr();

        AdcDataType initValue_rp = null;
        initValue_rp = tag_p.getInitValue();

        String init_val = "";
        int r = 0;
        int c = 0;
        int col = 0;
        int row = 0;
        int numCols = tag_p.getNumCols();
        int numRows = tag_p.getNumRows();
        String tag_comment = tag_p.getComment();
        boolean write_comment = tag_comment.length() > 0;
        if (initValue_rp instanceof AdcArray1D) {
            AdcArray1D initValue1D = (AdcArray1D) initValue_rp;
            col = 1;
            for (c = 0; c < initValue1D.getCols(); ++c, ++col) {
                boolean row_start = (col == 1);
                String index = "(" + col + ")";
                this.writeText(f_p, sysId + index + ",");

                this.writeText(f_p, quoteCsv(tagName + index) + ",");

                this.writeText(f_p, retentiveMode + ",");

                // String elements write the raw value from getValue(); other types use the
                // element's String.valueOf form.
                init_val = isStringTag ? quoteCsv((String) initValue1D.get(c).getValue()) : quoteCsv(String.valueOf(initValue1D.get(c)));
                this.writeText(f_p, init_val + ",");

                this.writeText(f_p, formatAddress(currAddr) + ",");
                // The start is printed, moved to the element's end if that stays within endAddr,
                // printed again, then moved one past; with start 100, width 2 and end 105, the
                // elements get 100–101, 102–103 and 104–105, and the address never passes endAddr.
                currAddr += (currAddr + incAddr <= endAddr) ? incAddr : 0;

                this.writeText(f_p, formatAddress(currAddr) + ",");
                currAddr += (currAddr < endAddr) ? 1 : 0;

                this.writeText(f_p, bytesPerElement_disp + ",");

                this.writeText(f_p, ",");

                // Number of Columns appears only on the first line; the importer needs it there to
                // create the array.
                String columnNum_disp = (row_start) ? Integer.toString(numCols) : "";
                this.writeText(f_p, columnNum_disp + ",");

                this.writeText(f_p, ",");

                this.writeText(f_p, ((row_start && write_comment) ? quoteCsv(tag_comment) : "") + ",");

                this.writeText(f_p, this.lineSeparator);
            }
        } else if (initValue_rp instanceof AdcArray2D) {
            AdcArray2D initValue2D = (AdcArray2D) initValue_rp;
            col = 1;
            for (r = 0; r < numRows; ++r, ++col) {
                row = 1;
                for (c = 0; c < numCols; ++c, ++row) {
                    boolean first_pos = (row == 1) && (col == 1);
                    String index = "(" + col + ")(" + row + ")";

                    this.writeText(f_p, sysId + index + ",");

                    this.writeText(f_p, quoteCsv(tagName + index) + ",");

                    this.writeText(f_p, retentiveMode + ",");

                    init_val = isStringTag ? quoteCsv((String) initValue2D.get(r, c).getValue()) : quoteCsv(String.valueOf(initValue2D.get(r, c)));
                    this.writeText(f_p, init_val + ",");

                    this.writeText(f_p, formatAddress(currAddr) + ",");
                    currAddr += (currAddr + incAddr <= endAddr) ? incAddr : 0;

                    this.writeText(f_p, formatAddress(currAddr) + ",");
                    currAddr += (currAddr < endAddr) ? 1 : 0;

                    this.writeText(f_p, bytesPerElement_disp + ",");

                    // Both dimensions appear only at the first position, so one line carries
                    // everything the importer needs to size a 2D array.
                    String rowNum_disp = (first_pos) ? Integer.toString(numRows) : "";
                    this.writeText(f_p, rowNum_disp + ",");

                    String columnNum_disp = (first_pos) ? Integer.toString(numCols) : "";
                    this.writeText(f_p, columnNum_disp + ",");

                    this.writeText(f_p, ",");

                    this.writeText(f_p, (first_pos ? write_comment ? quoteCsv(tag_comment) : "" : "") + ",");

                    this.writeText(f_p, this.lineSeparator);
                }
            }
        }
    }

    /**
     * 0 gives an empty field; other values are zero-padded to six digits, so 1 becomes 000001.
     */
    private static String formatAddress(int addr_p) {
        return addr_p == 0 ? "" : String.format("%06d", addr_p);
    }

    /**
     * Uses the platform default charset. Write errors are logged here and recorded for
     * writeTagFile to report.
     */
    private synchronized void writeText(FileOutputStream f_p, String text_p) {
        try {
            f_p.write(text_p.getBytes());
        } catch (Exception e) {
            // Every exception is caught, so the export keeps writing and reports the failure once
            // the file is closed.
            AppLogger.logError(e);
            this.writeFailed = true;
        }
    }

    /**
     * Returns 0 for non-string types, which writeTagFile treats as "leave the column empty".
     */
    private synchronized int elementCount(int typeCode_p, AdcTag tag_p) {
        int result = 0;

        if (TagUtils.isStringType(typeCode_p)) {
            AdcArray2D twoDim = null;
            AdcArray1D oneDim = null;
            AdcString string = null;

            // String arrays report their element size, or 0 if no initial value is set; a scalar
            // string reports its character count.
            if (TagUtils.is2DType(typeCode_p)) {
                twoDim = (AdcArray2D) tag_p.getInitValue();
                if (twoDim != null) {
                    result = twoDim.elementSize();
                }
            } else if (TagUtils.is1DType(typeCode_p)) {
                oneDim = (AdcArray1D) tag_p.getInitValue();
                if (oneDim != null) {
                    result = oneDim.elementSize();
                }
            } else {
                string = (AdcString) tag_p.getInitValue();
                result = string.getNumChars();
            }
        }

        return result;
    }

    /**
     * The leading "## " makes the header a comment line, so parseTagRows skips it on import.
     */
    private void writeHeader(FileOutputStream f_p) {
        for (int i = 0; i < this.csvHeaders.length; ++i) {
            this.writeText(f_p, (i == 0 ? "## " : ",") + this.csvHeaders[i]);
        }

        this.writeText(f_p, this.lineSeparator);
    }

    protected TagCsvIo() {
    }

    /**
     * Set by writeText, and reset and checked by writeTagFile.
     */
    private boolean writeFailed = false;

    /**
     * The platform separator is used when writing; BufferedReader.readLine accepts \n, \r and
     * \r\n, so files written on other platforms still import.
     */
    private final String lineSeparator = System.getProperty("line.separator");

    /**
     * The 14 names match the 14 fields parseTagRows keeps and the column order of writeTagFile.
     */
    private final String[] csvHeaders = new String[] {"System ID", "Tag Name", "Retentive Mode", "Initial Value", "MODBUS Start Address", "MODBUS End Address", "Number of Characters", "Number of Rows", "Number of Columns", "Wiring Label", "Comment", "Forceable", "Init Forced", "Init Force Value",};
}
