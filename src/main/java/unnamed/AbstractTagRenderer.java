package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcString;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The AbstractTagRenderer models the root of all renderers
 * that are to display the value of an AdcTag.
 *
 */
public abstract class AbstractTagRenderer extends InstructionLabelRenderer {
   /**
    * Paints the element, highlighting it according to the current tag value.
    *
    * @param g Graphics to draw on.
    * @param element GridOptions the model of the drawn element.
    * @param bounds Dimension the size of the element.
    * @param selected boolean
    */
   @Override
   public final void paint(Graphics g, GridOptions element, Dimension bounds, boolean selected) {
      Color prevColor = g.getColor();
      boolean outputOn = false;
      AdcAbstractTag tag;

      AdcDataOperand operand = getInstruction().getOperand();
      tag = (operand != null) ? operand.getTag() : null;
      AdcDataType value = (tag != null) ? tag.getCurnValue() : null;
      // Missing values and AdcString values count as no value, so intValue is never called on
      // them.
      boolean noValue = (!(value == null || (value instanceof AdcString)) ? false : true);

      // Highlighting needs a selected, live element with a numeric value. Otherwise outputOn stays
      // false and paintContent draws the off state.
      if (selected && element.isEnabled() && !noValue) {
         // Any nonzero value counts as on before adjustFlag gets the chance to change it.
         outputOn = adjustFlag(value.intValue() != 0);
         g.setColor(outputOn ? element.getHighlightColor() : element.getLineColor());
         if (outputOn && this.debugMode) {
            // The corner size scales with zoom and is truncated: zoom 1.5 gives 7, zoom 2.0 gives
            // 10.
            final int cornerSize = (int) (5.0 * element.getScale());
            g.drawRoundRect(0, 0, bounds.width, bounds.height, cornerSize, cornerSize);
            g.fillRoundRect(0, 0, bounds.width, bounds.height, cornerSize, cornerSize);
         }
      }
      paintContent(g, bounds, prevColor, element.getScale(), outputOn);
      // Puts back the color the caller had set, whatever paintContent left behind.
      g.setColor(prevColor);
   }

   /**
    * To be overridden by derived classes
    *
    * @param flag the current state (0/1) of the state variable
    * that is rendered graphically.
    * @return State to be displayed graphically (True/False).
    * Unless this method is overridden, this will be equal to the state
    * of the argument.
    */
   protected boolean adjustFlag(boolean flag) {
      return flag;
   }

   /**
    * To be overridden by derived classes.
    * Draws the foreground content of the widget.
    *
    * @param g The Graphics to draw on
    * @param bounds The size of the element
    * @param prevColor The color set before painting
    * @param zoom The zoom factor
    * @param outputOn The displayed state of the tag value
    */
   protected abstract void paintContent(Graphics g, Dimension bounds, Color prevColor, double zoom, boolean outputOn);
}
