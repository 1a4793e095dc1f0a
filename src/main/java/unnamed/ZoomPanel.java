/*
 * Toolbar group for the given TaskEditorOptionsPanel, with fit-width and normal-size buttons and a
 * zoom slider from 33 to 300 percent that starts at 100. Button clicks and slider key, mouse and
 * change events go to separate listener classes, each given this panel and the editor panel. The
 * key and mouse listeners share one 250 ms Swing timer, and the mouse and change listeners share a
 * white header label. applyZoom turns the slider value into a factor and acts only when it differs
 * from lastZoom: it starts an edit on the owner's view, dispatches event 14 with the factor on the
 * event thread, and records the factor.
 */
package unnamed;

import com.jidesoft.swing.JideButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

/**
 * The panel containing the buttons for automatic and actual zooming
 *
 */
final class ZoomPanel extends JPanel {
   private JButton fitWidthButton;

   private JButton normalSizeButton;

   JSlider zoomSlider;

   /**
    * -1 never equals a slider factor (the lowest is 0.33), so the first applyZoom call always
    * dispatches.
    */
   float lastZoom = -1.0F;

   final TaskEditorOptionsPanel owner;

   /**
    * @param editorPanel the panel whose view is zoomed
    */
   public ZoomPanel(TaskEditorOptionsPanel editorPanel) {
      super(new FlowLayout(FlowLayout.LEADING, 0, 0));
      this.owner = editorPanel;
      setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.lightGray, 1), "Zoom", TitledBorder.CENTER, TitledBorder.TOP, getFont(), Color.black));
      this.fitWidthButton = new JideButton(new ImageIcon(getClass().getResource("/apps/images/fit_width.png")));
      this.fitWidthButton.setToolTipText("Fit Width to Window");
      this.fitWidthButton.setFocusable(false);
      this.fitWidthButton.addActionListener(new ZoomFitAction(this, editorPanel));
      add(this.fitWidthButton);
      this.normalSizeButton = new JideButton(new ImageIcon(getClass().getResource("/apps/images/normal_size.png")));
      this.normalSizeButton.setToolTipText("Normal Size");
      this.normalSizeButton.setFocusable(false);
      this.normalSizeButton.addActionListener(new ZoomResetAction(this, editorPanel));
      add(this.normalSizeButton);
      final JLabel sliderHeader = new JLabel();
      sliderHeader.setBackground(Color.white);
      sliderHeader.setOpaque(true);
      // Created once here and handed to both the key and the mouse listener, so they drive the
      // same timer.
      final Timer timerToShow = new Timer(250, new ZoomActionListener(this, editorPanel));
      // Percent values 33 to 300 become zoom factors 0.33 to 3.0 in applyZoom.
      this.zoomSlider = new JSlider(33, 300, 100);
      this.zoomSlider.setFocusable(false);
      // A spacing of 267 equals maximum minus minimum, so labels are painted only at 33 and 300.
      this.zoomSlider.setMajorTickSpacing(267);
      this.zoomSlider.setPaintLabels(true);
      this.zoomSlider.setPreferredSize(new Dimension(70, 38));
      this.zoomSlider.setToolTipText("Zoom(" + String.valueOf(this.zoomSlider.getValue()) + "%)");
      this.zoomSlider.addKeyListener(new ZoomKeyListener(this, editorPanel, timerToShow));
      this.zoomSlider.addMouseListener(new ZoomPopupMouseListener(this, editorPanel, sliderHeader, timerToShow));
      this.zoomSlider.addChangeListener(new ZoomChangeListener(this, editorPanel, sliderHeader));
      add(this.zoomSlider);
   }

   /**
    * Applies the slider's zoom factor if it differs from the last applied one.
    */
   static void applyZoom(ZoomPanel panel) {
      // For example, a slider value of 150 gives 1.5F; if 1.5F is already in lastZoom, nothing is
      // dispatched.
      float zoom = panel.zoomSlider.getValue() / 100.0F;
      if (zoom != panel.lastZoom) {
         panel.owner.editor.view.beginEdit();
         ListenerRegistry.dispatchOnEdt(panel.owner.editor.view, 14, Float.valueOf(zoom));
         panel.lastZoom = zoom;
      }
   }
}
