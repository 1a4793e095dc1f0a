/*
 * A tag base that stores a numeric data type code, a dirty flag and a selection flag, while name,
 * system id, current value and deletion state return fixed values here (empty string, null,
 * false). copy transfers the three stored fields into another AdcAbstractTag, and clone runs copy
 * on a fresh instance. compareTagNames orders two tags by name, handling null names.
 */
package com.renlalio.common.model.tag;

import unnamed.Copyable;
import unnamed.Initializable;
import unnamed.ObservableModel;

/**
 * A general base class to represent tag value and attributes.
 */
public class AdcAbstractTag extends ObservableModel implements Initializable, Copyable, Comparable {

    private int dataType = 0;
    private boolean dirty;
    private boolean selectFlag = false;

    public AdcAbstractTag() {
    }

    /**
     * Goes through setDataType, so a subclass override of it runs during construction.
     */
    public AdcAbstractTag(int dataType) {
        this();
        setDataType(dataType);
    }


    /**
     * Copies only dataType; dirty and selectFlag start false.
     */
    public AdcAbstractTag(AdcAbstractTag adcAbstractTag) {
        dataType = adcAbstractTag.dataType;
    }

    @Override
    public void init() {

    }

    public boolean isInitValueSupported() {
        return true;
    }

    public String getDisplayTagName() {
        return "";
    }


    public String getTagName() {
        return "";
    }

    public void setTagName(String tagName) {
    }

    public int getDataType() {
        return dataType;
    }


    public String getSystemId() {
        return null;
    }


    public boolean getSelectFlag() {
        return selectFlag;
    }


    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isDeleted() {
        return false;
    }

    /**
     * Reads the type through getDataType, so an override decides; four type codes make the value
     * read-only.
     */
    public boolean isValueEditable() {
        int dataType = getDataType();
        return dataType != 141 && dataType != 151 && dataType != 160 && dataType != 180;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }


    public void basicSetDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    public AdcDataType getCurnValue() {
        return null;
    }

    public void setCurnValue(AdcDataType dataType) {
    }


    @Override
    public Object clone() {
        // Always builds a plain AdcAbstractTag, so a subclass must override clone to keep its own
        // type.
        return copy(new AdcAbstractTag());
    }

    /**
     * A target that is not an AdcAbstractTag is returned unchanged.
     */
    public Object copy(Object target) {
        if (target instanceof AdcAbstractTag) {
            AdcAbstractTag copyObj = (AdcAbstractTag) target;

            copyObj.dataType = dataType;
            copyObj.dirty = dirty;
            copyObj.selectFlag = selectFlag;
        }
        return target;
    }

    /**
     * Returns -1 when the other object is null or not a tag. A null name against a non-null one
     * gives Integer.MIN_VALUE, the reverse gives Integer.MAX_VALUE, and "b" against "a" gives 1.
     */
    protected final int compareTagNames(Object otherObject) {
        int result = -1;
        AdcAbstractTag adcAbstractTag = this;

        if (otherObject != null && otherObject instanceof AdcAbstractTag) {
            String tagName1 = adcAbstractTag.getTagName();
            String tagName2 = ((AdcAbstractTag) otherObject).getTagName();
            if (tagName1 == null) {
                result = (tagName2 == null) ? 0 : Integer.MIN_VALUE;
            } else if (tagName2 == null) {
                result = (tagName1 == null) ? 0 : Integer.MAX_VALUE;
            } else {
                result = tagName1.compareTo(tagName2);
            }
        }

        return result;
    }

    /**
     * Every pair compares equal, so a stable sort keeps tags in input order.
     */
    public int compareTo(Object otherObject) {
        return 0;
    }

    @Override
    public String toString() {
        // Leaves out dirty, e.g. "dataType=5, selectFlag=false".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("dataType=");
        stringBuffer.append(getDataType());
        stringBuffer.append(", selectFlag=");
        stringBuffer.append(getSelectFlag());
        return stringBuffer.toString();
    }


}
