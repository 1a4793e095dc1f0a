package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

/**
 * Task that asks for a module key to be bound to a slot and passes the reply to the
 * FileWorker target.
 */
public final class ModuleKeyBinding extends ReplyTask
{
  // Variables
  private FileWorker target = null;
  private AdcModuleKey moduleKey = null;
  private int slot = 0;

  // Constructors
  public ModuleKeyBinding(FileWorker fw, TagPortCache context, Object ref, AdcModuleKey key, int slot)
  {
    super(context, ref);
    this.target = fw;
    this.moduleKey = key;
    this.slot = slot;
  }

  // Methods
  @Override
  public final PendingOperation buildReply()
  {
    PendingOperation op = new PendingOperation();

    op.owner = this.payload;
    op.operation = 312;

    // The argument is a two-element Vector: the module key first, then the slot boxed as an
    // Integer.
    Vector arg = new Vector();
    arg.add(this.moduleKey);
    arg.add(new Integer(this.slot));
    op.argument = arg;

    // Registering this task as the listener routes the reply to onChanged below.
    op.listener = this;

    return op;
  }

  @Override
  public final void onChanged(Object actionTarget, ValueHolder w)
  {
    // Forward the resulting value
    this.target.level = w.status;
    this.target.userData = w.value;

    // apply runs only after both status and value are copied, so it sees them as a pair.
    this.target.signal();
  }
}
