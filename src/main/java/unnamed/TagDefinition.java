/*
 * Builds one tag from a row of at least 14 text tokens, checking each field in turn and throwing
 * ProjectException with a readable message at the first failure. Token 0 is the system id and
 * token 1 the tag name, and each may carry a row and column that HostPortSpec splits off. The type
 * code taken from the system id then governs array sizes, the Modbus range, the string length and
 * how tokens 3 and 13 become initial values. Tokens 2, 11 and 12 are flags, 4 to 6 are numbers, 7
 * and 8 are array rows and columns, 9 is the wiring label and 10 the comment.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcTagSystemId;

final class TagDefinition
{
  public AdcTagSystemId systemId;
  public String tagName;
  public boolean retentive;
  public AdcDataType initialValue;
  public int modbusAddress;
  public int stringLength;
  public int arrayRows;
  public int arrayColumns;
  public String wiringLabel;
  public String comment;
  public boolean writable;
  public boolean forceable;
  public AdcDataType initialForceValue;
  public int systemRow;
  public int systemColumn;
  public int extraCount;
  public int dataTypeCode;
  
  public TagDefinition(final TagCsvIo ref, final String[] tokens) throws ProjectException {
    this.retentive = false;
    this.modbusAddress = 0;
    this.stringLength = 0;
    this.writable = false;
    this.forceable = false;
    this.systemRow = 0;
    this.systemColumn = 0;
    this.extraCount = 0;
    if (tokens[0] != null && tokens[0].length() > 0) {
      final String sysId;
      try {
        final HostPortSpec addr = new HostPortSpec(this, tokens[0]);
        sysId = addr.address;
        if (!addr.isValid()) {
          throw new ProjectException("Row number or column number in System ID is out of range");
        }
        // altPort is taken as the row and port as the column.
        this.systemRow = addr.altPort;
        this.systemColumn = addr.port;
      }
      catch (NumberFormatException e) {
        throw new ProjectException("Row number or column number in System ID is not a number");
      }
      this.systemId = new AdcTagSystemId(sysId);
    }
    else {
      throw new ProjectException("System id is required");
    }
    if (tokens[1] != null && tokens[1].length() != 0) {
      try {
        final HostPortSpec addr = new HostPortSpec(this, tokens[1]);
        this.tagName = addr.address;
        if (!addr.isValid()) {
          throw new ProjectException("Row number or column number in tag name is out of range");
        }
        // The tag name's row and column are used only when the system id gave none, that is both
        // are zero.
        if (this.systemRow == 0 && this.systemColumn == 0) {
          this.systemRow = addr.altPort;
          this.systemColumn = addr.port;
        }
      }
      catch (NumberFormatException e2) {
        throw new ProjectException("Row number or column number in tag name is not a number");
      }
      final String key = this.systemId.getSysId().toUpperCase();
      // The type code comes from the upper-cased system id, and 0 means the type is unknown.
      this.dataTypeCode = AddressCodec.lookupTypeCode(key);
      if (this.dataTypeCode == 0) {
        throw new ProjectException("Unknown data type in system id");
      }
      if (!TagUtils.isUsableTagName(this.tagName, this.systemId.getSysId())) {
        throw new ProjectException("This Tag name is not allowed");
      }
      final boolean isArray = TagUtils.isArrayTypeCode(this.dataTypeCode);
      final boolean is2D = TagUtils.is2DType(this.dataTypeCode);
      if (isArray) {
        final String rows = tokens[7];
        final String cols = tokens[8];
        try {
          // Sizes are parsed only when row or column text is present; the column count is then
          // always parsed, and the row count only for 2-D types.
          if ((rows.length() != 0 || cols.length() != 0) && this.arrayRows == 0 && this.arrayColumns == 0) {
            this.arrayColumns = Integer.parseInt(cols);
            if (1 > this.arrayColumns || this.arrayColumns > AdcArray.MAX_COLS) {
              throw new ProjectException("Number of Columns must be at least 1 and at most " + AdcArray.MAX_COLS);
            }
            if (is2D && rows.length() != 0) {
              this.arrayRows = Integer.parseInt(rows);
              if (1 > this.arrayRows || this.arrayRows > AdcArray.MAX_ROWS) {
                throw new ProjectException("Number of Rows must be at least 1 and at most " + AdcArray.MAX_ROWS);
              }
              // For example, 10 rows by 20 columns gives 200 cells, which must also lie within 1
              // to MAX_CELLS.
              final int cells = this.arrayRows * this.arrayColumns;
              if (1 > cells || cells > AdcArray.MAX_CELLS) {
                throw new ProjectException("Number of Cells must be at least 1 and at most " + AdcArray.MAX_CELLS);
              }
            }
          }
        }
        catch (NumberFormatException e3) {
          throw new ProjectException("Number of Rows or Columns is not a number");
        }
      }
      this.retentive = parseBooleanOrFalse(tokens[2]);
      this.writable = parseBooleanOrFalse(tokens[11]);
      this.forceable = parseBooleanOrFalse(tokens[12]);
      // Unparsable numbers become 0, and a Modbus address of 0 skips the range check.
      this.modbusAddress = parseIntOrZero(tokens[4]);
      parseIntOrZero(tokens[5]);
      this.stringLength = parseIntOrZero(tokens[6]);
      if (this.modbusAddress != 0 && !AdcModbusAddress.IsAddressValid(this.dataTypeCode, this.modbusAddress)) {
        // The message gives the range baseDec + 1 to baseDec + 65536; with baseDec 0 that is 1 to
        // 65536.
        final int baseDec = AdcModbusAddress.AddressTypeCode2AddressType(AdcModbusAddress.DataType2AddressTypeCode(this.dataTypeCode));
        throw new ProjectException("Starting Modbus address (" + this.modbusAddress + ") is out of range. (min: " + (baseDec + 1) + ", max: " + (baseDec + 65536) + ")");
      }
      // Only string types must declare a length of 1 to 128; other types ignore the length.
      if (TagUtils.isStringType(this.dataTypeCode) && this.stringLength > 128) {
        throw new ProjectException("Declared string length (" + this.stringLength + ") exceeds maximum (128)");
      }
      if (TagUtils.isStringType(this.dataTypeCode) && this.stringLength < 1) {
        throw new ProjectException("Declared string length (" + this.stringLength + ") is less than 1");
      }
      this.wiringLabel = tokens[9];
      if (this.wiringLabel.length() > 128) {
        throw new ProjectException("Length of Wiring Label (" + this.wiringLabel.length() + " characters) exceeds maximum (128 characters)");
      }
      this.comment = tokens[10];
      if (this.comment.length() > 512) {
        throw new ProjectException("Length of Comment (" + this.comment.length() + " characters) exceeds maximum (512 characters)");
      }
      // An empty token passes null to createDataType; an IllegalArgumentException from it becomes
      // a range error.
      String literal = (tokens[3].length() == 0) ? null : tokens[3];
      try {
        this.initialValue = TagUtils.createDataType(this.dataTypeCode, literal, this.stringLength);
      }
      catch (IllegalArgumentException iae1) {
        throw new ProjectException("The Initial Value is out of range for this type.");
      }
      literal = ((tokens[13].length() == 0) ? null : tokens[13]);
      try {
        this.initialForceValue = TagUtils.createDataType(this.dataTypeCode, literal, this.stringLength);
      }
      catch (IllegalArgumentException iae2) {
        throw new ProjectException("The Initial Force Value is out of range for this type.");
      }
    }
    else {
      throw new ProjectException("Tag name is required");
    }
  }
  
  /**
   * Returns true only for the text "true" in any letter case; null or any other text gives false.
   */
  private static boolean parseBooleanOrFalse(final String text) {
    boolean result;
    try {
      result = Boolean.parseBoolean(text);
    }
    catch (NumberFormatException e) {
      result = false;
    }
    return result;
  }
  
  /**
   * Returns 0 for null, empty or non-numeric text.
   */
  private static int parseIntOrZero(final String text) {
    int result;
    try {
      result = Integer.parseInt(text);
    }
    catch (NumberFormatException e) {
      result = 0;
    }
    return result;
  }
}
