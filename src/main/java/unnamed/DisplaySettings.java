/*
 * GridOptions implementation that keeps display flags, fonts, colours and a scale factor in
 * package-visible fields; the getters return those fields unchanged. Several getters read fields
 * whose names differ from their own, and the enabled flag is stored inverted as an int.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

public final class DisplaySettings extends GridOptions
{
  boolean showGrid;
  boolean showLabels;
  boolean showValues;
  /** The ladder's comment and tag name fonts, the size the print settings use at scale 1. */
  Font titleFont = new Font("SansSerif", Font.PLAIN, 9);
  /**
   * Initializers run in order, so labelFont refers to the same Font object as titleFont.
   */
  Font labelFont = titleFont;
  int titleSize;
  Font valueFont;
  /**
   * showAxis and antialias start true. The other flags start false, the ints at 0 and the value
   * font at null.
   */
  boolean showAxis = true;
  boolean showLegend;
  int lineWidth;
  /**
   * 0 means enabled and 1 disabled, so isEnabled is false until setEnabled(true) is called.
   */
  private int disabledMode = 1;
  boolean filled;
  int barThickness;
  boolean antialias = true;
  private Color gridColor = new Color(0, 128, 128);
  private Color lineColor = Color.blue;
  private Color textColor = Color.black;
  private Color fillColor = ColorPalette.brown;
  private Color backgroundColor = AppPreferences.okColor;
  private Color highlightColor = Color.red;
  double scale = 1.0D;

  @Override
  public final boolean isShowGrid()
  {
    return this.showGrid;
  }

  @Override
  public final boolean isShowLabels()
  {
    return this.showLabels;
  }

  @Override
  public final boolean isShowValues()
  {
    return this.showValues;
  }

  @Override
  public final boolean isShowAxis()
  {
    return this.showAxis;
  }

  @Override
  public final boolean isShowLegend()
  {
    return this.showLegend;
  }

  @Override
  public final Font getTitleFont()
  {
    return this.titleFont;
  }

  @Override
  public final Font getLabelFont()
  {
    return this.labelFont;
  }

  @Override
  public final Font getValueFont()
  {
    return this.valueFont;
  }

  @Override
  public final boolean isEnabled()
  {
    return this.disabledMode == 0;
  }

  @Override
  public final boolean isFilled()
  {
    return this.filled;
  }

  @Override
  public final int getLineWidth()
  {
    // Returns barThickness, not lineWidth; the lineWidth field feeds getFieldWidth instead.
    return this.barThickness;
  }

  @Override
  public final boolean isAntialias()
  {
    return this.antialias;
  }

  @Override
  public final Color getGridColor()
  {
    return this.gridColor;
  }

  @Override
  public final Color getLineColor()
  {
    return this.lineColor;
  }

  @Override
  public final Color getTextColor()
  {
    return this.textColor;
  }

  @Override
  public final Color getFillColor()
  {
    return this.fillColor;
  }

  @Override
  public final Color getBackgroundColor()
  {
    return this.backgroundColor;
  }

  @Override
  public final Color getHighlightColor()
  {
    return this.highlightColor;
  }

  @Override
  public final double getScale()
  {
    return this.scale;
  }

  @Override
  public final void setScale(double d)
  {
    this.scale = d;
  }

  @Override
  public final int getFieldWidth()
  {
    // Reads lineWidth, so changing that field changes the field width reported here.
    return this.lineWidth;
  }

  @Override
  public final int getIndentUnit()
  {
    // Reads titleSize as the indent unit.
    return this.titleSize;
  }

  @Override
  public final void setEnabled(boolean paramBoolean)
  {
    // true stores 0, false stores 1.
    this.disabledMode = (paramBoolean ? 0 : 1);
  }
}
