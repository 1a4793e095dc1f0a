/*
 * Lets the user pick a drive. The class is a JFileChooser whose text fields all share one
 * PathCharFilterDocument. chooseDrive builds a chooser on the shared DriveFileSystemView and shows
 * it through createDialog, which places the chooser in a modal BaseDialog owned by the parent's
 * window and shows the given icon. The selected file then goes to isValidDrive, which shows an
 * error dialog for anything that is not a drive. The static driveChecker serves twice: as the
 * chooser's file system view and as the drive test.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.swing.text.Document;

public final class DriveChooser extends JFileChooser
{
   /**
    * One instance is shared by every chooser that chooseDrive creates and by isValidDrive.
    */
   private static DriveFileSystemView driveChecker = new DriveFileSystemView();
   private Image icon = null;

   public DriveChooser(String drive, Image image) {
      this(drive, image, false);
   }

   public DriveChooser(String drive, Image image, boolean flag) {
      super(drive);
      this.icon = image;
      this.installTextFieldDocument(flag);
   }

   /**
    * Only chooseDrive uses this constructor, passing the shared drive view as the chooser's file
    * system.
    */
   private DriveChooser(FileSystemView view, Image image, boolean flag) {
      super(view);
      this.icon = image;
      this.installTextFieldDocument(true);
   }

   /**
    * Runs after the superclass constructor has built the chooser's components, because the walk
    * below finds the text fields among those components.
    */
   private void installTextFieldDocument(boolean flag) {
      setTextFieldDocument(this, new PathCharFilterDocument(this, flag));
   }

   /**
    * Walks the component tree depth first, giving every JTextField the same document instance, so
    * all of them share one text model. A JTextField is tested before Container, so its own
    * children are never walked.
    */
   private static void setTextFieldDocument(Container parent, Document doc) {
      Component[] components = parent.getComponents();
      int count = components.length;

      for(int i = 0; i < count; ++i) {
         Component component = components[i];
         if (component instanceof JTextField) {
            JTextField field = (JTextField)component;
            field.setDocument(doc);
         } else if (component instanceof Container) {
            Container container = (Container)component;
            setTextFieldDocument(container, doc);
         }
      }

   }

   /**
    * Drives pass with no message. For anything else the method shows a modal error naming the
    * path, then returns false.
    */
   public static boolean isValidDrive(File file, Component parent) {
      if (driveChecker.isDrive(file)) {
         return true;
      } else {
         JOptionPane.showMessageDialog(parent, "\"" + file.getPath() + "\" is not a valid drive.", " Error", JOptionPane.ERROR_MESSAGE);
         return false;
      }
   }

   public static File chooseDrive(Component parent) {
      DriveChooser driveChooser = new DriveChooser(driveChecker, ResourceUtil.loadImage("apps/images/open.png"), true);
      // Turns off shell folder use for this chooser through the look-and-feel client property.
      driveChooser.putClientProperty("FileChooser.useShellFolder", Boolean.FALSE);
      driveChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
      // Any result other than APPROVE_OPTION, such as cancel or error, returns null.
      if (driveChooser.showDialog(parent, "Select") != JFileChooser.APPROVE_OPTION) {
         return null;
      } else {
         File drive = driveChooser.getSelectedFile();
         // The result is null both when the dialog is not approved and when the chosen file fails
         // the drive check; in the second case the user has already seen the error.
         return isValidDrive(drive, parent) ? drive : null;
      }
   }

   /**
    * Builds the same kind of dialog the standard chooser would, but uses a BaseDialog owned by the
    * parent's window and adds this chooser's icon. The look-and-feel title is also set as the
    * accessible description.
    */
   protected final JDialog createDialog(Component parent) {
      String title = this.getUI().getDialogTitle(this);
      this.getAccessibleContext().setAccessibleDescription(title);
      BaseDialog dialog = new BaseDialog(SwingUtilities.getWindowAncestor(parent), title, true);
      Container contentPane = dialog.getContentPane();
      contentPane.setLayout(new BorderLayout());
      contentPane.add(this, "Center");
      if (JDialog.isDefaultLookAndFeelDecorated()) {
         boolean supportsWindowDecorations = UIManager.getLookAndFeel().getSupportsWindowDecorations();
         if (supportsWindowDecorations) {
            dialog.getRootPane().setWindowDecorationStyle(6);
         }
      }

      dialog.pack();
      // The dialog is packed before it is positioned, so it is centred using its final size.
      dialog.setLocationRelativeTo(parent);
      dialog.setIconImage(this.icon);
      return dialog;
   }
}
