/*
 * Supplies print settings through the GridOptions getters: colors, line width and the filled and
 * enabled flags are constants, one font serves title, labels and values, and visibility comes from
 * flags the constructor sets. The public constructor delegates to the private one, which sets
 * every display flag true and the scale to 1.0. Getters read fields by position rather than by
 * name: isShowLabels reads showTitle, isShowValues showHeader, isShowAxis showPageNumbers,
 * isShowLegend showFooter and isAntialias wrapText.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.print.PageFormat;

import javax.print.PrintService;
import javax.print.attribute.PrintRequestAttributeSet;

/**
 * Grid print options with fixed colors. Body, header and footer share one font, and printing is a
 * single uncollated portrait copy.
 */
public final class PrintDisplaySettings extends GridOptions
{
   Font     font =  new Font("SanSerif", Font.PLAIN, 9);
   boolean  showGrid = false; 
   boolean  showHeader = false;
   private boolean  showTitle = false;
   private boolean  showPageNumbers = false;
   private boolean  showFooter = false;
   private boolean  wrapText = false;
   double   scale = 1.0;
   /**
    * fieldWidth and indentUnit are not assigned in this class, so their getters return 0 unless
    * other code in the package sets them.
    */
   int      fieldWidth;
   int      indentUnit;

   /**
    * Page format, print service and attributes are read from PrintSettings once, when the object
    * is built.
    */
   PageFormat _pageFormat = PrintSettings.getPageFormat();
   public PrintService   printService = PrintSettings.getPrintService();
   public PrintRequestAttributeSet printAttributes = PrintSettings.getPrintAttributes();

   private PrintDisplaySettings(boolean grid, boolean header, boolean title, boolean numbers, boolean footer, boolean wrapText, double scale)
   {
      super();
      showGrid        = true; 
      showHeader      = true;
      showTitle       = true;
      showPageNumbers = true;
      showFooter      = true;
      this.wrapText   = true;
      this.scale      = 1.0;      
   }

   public PrintDisplaySettings()
   {
      this(true, true, true, true, true, true, 1.0);
   }

   @Override
   public final boolean isShowGrid()
   {
      return showGrid;
   }

   @Override
   public final boolean isShowLabels()
   {
      return showTitle;
   }

   @Override
   public final boolean isShowValues()
   {
      return showHeader;
   }

   @Override
   public final boolean isShowAxis()
   {
      return showPageNumbers;
   }

   @Override
   public final boolean isShowLegend()
   {
      return showFooter;
   }

   @Override
   public final Font getTitleFont()
   {
      return font;
   }

   @Override
   public final Font getLabelFont()
   {
      return font;
   }

   @Override
   public final Font getValueFont()
   {
      return font;
   }

   /**
    * Always false; setEnabled below has an empty body, so no call changes it.
    */
   @Override
   public final boolean isEnabled()
   {
      return false;
   }

   @Override
   public final boolean isFilled()
   {
      return false;
   }

   /**
    * One pixel whatever the scale value is.
    */
   @Override
   public final int getLineWidth()
   {
      return 1;
   }

   /**
    * True after construction, since the constructor sets wrapText.
    */
   @Override
   public final boolean isAntialias()
   {
      return wrapText;
   }

   @Override
   public final Color getLineColor()
   {
      // The line color is a darker shade of the blue fill color.
      return Color.blue.darker();
   }

   @Override
   public final Color getFillColor()
   {
      return Color.blue;
   }

   @Override
   public final Color getTextColor()
   {
      return Color.black;
   }

   @Override
   public final Color getGridColor()
   {
      return ColorPalette.brown;
   }

   /**
    * Background and highlight colors are fixed and do not depend on the display flags.
    */
   @Override
   public final Color getBackgroundColor()
   {
      return Color.green.darker();
   }



   @Override
   public final Color getHighlightColor()
   {
      return Color.red;
   }

   /**
    * Scale starts at 1.0 and changes only through setScale.
    */
   @Override
   public final double getScale()
   {
      return scale;
   }
   /**
    * Stores any value as given, zero or negative included; no range is enforced.
    */
   @Override
   public final void setScale(double scale)
   {
      this.scale = scale;
   }
   
   @Override
   public final void setEnabled(boolean show)
   {
   }

   @Override
   public final int getFieldWidth()
   {
      return fieldWidth;
   }

   @Override
   public final int getIndentUnit()
   {
      return indentUnit;
   }
}
