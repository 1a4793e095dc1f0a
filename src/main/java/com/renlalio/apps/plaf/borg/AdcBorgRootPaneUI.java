package com.renlalio.apps.plaf.borg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.LayoutManager;
import java.awt.Window;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRootPaneUI;

import unnamed.RootPaneLayout;
import unnamed.RootPaneResizeListener;
import unnamed.WindowTitleBar;

/**
 * AdcBorgRootPaneUI     - RootPaneUI Border UI implementation
 *
 */
public class AdcBorgRootPaneUI extends BasicRootPaneUI {
  /**
   * title pane
   */
  private JComponent titlePane;
  /**
   * win
   */
  private Window window;
  /**
   * root
   */
  private JRootPane rootPane;
  /**
   * layout
   */
  private LayoutManager rootPaneLayout;
  /**
   * old layout
   */
  private LayoutManager originalLayout;
  /**
   * mouse
   */
  private MouseInputListener mouseHandler;
  /**
   * last Cursor
   */
  private Cursor lastCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

  /**
   * mappings
   */
  private final static int[] cursorMapping = {
      Cursor.NW_RESIZE_CURSOR, Cursor.NW_RESIZE_CURSOR, Cursor.N_RESIZE_CURSOR,
      Cursor.NE_RESIZE_CURSOR, Cursor.NE_RESIZE_CURSOR, Cursor.NW_RESIZE_CURSOR,
      0, 0, 0, Cursor.NE_RESIZE_CURSOR,
      Cursor.W_RESIZE_CURSOR, 0, 0, 0, Cursor.E_RESIZE_CURSOR,
      Cursor.SW_RESIZE_CURSOR, 0, 0, 0, Cursor.SE_RESIZE_CURSOR,
      Cursor.SW_RESIZE_CURSOR, Cursor.SW_RESIZE_CURSOR, Cursor.S_RESIZE_CURSOR,
      Cursor.SE_RESIZE_CURSOR, Cursor.SE_RESIZE_CURSOR
  };

  /**
   * create UI component
   * @param c JComponent
   * @return Component UI
   */
  public static ComponentUI createUI(JComponent c) {
    return new AdcBorgRootPaneUI();
  }

  /**
   * install
   * @param c JComponent
   */
  public void installUI(JComponent c) {
    super.installUI(c);
    // Decorations are installed only when the root pane asks for a decoration style other than
    // NONE.
    this.rootPane = (JRootPane) c;
    int style = this.rootPane.getWindowDecorationStyle();
    if (style != JRootPane.NONE) {
      installClientDecorations(this.rootPane);
    }
  }

  /**
   * uninstall
   * @param c JComponent
   */
  public void uninstallUI(JComponent c) {
    super.uninstallUI(c);
    // This must run before rootPane is cleared, while the decorations and listeners can still be
    // removed.
    uninstallClientDecorations(rootPane);
    // Reset the layout manager
    rootPaneLayout = null;
    mouseHandler = null;
    this.rootPane = null;
  }
 
  /**
   * removeWindowListeners
   */
  private void removeWindowListeners() {
    if (window != null) {
      window.removeMouseListener(mouseHandler);
      window.removeMouseMotionListener(mouseHandler);
    }
  }

  /**
   * Invoked when the value of a property has changed.
   *
   * @param e a PropertyChangeEvent object describing
   *          the event source and the property that has changed
   */
   public void propertyChange(PropertyChangeEvent e) {
    super.propertyChange(e);
    String propertyName = e.getPropertyName();
    if (propertyName == null) {
      return;
    }
    // The old decorations are removed first so the title pane and listeners are never installed
    // twice.
    if (propertyName.equals("windowDecorationStyle")) {
      JRootPane rootPane = (JRootPane) e.getSource();
      int style = rootPane.getWindowDecorationStyle();
      // We first uninstall the old decorations, then install the new.
      uninstallClientDecorations(rootPane);
      if (style != JRootPane.NONE) {
        installClientDecorations(rootPane);
      }
    }
    else if (propertyName.equals("ancestor")) {
      // The root pane may now be in another window, so listeners are moved from the old window to
      // the new one.
      removeWindowListeners();
      if (((JRootPane)e.getSource()).
          getWindowDecorationStyle() != JRootPane.NONE) {
        installWindowListeners(rootPane, rootPane.getParent());
      }
    }
    return;
  }

  /**
   * installClientDecorations
   * @param root JRootPane
   */
  private void installClientDecorations(JRootPane root) {
    setWindowBorder(root, true);

    setTitlePane(root, new WindowTitleBar(root, this));
    installWindowListeners(root, root.getParent());

    // The layout is created once and reused across reinstalls.
    if (rootPaneLayout == null) {
      rootPaneLayout = new RootPaneLayout();
    }
    // The previous layout is kept so uninstalling can restore it.
    originalLayout = root.getLayout();
    root.setLayout(rootPaneLayout);
    if (window != null) {
      root.revalidate();
      root.repaint();
    }
  }

  /**
   * installWindowListeners
   * @param root JRootPane
   * @param parent Component
   */
  private void installWindowListeners(JRootPane root, Component parent) {
    // The parent may be the window itself or a component inside it. With no window, no listeners
    // are added.
    if (parent instanceof Window) {
      window = (Window) parent;
    }
    else {
      window = SwingUtilities.getWindowAncestor(parent);
    }
    if (window != null) {
      // One handler is reused so removeWindowListeners removes the same instance that was added.
      if (mouseHandler == null) {
        mouseHandler = new RootPaneResizeListener(this);
      }
      window.addMouseListener(mouseHandler);
      window.addMouseMotionListener(mouseHandler);
    }
  }

  /**
   * uninstall
   * @param root JRootPane
   */
  private void uninstallClientDecorations(JRootPane root) {
    LookAndFeel.uninstallBorder(root);
    removeWindowListeners();
    setTitlePane(root, null);
    if (originalLayout != null) {
      root.setLayout(originalLayout);
      originalLayout = null;
    }

    int style = root.getWindowDecorationStyle();
    // Repaint here only when no decorations follow. Otherwise installClientDecorations revalidates
    // afterwards.
    if (style == JRootPane.NONE) {
      root.repaint();
      root.revalidate();
    }
    // Reset the cursor, as we may have changed it to a resize cursor
    if (window != null) {
      window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    window = null;
  }
  /**
   * set TitlePane
   * @param root JRootPane
   * @param titlePane JComponent
   */
  private void setTitlePane(JRootPane root, JComponent titlePane) {
    JLayeredPane layeredPane = root.getLayeredPane();
    JComponent oldTitlePane = this.titlePane;
    // Hide and remove the old title pane before adding the new one. Passing null only removes it.
    if (oldTitlePane != null) {
      oldTitlePane.setVisible(false);
      layeredPane.remove(oldTitlePane);
    }
    if (titlePane != null) {
      layeredPane.add(titlePane, JLayeredPane.FRAME_CONTENT_LAYER);
      titlePane.setVisible(true);

    }
    this.titlePane = titlePane;
  }

  /**
   * setWindowBorder
   * @param root JRootPane
   * @param active boolean
   */
  public static void setWindowBorder(JRootPane root, boolean active) {
    // Style NONE removes the border. Otherwise the border is 1 px, black when active and gray when
    // inactive.
    int style = root.getWindowDecorationStyle();
    if (style == JRootPane.NONE) {
      LookAndFeel.uninstallBorder(root);
      return;
    }
    if (active) {
      root.setBorder(new LineBorder(Color.black, 1));
    }
    else {
      root.setBorder(new LineBorder(Color.gray, 1));
    }
  }

  /**
   * get the Title Pane
   * @param root AdcBorgRootPaneUI
   * @return JComponent titlePane
   */
  public static JComponent getTitlePane(AdcBorgRootPaneUI root) {
    return root.titlePane;
  }

  /**
   * get the window root
   * @param root AdcBorgRootPaneUI
   * @return JRootPane
   */
  public static JRootPane getRootPane(AdcBorgRootPaneUI root) {
    return root.rootPane;
  }

  /**
   * get Window
   * @param root AdcBorgRootPaneUI
   * @return windows
   */
  public static Window getWindow(AdcBorgRootPaneUI root) {
    return root.window;
  }

  /**
   * get the last cursor
   * @param root AdcBorgRootPaneUI
   * @return last cursor
   */
  public static Cursor getLastCursor(AdcBorgRootPaneUI root) {
    return root.lastCursor;
  }

  /**
   * set last Cursor
   * @param root AdcBorgRootPaneUI
   * @param cursor last cursor
   * @return Cursor last cursor
   */
  public static Cursor setLastCursor(AdcBorgRootPaneUI root,
                                     Cursor cursor) {
    root.lastCursor = cursor;
    // Returns the given cursor so the call can be used inline.
    return cursor;
  }

  /**
   * getCursorMapping
   * @return mapping
   */
  public static int[] getCursorMapping() {
    // Returns the shared array itself, not a copy.
    return cursorMapping;
  }
}
