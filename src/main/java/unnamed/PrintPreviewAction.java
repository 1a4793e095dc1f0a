package unnamed;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;

import javax.swing.Action;

/**
 * An action that shows a print preview of the current task.
 */
public final class PrintPreviewAction extends BaseAction {

  /**
   * Created lazily. getInstance is synchronized, so concurrent first calls still produce one
   * instance.
   */
  private static PrintPreviewAction instance = null;

  /**
   * Get a singleton instance of this action.
   * @return the singleton instance of this action.
   */
  public static synchronized PrintPreviewAction getInstance() {
    if (instance == null) {
      instance = new PrintPreviewAction();
    }
    return instance;
  }

  /**
   * Constructs an instance of this action.
   */
  protected PrintPreviewAction() {
    super(ResourceUtil.getText("apps/uilabels/AdcActions", "PRINT_PREV_MI"));
    putValue(Action.MNEMONIC_KEY, new Integer('V'));
    // Starts disabled; enabling is left to the two registrations below.
    setEnabled(false);
    ActionEnablement.register(WindowUtils.getMainFrame(), 11,
      4, -100, this);
    ActionEnablement.register(WindowUtils.getMainFrame(), 54,
      2, 1, this);
  }

  /**
   * Callback method to perform this action.
   * @param evt the action event that triggered this action.
   */
  @Override
  public final void perform(ActionEvent evt) {
    // Previews only the current task, painted at scale 0.75.
    PrintPreviewDialog pp = new PrintPreviewDialog(WindowUtils.getMainFrame());
    Book book = new Book();
    PrintDisplaySettings printable = new PrintDisplaySettings();
    PageFormat pf = PrintSettings.getPageFormat();
    RungPrinter printDoc = new RungPrinter(ProjectState.getCurrentTask(),
      printable, pp.getPreviewPane());
    // The page count returned from painting is the number of pages the book section holds. For
    // example, a return of 3 appends three pages sharing one PageFormat.
    Graphics2D g = (Graphics2D) pp.getGraphics();
    int pageCount = printDoc.paintPage(g, 0.75);
    g.dispose();
    book.append(printDoc,pf,pageCount);
    pp.setPageable(book);
    // Dispose runs once setPageable has returned.
    pp.dispose();
  }
}
