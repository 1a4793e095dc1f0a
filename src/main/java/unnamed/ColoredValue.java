/*
 * Package-visible holder pairing any value with a Color, both set by the constructor.
 */
package unnamed;

import java.awt.Color;

final class ColoredValue {
  Object value;
  Color color;

  // Constructors
  ColoredValue(InstructionLabelRenderer this_, Object value, Color color) {
    this.value = value;
    this.color = color;
  }
}
