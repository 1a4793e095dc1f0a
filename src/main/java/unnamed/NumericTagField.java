/*
 * A table cell that holds a number and remembers whether it was entered in hex or decimal. All
 * cells share one static NumberField: getComponentAt loads it with this cell's value and text, and
 * refresh reads it back, so refresh must follow editing of this same cell.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcDataType.DisplayFormat;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;

class NumericTagField  extends ValueCell {
	private static NumberField editor;
	private NumberBase format;

	static {
		editor = new NumberField(false, Integer.MIN_VALUE, Integer.MAX_VALUE);
		editor.onSignChanged(true);
	}

	protected NumericTagField(Number value) {
		this(value, NumberBase.Decimal);
	}
	
	private NumericTagField(Number value, NumberBase format) {
		super(value);
		this.format = format;
	}

	protected final void applyEditorValue(NumberField editor) {
		Object obj = editor.getValue();
		if (obj != null) {
			this.value = obj;
			
			// Only a lowercase "0x" prefix selects hex. For example, "0X1F" and "31" both give
			// Decimal.
			this.format = editor.getText().startsWith("0x") ? 
					NumberBase.Hexadecimal : 
					NumberBase.Decimal;
		}
	}

	@Override
	protected final Component getComponentAt(int row) {
		NumericTagField.editor.setValue(this.value);
		NumericTagField.editor.setText(this.toString());
		return NumericTagField.editor;
	}

	@Override
	protected void refresh() {
		applyEditorValue(editor);
	}

	@Override
	protected final void bindTag(AdcTag tag) {
		// Only hex changes the tag's default format. Decimal leaves the tag's format as it was.
		if (this.format == NumberBase.Hexadecimal) {
			tag.setDefaultFormat(DisplayFormat.Hex);
		}
	}

	@Override
	public final String toString() {
		long value = ((Number)this.value).longValue();
		// For example, 31 gives "0x1f". A negative value prints all 16 hex digits of its
		// two's-complement long, so -1 gives "0xffffffffffffffff".
		if (this.format == NumberBase.Hexadecimal) {
			return "0x"+Long.toHexString(value);
		} else {
			return Long.toString(value);
		}
	}
}
