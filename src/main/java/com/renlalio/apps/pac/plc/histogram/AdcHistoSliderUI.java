package com.renlalio.apps.pac.plc.histogram;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Look of the position slider under a histogram chart; the panel turns off its track, ticks and
 * labels, so only the thumb is drawn.
 */
public class AdcHistoSliderUI extends BasicSliderUI
{
    public AdcHistoSliderUI(JSlider slider)
    {
        super(slider);
    }

    public static ComponentUI createUI(JComponent c)
    {
        return new AdcHistoSliderUI((JSlider) c);
    }
}
