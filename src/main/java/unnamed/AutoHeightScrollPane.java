/*
 * Wraps one view in a scroll pane with both scroll bars turned off and a gray line border, and
 * keeps the pane exactly as tall as that view wants. When the view is resized, componentResized
 * keeps the pane's width and takes the height from getPreferredSize, which first copies the view's
 * preferred size into the viewport.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * A scroll pane without scroll bars that will always take the height of
 * its contents.
 *
 */
final class AutoHeightScrollPane extends JScrollPane implements ComponentListener {
   public AutoHeightScrollPane() {
      super();
      this.initLayout();
   }

   /**
    * The given component becomes the viewport view, so initLayout finds it and attaches the resize
    * listener to it.
    */
   public AutoHeightScrollPane(Component addressField) {
      super(addressField);
      this.initLayout();
   }

   private void initLayout() {
      setBorder(BorderFactory.createLineBorder(Color.GRAY));
      // The content is never scrolled.
      this.setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
      this.setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_NEVER);
      // listen to child changes
      Component view = this.getViewport().getView();
      // Only a view present at construction is listened to; the no-argument constructor has no
      // view yet, so nothing is attached.
      if (view != null) {
         view.addComponentListener(this);
      }
   }

   @Override
   public final void componentResized(ComponentEvent e) {
      this.setSize(this.getSize().width, this.getPreferredSize().height);
   }

   @Override
   public final void componentMoved(ComponentEvent e) {}

   @Override
   public final void componentShown(ComponentEvent e) {}

   @Override
   public final void componentHidden(ComponentEvent e) {}

   @Override
   public final Dimension getPreferredSize() {
      // Requires a view in the viewport, because its preferred size drives the height of the whole
      // pane.
      this.getViewport().setPreferredSize(this.getViewport().getView().getPreferredSize());
      return super.getPreferredSize();
   }
}
