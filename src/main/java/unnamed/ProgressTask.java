/*
 * Timer-driven state machine for the add tags dialog's progress area, keyed on the owner's
 * tickCount. Tick 0 shows the bar at 0. State 1 updates the percent until retryCount reaches
 * lastValue and then shows the message card. State 2 holds that message briefly. The final state
 * blanks the area, clears the running flag, applies any pending close and then cancels this task.
 */
package unnamed;

import java.awt.CardLayout;
import java.util.TimerTask;

/*
 * Timer task driving the progress display of the add tags dialog
 */
final class ProgressTask extends TimerTask
{

	private int countdown = 0;
	private int percent = 0;
	private AddTagsDialog owner;
	
	ProgressTask(AddTagsDialog owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		CardLayout cards;
		switch(this.owner.tickCount)
		{
			case 0:
			{
				cards = (CardLayout)(this.owner.progressCards.getLayout());
				cards.show(this.owner.progressCards, "bar");
				this.owner.progressBar.setValue(0);
				++this.owner.tickCount;
				break;
			}
			case 1:
			{
				// Because this check comes before the division, a lastValue of 0 goes to the
				// message card as long as retryCount is not negative.
				if(this.owner.retryCount >= this.owner.lastValue)
				{
					cards = (CardLayout)(this.owner.progressCards.getLayout());
					cards.show(this.owner.progressCards, "msg");
					this.countdown = 2;
					this.owner.tickCount = 2;
				}
				else
				{
					// With retryCount 3 and lastValue 8, this gives 300 / 8 = 37 percent.
					this.percent = (100 * this.owner.retryCount) / this.owner.lastValue;
					this.owner.progressBar.setValue(this.percent);
				}
				break;
			}
			case 2:
			{
				// Starting from 2, the first tick leaves 1 and waits; the second reaches 0 and
				// advances. When closeWhenDone is set, it advances on the first tick.
				--this.countdown;
				if((this.countdown > 0) && (!this.owner.closeWhenDone))
				{
					break;
				}
				this.countdown = 0;
				++this.owner.tickCount;
				break;
			}
			default:
			{
				cards = (CardLayout)(this.owner.progressCards.getLayout());
				cards.show(this.owner.progressCards, "blank");
				AddTagsDialog.clearRunning(this.owner, false);
				if(this.owner.closeRequested)
				{
					AddTagsDialog.updateAddButtons(this.owner);
				}
				if(this.owner.closeWhenDone)
				{
					AddTagsDialog.onCancel(this.owner, null);
				}
				// Stops this task from running again on its timer.
				cancel();
				break;
			}
		}
	}
}
