/*
 * Float table cell edited through a single NumberTextField shared by every instance and bounded to
 * the full float range.
 */
package unnamed;

import java.awt.Component;

final class FloatCellEditor extends ValueCell {
  private static NumberTextField sharedEditor;
  
  static {
    sharedEditor = new NumberTextField(false, new Float(-3.4028235E38F), new Float(Float.MAX_VALUE));
  }
  
  private FloatCellEditor(Float value, byte marker) {
    super(value);
  }
  
  @Override
  protected final Component getComponentAt(int index) {
    // The shared field is reloaded with this cell's value on each request, so it always shows the
    // cell that asked last.
    sharedEditor.setValue(this.value);
    return sharedEditor;
  }
  
  @Override
  protected final void refresh() {
    Object value;
    // When the field yields null, the previous value is kept.
    if ((value = sharedEditor.getValue()) != null)
      this.value = value; 
  }
  
  FloatCellEditor(Float value) {
    this(value, (byte) 0);
  }
}
