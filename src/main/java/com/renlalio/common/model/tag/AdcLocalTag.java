/*
 * Models a locally declared tag: a name, input and output operand references, a usage counter, a
 * mapping mode, the set of type codes it may take, and optional row, column and character
 * dimensions. The naming constructors cut the name to 32 characters, while setTagName stores it as
 * given. getAllowedTypes narrows the valid type codes by the category chosen with setAllowedType.
 * copy deep-copies the operands and the type set before handing off to the superclass copy, and
 * tags order by name.
 */
package com.renlalio.common.model.tag;

import com.renlalio.common.model.instruction.AdcDataOperand;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import unnamed.TagDataTypeMap;
import unnamed.TagUtils;

public class AdcLocalTag extends AdcAbstractTag
{
  private String tagName = "";
  private AdcDataOperand tagRef = null;
  private AdcDataOperand outTagRef = null;

  /**
   * Raised and lowered by incRefCount and decRefCount with no bounds, so each increment needs a
   * matching decrement.
   */
  private int refCount = 0;

  /**
   * Zero means unmapped, and isMapped treats any other value as mapped.
   */
  private int mapMode = 0;

  private Set validTypes = new HashSet();
  /**
   * Selects a category for getAllowedTypes: 0 bit, 1 numeric, 2 float, 3 string. -1 or any other
   * value means no narrowing.
   */
  private int allowedType = -1;

  /**
   * Each dimension starts at -1 until a setter assigns it.
   */
  private int numRows = -1;
  private int numCols = -1;
  private int numChars = -1;

  public AdcLocalTag()
  {
  }

  public AdcLocalTag(String tagName)
  {
    // A null name throws NullPointerException in truncateName.
    tagName = truncateName(tagName);
    setTagName(tagName);
  }

  public AdcLocalTag(String tagName, AdcDataOperand tagRef) {
    tagName = truncateName(tagName);
    setTagName(tagName);
    setTagRef(tagRef);
  }

  public AdcLocalTag(String tagName, AdcDataOperand tagRef, AdcDataOperand outTagRef) {
    tagName = truncateName(tagName);
    setTagName(tagName);
    setTagRef(tagRef);
    setOutTagRef(outTagRef);
  }

  public AdcLocalTag(String tagName, TagDataTypeMap validTypes) {
    tagName = truncateName(tagName);
    setTagName(tagName);
    if (validTypes != null)
      this.validTypes.addAll(validTypes.getTypes());
  }

  public AdcLocalTag(AdcLocalTag inTag, TagDataTypeMap validTypes) {
    // Fills this tag from inTag, then drops the copied type set so only the supplied map's types
    // remain. The clear acts on the new set that copy created, not on inTag's set.
    inTag.copy(this);
    this.validTypes.clear();
    if (validTypes != null)
      this.validTypes.addAll(validTypes.getTypes());
  }

  public String getTagName()
  {
    return this.tagName;
  }

  public AdcDataOperand getTagRef() {
    return this.tagRef;
  }

  public AdcDataOperand getOutTagRef() {
    return this.outTagRef;
  }

  public int getRefCount() {
    return this.refCount;
  }

  public int getMapMode() {
    return this.mapMode;
  }

  public Set getValidTypes() {
    return this.validTypes;
  }

  public int getNumRows() { return this.numRows; }

  public int getNumCols() {
    return this.numCols;
  }

  public int getNumChars() { return this.numChars; }

  public void setTagName(String tagName)
  {
    this.tagName = tagName;
  }

  public void setTagRef(AdcDataOperand tagRef) {
    this.tagRef = tagRef;
  }

  public void setOutTagRef(AdcDataOperand outTagRef) {
    this.outTagRef = outTagRef;
  }

  public void setRefCount(int refCount) {
    this.refCount = refCount;
  }

  public void setMapMode(int mapMode) {
    this.mapMode = mapMode;
  }

  public void setValidTypes(Set validTypes) {
    this.validTypes = validTypes;
  }

  public void setNumRows(int numRows) { this.numRows = numRows; }

  public void setNumCols(int numCols) {
    this.numCols = numCols;
  }

  public void setNumChars(int numChars) { this.numChars = numChars; }
  public String getDisplayTagName() {
    return this.tagName;
  }
  public void setAllowedType(int allowedType) { this.allowedType = allowedType; }

  public Set getAllowedTypes()
  {
    switch (this.allowedType)
    {
    case 0:
      Vector allowedTypes1 = TagUtils.getBitTypeCodes();
      // Works on a new set so the intersection leaves validTypes untouched, and it keeps only
      // codes that the TagUtils list also contains.
      Set bitTypes = new HashSet(this.validTypes);
      bitTypes.retainAll(allowedTypes1);
      return bitTypes;
    case 1:
      Vector allowedTypes2 = TagUtils.getNumericTypeCodes();
      Set numericTypes = new HashSet(this.validTypes);
      numericTypes.retainAll(allowedTypes2);
      return numericTypes;
    case 2:
      Vector allowedTypes3 = TagUtils.getFloatTypeCodes();
      Set floatTypes = new HashSet(this.validTypes);
      floatTypes.retainAll(allowedTypes3);
      return floatTypes;
    case 3:
      Vector allowedTypes4 = TagUtils.getStringTypeCodes();
      Set stringTypes = new HashSet(this.validTypes);
      stringTypes.retainAll(allowedTypes4);
      return stringTypes;
    }
    // Unlike the cases above, this returns the live field, so changes made by the caller alter the
    // tag.
    return this.validTypes;
  }

  public boolean isMapped()
  {
    int mode = getMapMode();
    if (mode == 0) return false;
    return true;
  }

  public void incRefCount() {
    this.refCount += 1;
  }

  public void decRefCount() {
    this.refCount -= 1;
  }

  public Object clone()
  {
    return copy(new AdcLocalTag());
  }

  public Object copy(Object clone)
  {
    if ((clone instanceof AdcLocalTag))
    {
      AdcLocalTag tagClone = (AdcLocalTag)clone;

      tagClone.tagName = (this.tagName != null ? new String(this.tagName) : null);
      tagClone.tagRef = ((AdcDataOperand)(this.tagRef != null ? this.tagRef.clone() : null));
      tagClone.outTagRef = ((AdcDataOperand)(this.outTagRef != null ? this.outTagRef.clone() : null));
      tagClone.mapMode = this.mapMode;
      tagClone.refCount = this.refCount;
      tagClone.allowedType = this.allowedType;
      // Copied into a new set so later edits to one tag's types do not reach the other.
      tagClone.validTypes = (this.validTypes == null ? null : new HashSet(this.validTypes));
      tagClone.numRows = this.numRows;
      tagClone.numCols = this.numCols;
      tagClone.numChars = this.numChars;
    }
    return super.copy(clone);
  }

  public final int compareTo(Object object)
  {
    String thisName = getTagName();
    // Non-tag arguments compare by their string form, and a null argument becomes the text null.
    String otherName = object instanceof AdcAbstractTag ? ((AdcAbstractTag)object).getTagName() : String.valueOf(object);

    return thisName.compareTo(otherName);
  }

  public final String toString()
  {
    StringBuffer sbuff = new StringBuffer();
    sbuff.append("\nAdcLocalTag::");
    sbuff.append(super.toString());
    sbuff.append(" ,tagName=");
    sbuff.append(getTagName());
    sbuff.append(" ,tagRef=");
    sbuff.append(getTagRef());
    sbuff.append(" ,outTagRef=");
    sbuff.append(getOutTagRef());
    sbuff.append(" ,mapped=");
    // Prints the numeric mode under the label mapped.
    sbuff.append(getMapMode());
    return sbuff.toString();
  }

  private static String truncateName(String tagName) {
    // A 40-character name keeps its first 32 characters, and names of 32 or fewer pass unchanged.
    if (tagName.length() <= 32) return tagName;
    return tagName.substring(0, 32);
  }
}
