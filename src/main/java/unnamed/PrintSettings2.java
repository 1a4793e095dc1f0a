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
public final class PrintSettings2 extends GridOptions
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
    * Page format, print service and attributes are read from PrintSettings once, when the object
    * is built.
    */
   PageFormat _pageFormat = PrintSettings.getPageFormat();
   public PrintService   printService = PrintSettings.getPrintService();
   public PrintRequestAttributeSet printAttributes = PrintSettings.getPrintAttributes();

   private PrintSettings2(boolean grid, boolean header, boolean title, boolean numbers, boolean footer, boolean wrapText, double scale)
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

   public PrintSettings2()
   {
      this(true, true, true, true, true, true, 1.0);
   }

   @Override
   public final boolean getShowGrid()
   {
      return showGrid;
   }

   @Override
   public final boolean getShowTitle()
   {
      return showTitle;
   }

   @Override
   public final boolean getShowHeader()
   {
      return showHeader;
   }

   @Override
   public final boolean getShowPageNumbers()
   {
      return showPageNumbers;
   }

   @Override
   public final boolean getShowFooter()
   {
      return showFooter;
   }

   @Override
   public final Font getFont()
   {
      return font;
   }

   @Override
   public final Font getHeaderFont()
   {
      return font;
   }

   @Override
   public final Font getFooterFont()
   {
      return font;
   }

   @Override
   public final boolean isCollate()
   {
      return false;
   }

   @Override
   public final boolean isLandscape()
   {
      return false;
   }

   @Override
   public final int getCopies()
   {
      return 1;
   }

   @Override
   public final boolean getWrapText()
   {
      return wrapText;
   }

   @Override
   public final Color getTitleColor()
   {
      return Color.blue.darker();
   }

   @Override
   public final Color getHeaderColor()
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

   @Override
   public final Color getFooterColor()
   {
      return Color.green.darker();
   }



   @Override
   public final Color getAlertColor()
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
   @Override
   public final void setScale(double scale)
   {
      this.scale = scale;
   }
   
   @Override
   public final void setShowGrid(boolean show)
   {
   }
}
