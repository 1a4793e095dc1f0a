/*
 * Describes one item placed at a row and column on an LCD. With embeddedType 0 the item carries
 * literal text. Any other type carries a tag operand shown with a digit option and a digit count.
 * getLength, equals and toString all branch on that same type test, and clone/copy give a deep
 * copy.
 */
package com.renlalio.common.model.instruction;

import unnamed.Copyable;

public class AdcEmbeddedLcdData implements Copyable {

	private int embeddedType;
	private int digitOption;
	private int numDigits;
	private int row;
	private int col;
	private AdcDataOperand dataTagName = null;
	private String text;

	/**
	 * Defaults to a text item at row 1, column 1, with empty text, digit option 1 and two digits.
	 */
	public AdcEmbeddedLcdData() {
		embeddedType = 0;
		digitOption = 1;
		numDigits = 2;
		row = 1;
		col = 1;
		dataTagName = null;
		text = new String();		
	}

	public int getEmbeddedType() {
		return embeddedType;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}

	public int getDigitOption() {
		return digitOption;

	}

	public int getNumDigits() {
		return numDigits;

	}

	public AdcDataOperand getDataTagName() {
		return dataTagName;

	}

	public String getText() {
		return text;

	}

	public void setEmbeddedType(int type) {
		this.embeddedType = type;
	}

	public void setRow(int row) {
		this.row = row;

	}

	public void setCol(int col) {
		this.col = col;

	}

	public void setDigitOption(int option) {
		this.digitOption = option;

	}

	public void setNumDigits(int numDigits) {
		this.numDigits = numDigits;

	}

	public void setDataTagName(AdcDataOperand dataTagName) {
		this.dataTagName = dataTagName;

	}

	public void setText(String text) {
		this.text = text;

	}
	
	/**
	 * Returns the length in characters. For type 0 this is the text length, or 0 when text is
	 * null; otherwise it is numDigits. For example, text "ABC" gives 3, and a tag item with
	 * numDigits 4 gives 4 whatever its text holds.
	 */
	public int getLength(){
	    int length = 0;
	    
	    if(embeddedType==0){
	        if (text!=null)
	            length = text.length();
	    }else{
	        length = numDigits;
	    }
	    return length;
	}

	@Override
	public boolean equals(Object param) {
		if (param instanceof AdcEmbeddedLcdData) {
			AdcEmbeddedLcdData embeddedLcd = (AdcEmbeddedLcdData) param;

			if ((embeddedLcd.getEmbeddedType() != this.embeddedType)
					|| (embeddedLcd.getRow() != this.row)
					|| (embeddedLcd.getCol() != this.col)) {
				System.out.println("not equal type,row,col");
				return false;
			} else {
				if (embeddedLcd.getEmbeddedType() != 0) {

					if (embeddedLcd.getDigitOption() != this.digitOption)
						return false;

					if (embeddedLcd.getNumDigits() != this.numDigits)
						return false;

					if (this.dataTagName != null
							&& embeddedLcd.getDataTagName() != null) {

						if (this.dataTagName.equals(embeddedLcd
								.getDataTagName())) {
							return true;
						} else {
							return false;
						}

					} else if (this.dataTagName == null
							&& embeddedLcd.getDataTagName() == null) {
						return true;
					} else {
						return false;

					}

				} else {
					if (!embeddedLcd.getText().equals(this.text)) {
						System.out.println("not equal text");
						return false;
					}

				}

			}
			return true;

		} else {
			return false;
		}

	}

	@Override
	public Object clone() {
		AdcEmbeddedLcdData adcEmbeddedLcdData = new AdcEmbeddedLcdData();
		return copy(adcEmbeddedLcdData);
	}

	/**
	 * Copies every field into the target, cloning the tag operand and making a new text string. A
	 * target of another type comes back untouched.
	 */
	public Object copy(Object adcEmbeddedLcdData) {

		if (adcEmbeddedLcdData instanceof AdcEmbeddedLcdData) {

			AdcEmbeddedLcdData copyAdcEmbeddedLcdData = (AdcEmbeddedLcdData) adcEmbeddedLcdData;

			copyAdcEmbeddedLcdData.col = this.col;
			copyAdcEmbeddedLcdData.dataTagName = (this.dataTagName != null) ? (AdcDataOperand) this.dataTagName
					.clone()
					: null;
			copyAdcEmbeddedLcdData.digitOption = this.digitOption;
			copyAdcEmbeddedLcdData.embeddedType = this.embeddedType;
			copyAdcEmbeddedLcdData.numDigits = this.numDigits;
			copyAdcEmbeddedLcdData.row = this.row;
			copyAdcEmbeddedLcdData.text = (this.text != null) ? new String(
					this.text) : null;

		}
		return adcEmbeddedLcdData;

	}

	@Override
	public final String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append("Row=");
		buf.append(this.row);
		buf.append(",Col=");
		buf.append(this.col);

		if (this.embeddedType == 0) {
			buf.append(" STR: '");
			buf.append(this.text);
			buf.append("'");

		} else {
			buf.append(" TAG: '");
			if (this.dataTagName != null)
				buf.append(this.dataTagName.getTagNameData());
			else
				buf.append("NULL");

			buf.append("'");

		}

		return buf.toString();

	}

}
