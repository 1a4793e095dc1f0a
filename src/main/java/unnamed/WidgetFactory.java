package unnamed;

import com.renlalio.apps.pac.instwidget.AdcInst_NOP_Widget;
import com.renlalio.apps.pac.instwidget.AdcInst_NO_Widget;
import com.renlalio.common.model.instruction.AdcCoil;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.util.HashMap;

/**
 * Creates the widgets that represent instructions.
 */
public final class WidgetFactory
{
	private static WidgetFactory instance;
	
	public HashMap cache = new HashMap();
	
	public static WidgetFactory getInstance()
	{
		if (WidgetFactory.instance == null)
			return (WidgetFactory.instance = new WidgetFactory());
		return WidgetFactory.instance;
	}

	private WidgetFactory() {}

	/**
	 * Creates an instance of the class
	 * <code>com.renlalio.apps.pac.instwidget.&lt;instruction class name&gt;_Widget</code>.
	 * If that fails, a NOP widget is returned for coils and a NO widget otherwise.
	 */
	public static final InstructionLabelRenderer createWidget(AdcInstruction instruction)
	{
		InstructionLabelRenderer widget = null;
		// Widget class is derived from the simple class name. For example, x.y.Foo maps to
		// com.renlalio.apps.pac.instwidget.Foo_Widget.
		String instructionName = instruction.getClass().getName();
		StringBuffer cuBuf = null;

		int pos = instructionName.lastIndexOf(".");
		// A class name without a dot gets no widget, and null is returned.
		if (pos > -1)
		{
			String className = instructionName.substring(pos+1);
			cuBuf = new StringBuffer(50);
			cuBuf.append("com.renlalio.apps.pac.instwidget.");
			cuBuf.append(className);
			cuBuf.append("_Widget");	// put the widget name here
			try
			{
				Class clazz = Class.forName(cuBuf.toString());
				// The widget class needs an accessible no-argument constructor and must be an
				// InstructionLabelRenderer; otherwise the fallback below is used.
				widget = (InstructionLabelRenderer)clazz.newInstance();
			}
			catch (Exception ex)
			{
				AppLogger.logError(ex);
				// Coils fall back to the NOP widget, all other instructions to the NO widget.
				if (instruction instanceof AdcCoil)
					widget = new AdcInst_NOP_Widget();
				else
					widget = new AdcInst_NO_Widget();
			} 
		}
		
		return widget;
	}

	
	/**
	 * Creates an instance of the class
	 * <code>com.renlalio.apps.pac.instwidget.&lt;instruction class name&gt;_Widget</code>
	 * as an <code>InstructionPanel</code>, or returns null if that fails.
	 */
	public static final InstructionPanel createRungWidget(AdcInstruction instruction)
	{
		InstructionPanel widget = null;
		String instructionName = instruction.getClass().getName();
		StringBuffer cuBuf = null;

		int pos = instructionName.lastIndexOf(".");
		if (pos > -1)
		{
			String className = instructionName.substring(pos+1);
			
			cuBuf = new StringBuffer(50);
			cuBuf.append("com.renlalio.apps.pac.instwidget.");
			cuBuf.append(className);
			cuBuf.append("_Widget");	// put the widget name here

			try
			{
				Class clazz = Class.forName(cuBuf.toString());
				// Any failure, including a class that is not an InstructionPanel, is logged and
				// leaves the result null.
				widget = (InstructionPanel)clazz.newInstance();
			}
			catch (Exception ex)
			{
				AppLogger.logError(ex);
				instruction.getNumRungs();
			} 
		}
		
		return widget;
	}
}
