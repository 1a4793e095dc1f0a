/*
 * Modal dialog comparing the project's retentive tags with those on the connected PAC. Opening the
 * window runs loadProject, which shows a wait window and asks for the PAC project to be copied
 * into a temporary directory; the reply arrives through onValueChanged. On success, each retentive
 * project tag goes to the valid table when its name and system id hit the same PAC tag, and to the
 * omitted table otherwise. Unmatched PAC retentive tags are then added as omitted rows, and both
 * counts are shown.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class RetentiveTagsDialog extends BaseDialog implements ValueChangeListener, ActionListener, WindowListener {
   private JButton closeButton;
   protected JButton helpButton;
   private AdcProject project;
   private File tempFile;
   private WaitWindow progressDialog;
   private JLabel validCountLabel;
   private JLabel omittedCountLabel;
   private DefaultTableModel validTableModel;
   private DefaultTableModel omittedTableModel;
   /**
    * Project tags whose name and system id both matched one PAC tag. It is null until a successful
    * reply has been processed.
    */
   protected Vector validTags;
   /**
    * Set once any retentive project tag is seen and never reset.
    */
   protected boolean hasRetentive = false;

   public RetentiveTagsDialog(Window owner, AdcProject project) {
      super(owner);
      this.project = project;
      this.setModal(true);
      this.setResizable(false);
      this.initUi();
      this.helpButton = new JButton("Help");
      this.helpButton.addActionListener(this);
      this.showWithButtons(this.helpButton);
      this.pack();
   }

   protected void initUi() {
      // Listening to its own window events lets windowOpened start the PAC read as soon as the
      // dialog appears.
      this.addWindowListener(this);
      this.setTitle("Compare Retentive Tags");
      this.closeButton = new JButton("Close");
      this.closeButton.addActionListener(this);
      this.showWithButtons(this.closeButton);
      this.bindEscapeToClose(this.closeButton);
      this.getContentPane().add(this.buildContent(), "Center");
   }

   protected final JComponent buildContent() {
      JPanel topPanel = new JPanel(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 0;
      // The labels and counts align to the leading edge.
      gbc.anchor = GridBagConstraints.LINE_START;
      gbc.insets.top = 6;
      gbc.insets.bottom = 1;
      topPanel.add(new JLabel("Number of Valid Tags:"), gbc);
      this.validCountLabel = new JLabel();
      // Counts sit in the second column and take all spare width with weightx 1, while the label
      // column has weight 0.
      ++gbc.gridx;
      gbc.weightx = 1.0D;
      gbc.insets.left = 6;
      topPanel.add(this.validCountLabel, gbc);
      // The second row starts back at column 0 with its padding swapped. That gives 6 above the
      // first row, 6 below the second, and 1 plus 1 between them.
      gbc.gridx = 0;
      ++gbc.gridy;
      gbc.weightx = 0.0D;
      gbc.insets.top = 1;
      gbc.insets.bottom = 6;
      gbc.insets.left = 0;
      topPanel.add(new JLabel("Number of Omitted Tags:"), gbc);
      this.omittedCountLabel = new JLabel();
      ++gbc.gridx;
      gbc.weightx = 1.0D;
      gbc.insets.left = 6;
      topPanel.add(this.omittedCountLabel, gbc);
      JPanel mainPanel = new JPanel(new BorderLayout());
      mainPanel.add(topPanel, "North");
      JTabbedPane tabPanel = new JTabbedPane();
      DialogBackgroundCellRenderer tableCellRenderer = new DialogBackgroundCellRenderer(this);
      // Both tables share one renderer and one natural-order comparator. Header reordering is off,
      // so column positions stay fixed.
      this.validTableModel = new StringTableModelB(this, new Object[]{"Tag Name", "System ID"}, 0);
      NaturalOrderComparator naturalComparator = new NaturalOrderComparator(true);
      JTable validTable = new JTable(this.validTableModel);
      validTable.setDefaultRenderer(String.class, tableCellRenderer);
      validTable.setRowSorter(new ComparatorRowSorter(this.validTableModel, naturalComparator));
      validTable.getTableHeader().setReorderingAllowed(false);
      JScrollPane validScrollPane = new JScrollPane(validTable);
      validScrollPane.setPreferredSize(new Dimension(250, 250));
      JPanel validPanel = new JPanel();
      validPanel.add(validScrollPane);
      tabPanel.add("Valid Tags", validPanel);
      // Omitted rows put the project's name and id beside the PAC's; empty strings fill whichever
      // side has no match.
      this.omittedTableModel = new StringTableModelA(this, new Object[]{"<html>Tag Name<br>in Project</html>", "<html>System ID<br>in Project</html>", "<html>Tag Name<br>on PAC</html>", "<html>System ID<br>on PAC</html>"}, 0);
      JTable omittedTable = new JTable(this.omittedTableModel);
      omittedTable.setDefaultRenderer(String.class, tableCellRenderer);
      omittedTable.setRowSorter(new ComparatorRowSorter(this.omittedTableModel, naturalComparator));
      omittedTable.getTableHeader().setReorderingAllowed(false);
      JScrollPane omittedScrollPane = new JScrollPane(omittedTable);
      omittedScrollPane.setPreferredSize(new Dimension(500, 250));
      JPanel omittedPanel = new JPanel();
      omittedPanel.add(omittedScrollPane);
      tabPanel.add("Omitted Tags", omittedPanel);
      mainPanel.add(tabPanel, "Center");
      return mainPanel;
   }

   public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();
      if(source == this.closeButton) {
         this.dispose();
      } else if(source == this.helpButton) {
         HelpManager.showTopic("COMP_RETENTIVE_TAGS");
      }

   }

   public final Vector getValidTags() {
      return this.validTags;
   }

   /**
    * windowOpened passes the dialog itself as owner of the wait window. The link is the PLC
    * manager's current link, and replies go to getCallback, which subclasses can override.
    */
   public final void loadProject(Window owner) {
      this.progressDialog = WaitWindow.createAndShow(owner, "Reading project from PAC...", true);
      FtpRequestData xfer = new FtpRequestData();
      xfer.link = PlcManager.getLink();
      xfer.loadOptions = this.getCallback();
      // Kept in a field so onValueChanged can delete it once the reply has been handled.
      this.tempFile = FileUtils.createTempDir();
      ProjectLinkOpener.openLinkedProject(xfer, this.tempFile);
   }

   public void windowOpened(WindowEvent e) {
      this.loadProject(this);
   }

   public void windowClosing(WindowEvent e) {
   }

   public void windowClosed(WindowEvent e) {
   }

   public void windowIconified(WindowEvent e) {
   }

   public void windowDeiconified(WindowEvent e) {
   }

   public void windowActivated(WindowEvent e) {
   }

   public void windowDeactivated(WindowEvent e) {
   }

   protected ValueChangeListener getCallback() {
      return this;
   }

   /**
    * Status 0 runs the comparison and 802 only cleans up. Status 13 returns before cleanup. Any
    * other status shows an error over this dialog, or over its owner when the dialog is not
    * visible.
    */
   public void onValueChanged(Object source, FtpTransferReplyData event) {
      switch(event.status) {
      case 0:
         // userData is cast to a vector whose first element names the downloaded tag file. A null
         // vector skips the comparison but still reaches cleanup.
         Vector partCopy = (Vector)event.userData;
         if(partCopy != null) {
            FtpReplyData plcInf = (FtpReplyData)partCopy.get(0);
            Vector plcTags = ProjectManager.loadTagList(plcInf.fileName).getTags();
            RetentiveTagsDialog plcTagsByName = this;
            // index the PAC's tags by name and by system id
            HashMap plcTagsById = new HashMap();
            HashMap plcTagsBySysId = new HashMap();
            Iterator prjRef = plcTags.iterator();

            while(prjRef.hasNext()) {
               AdcAbstractTag plcTag1 = (AdcAbstractTag)prjRef.next();
               // A later PAC tag with the same name or id replaces the earlier one in that map.
               plcTagsById.put(plcTag1.getTagName(), plcTag1);
               plcTagsBySysId.put(plcTag1.getSystemId(), plcTag1);
            }

            plcTagsByName.validTags = new Vector();
            prjRef = this.project.getTags().iterator();

            String omittedTagName;
            String omittedSysId;
            while(prjRef.hasNext()) {
               AdcAbstractTag plcC = (AdcAbstractTag)prjRef.next();
               // Only AdcTag entries in retentive mode take part; other project tags are ignored.
               if(plcC instanceof AdcTag) {
                  AdcTag plcTag = (AdcTag)plcC;
                  if(plcTag.isRetentiveMode()) {
                     this.hasRetentive = true;
                     omittedTagName = plcTag.getTagName();
                     omittedSysId = plcTag.getSystemId();
                     AdcAbstractTag t1 = (AdcAbstractTag)plcTagsById.get(omittedTagName);
                     AdcAbstractTag t2 = (AdcAbstractTag)plcTagsBySysId.get(omittedSysId);
                     // Valid only when both lookups return the same PAC tag. For example, project
                     // tag X with id 5 is valid only if the PAC tag named X also has id 5.
                     if(t1 != null && t1 == t2) {
                        this.validTableModel.addRow(new Object[]{omittedTagName, omittedSysId});
                        this.validTags.add(plcTag);
                        // Matched PAC tags leave both maps so they are not reported again as
                        // leftovers below.
                        plcTagsById.remove(omittedTagName);
                        plcTagsBySysId.remove(omittedSysId);
                     } else {
                        // No PAC tag shares either the name or the id, so the PAC columns are left
                        // empty.
                        if(t1 == null && t2 == null) {
                           this.omittedTableModel.addRow(new Object[]{omittedTagName, omittedSysId, "", ""});
                        }

                        // When name and id hit different PAC tags, each gets its own row, so one
                        // project tag can give two omitted rows. Every hit is removed from both
                        // maps.
                        if(t1 != null) {
                           String plcTagName = t1.getTagName();
                           String plcSysId = t1.getSystemId();
                           this.omittedTableModel.addRow(new Object[]{omittedTagName, omittedSysId, plcTagName, plcSysId});
                           plcTagsById.remove(plcTagName);
                           plcTagsBySysId.remove(plcSysId);
                        }

                        if(t2 != null) {
                           String plcTagName = t2.getTagName();
                           String plcSysId = t2.getSystemId();
                           this.omittedTableModel.addRow(new Object[]{omittedTagName, omittedSysId, plcTagName, plcSysId});
                           plcTagsById.remove(plcTagName);
                           plcTagsBySysId.remove(plcSysId);
                        }
                     }
                  }
               }
            }

            // retentive tags left on the PAC that no project tag matched
            TagNameDictionary plcC1 = TagNameDictionary.getForProject(this.project);
            // Only the by-name map is walked, so a PAC tag is a leftover only if its name key is
            // still present.
            prjRef = plcTagsById.values().iterator();

            while(prjRef.hasNext()) {
               AdcAbstractTag prjTag = (AdcAbstractTag)prjRef.next();
               if(prjTag instanceof AdcTag) {
                  AdcTag prjTag1 = (AdcTag)prjTag;
                  if(prjTag1.isRetentiveMode()) {
                     String t3 = prjTag1.getTagName();
                     // From here omittedTagName holds the PAC tag's system id, not a name.
                     omittedTagName = prjTag1.getSystemId();
                     // The project is searched by the PAC tag's name through the dictionary and by
                     // its system id. Even a single project tag matching both yields an omitted
                     // row, since the PAC copy was not paired earlier.
                     AdcTag t4 = (AdcTag)plcC1.findTag(t3);
                     AdcTag t5 = this.project.findTagBySysId(omittedTagName);
                     if(t4 != null && t4 == t5) {
                        this.omittedTableModel.addRow(new Object[]{t4.getTagName(), t4.getSystemId(), t3, omittedTagName});
                     } else {
                        if(t4 == null && t5 == null) {
                           this.omittedTableModel.addRow(new Object[]{"", "", t3, omittedTagName});
                        }

                        if(t4 != null) {
                           this.omittedTableModel.addRow(new Object[]{t4.getTagName(), t4.getSystemId(), t3, omittedTagName});
                        }

                        if(t5 != null) {
                           this.omittedTableModel.addRow(new Object[]{t5.getTagName(), t5.getSystemId(), t3, omittedTagName});
                        }
                     }
                  }
               }
            }

            this.validCountLabel.setText(String.valueOf(this.validTags.size()));
            // This counts rows, so a project tag split across two PAC tags counts twice.
            this.omittedCountLabel.setText(String.valueOf(this.omittedTableModel.getRowCount()));
            this.pack();
         }
         break;
      case 802:
         break;
      case 13:
         return;
      default:
         Window dlg = this.isVisible()?this:this.getOwner();
         MessageDialog.showMessage(dlg, "Cannot retrieve retentive tags from PAC.", "Error");
      }

      // Reached for status 0, 802 and the error branch; status 13 returns before this, leaving the
      // temp directory and wait window open.
      FileUtils.deleteRecursive(this.tempFile);
      WaitWindow.closeInstance(this.progressDialog);
   }
}
