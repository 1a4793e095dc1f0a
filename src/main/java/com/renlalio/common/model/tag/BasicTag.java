/*
 * Keeps each tag property in a plain field with an empty-string, null, false or zero default, and
 * its getters and setters, the basicSet variants included, read and assign those fields directly.
 * The copy constructor calls copy on the source tag with the new tag as target, so a field that
 * copy leaves out stays at its default in every tag made this way. copy then passes the target to
 * the superclass copy and returns its result. getSystemId and isUsed derive their answers from the
 * system id object and the use count.
 */
package com.renlalio.common.model.tag;

import unnamed.SystemSettings;

/**
 * The stored properties of a project tag: name, system id, values, force settings, retentive
 * mode, Modbus range, wiring label, comment and display format. The setters here only store the
 * value; AdcTag overrides them with undoable edits and change events.
 */
public class BasicTag extends AdcAbstractTag {

    /**
     * Longest comment checkComment lets through.
     */
    public static int commentPolicy = SystemSettings.getMaxRungCommentSize();

    /**
     * Starts empty rather than null, though setTagName and basicSetTagName will store a null if
     * given one.
     */
    private String tagName = "";
    /**
     * While this is null, getSystemId returns null instead of asking the id object.
     */
    private AdcTagSystemId tagSystemId = null;
    /**
     * Each of the four value fields stays null until set; copy clones only the ones that are not
     * null and passes nulls through.
     */
    private AdcDataType initValue = null;
    private AdcDataType editValue = null;
    private AdcDataType curnValue = null;
    private AdcDataType initForceValue = null;
    /**
     * Boxed so that null is a third state beside true and false.
     */
    private Boolean initForced = null;
    private Boolean forceable = null;
    /**
     * A primitive, so setRetentiveMode has to turn a null argument into false before storing it.
     */
    private boolean retentiveMode = false;
    /**
     * Both Modbus addresses default to zero and are stored as given, with no check that the start
     * is at or below the last.
     */
    private int modbusStartAddr = 0;
    private int modbusLastAddr = 0;
    private String wiringLabel = "";
    private String comment = "";
    private AdcDataType.DisplayFormat defaultFormat = null;
    /**
     * isUsed compares this with zero, so a negative count reads as unused.
     */
    private int useCount = 0;
    private boolean deleted = false;

    public BasicTag() {
    }

    /**
     * Fills this tag through the source's copy; a null source fails with a NullPointerException
     * before anything is set.
     */
    public BasicTag(BasicTag other) {
        other.copy(this);
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Stores exactly as setTagName does in this class.
     */
    public void basicSetTagName(String tagName) {
        this.tagName = tagName;
    }

    public AdcTagSystemId getTagSystemId() {
        return tagSystemId;
    }

    public void setTagSystemId(AdcTagSystemId tagSystemId) {
        this.tagSystemId = tagSystemId;
    }

    /**
     * Example: with no system id set, this returns null, not an empty string.
     */
    public String getSystemId() {
        return (tagSystemId != null) ? tagSystemId.getSysId() : null;
    }

    public AdcDataType getInitValue() {
        return initValue;
    }

    public void setInitValue(AdcDataType initValue) {
        this.initValue = initValue;
    }

    public AdcDataType getEditValue() {
        return editValue;
    }

    public void setEditValue(AdcDataType editValue) {
        this.editValue = editValue;
    }

    public AdcDataType getCurnValue() {
        return curnValue;
    }

    public void setCurnValue(AdcDataType curnValue) {
        this.curnValue = curnValue;
    }

    public AdcDataType getInitForceValue() {
        return initForceValue;
    }

    public void setInitForceValue(AdcDataType initForceValue) {
        this.initForceValue = initForceValue;
    }

    /**
     * Null for types that cannot be forced.
     */
    public Boolean getInitForced() {
        return initForced;
    }

    public void setInitForced(Boolean initForced) {
        this.initForced = initForced;
    }

    /**
     * Null for types that cannot be forced.
     */
    public Boolean isForceable() {
        return forceable;
    }

    public Boolean getForceable() {
        return forceable;
    }

    public void setForceable(Boolean forceable) {
        this.forceable = forceable;
    }

    public boolean isRetentiveMode() {
        return retentiveMode;
    }

    /**
     * Returns the same field as isRetentiveMode.
     */
    public boolean getRetentiveMode() {
        return retentiveMode;
    }

    /**
     * A null mode is stored as false.
     */
    public void setRetentiveMode(Boolean retentiveMode) {
        // Example: null and Boolean.FALSE store false, and only Boolean.TRUE stores true.
        this.retentiveMode = (retentiveMode != null) && retentiveMode.booleanValue();
    }

    public int getModbusStartAddr() {
        return modbusStartAddr;
    }

    public void setModbusStartAddr(int modbusStartAddr) {
        this.modbusStartAddr = modbusStartAddr;
    }

    public void basicSetModbusStartAddr(int modbusStartAddr) {
        this.modbusStartAddr = modbusStartAddr;
    }

    public int getModbusLastAddr() {
        return modbusLastAddr;
    }

    public void setModbusLastAddr(int modbusLastAddr) {
        this.modbusLastAddr = modbusLastAddr;
    }

    public String getWiringLabel() {
        return wiringLabel;
    }

    public void setWiringLabel(String wiringLabel) {
        this.wiringLabel = wiringLabel;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public AdcDataType.DisplayFormat getDefaultFormat() {
        return defaultFormat;
    }

    public void setDefaultFormat(AdcDataType.DisplayFormat defaultFormat) {
        this.defaultFormat = defaultFormat;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    /**
     * A tag is used while some instruction refers to it.
     */
    public boolean isUsed() {
        // Example: a count of 1 gives true, while 0 or -3 gives false.
        return useCount > 0;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void basicSetDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Cuts a comment longer than maxLength down to maxLength characters. A null comment stays null.
     */
    public static String checkComment(BasicTag tag, String comment, int maxLength) {
        // A maxLength of zero or less turns trimming off; for example "abcdef" with 4 gives
        // "abcd", with 6 or 0 it stays "abcdef". The tag argument is not read.
        if ((comment != null) && (maxLength > 0) && (comment.length() > maxLength)) {
            comment = comment.substring(0, maxLength);
        }
        return comment;
    }

    /**
     * The values and the system id are copied, so the copy shares no value object with this tag.
     */
    public Object copy(Object target) {
        if (target instanceof BasicTag) {
            BasicTag copyObj = (BasicTag) target;

            copyObj.tagName = tagName;
            // The id is cloned and not shared, so a later change to this tag's id object does not
            // reach the copy.
            copyObj.tagSystemId = (tagSystemId != null) ? (AdcTagSystemId) tagSystemId.clone() : null;
            copyObj.initValue = (initValue != null) ? (AdcDataType) initValue.clone() : null;
            copyObj.editValue = (editValue != null) ? (AdcDataType) editValue.clone() : null;
            copyObj.curnValue = (curnValue != null) ? (AdcDataType) curnValue.clone() : null;
            copyObj.initForceValue = (initForceValue != null) ? (AdcDataType) initForceValue.clone() : null;
            // Boolean and String objects cannot be changed, so these and the text fields below are
            // shared by reference.
            copyObj.initForced = initForced;
            copyObj.forceable = forceable;
            copyObj.retentiveMode = retentiveMode;
            copyObj.modbusStartAddr = modbusStartAddr;
            copyObj.modbusLastAddr = modbusLastAddr;
            copyObj.wiringLabel = wiringLabel;
            copyObj.comment = comment;
            copyObj.defaultFormat = defaultFormat;
            copyObj.useCount = useCount;
            copyObj.deleted = deleted;
        }
        // A target that is not a BasicTag gets only the superclass copy, with none of the fields
        // above.
        return super.copy(target);
    }
}
