package unnamed;

import javax.swing.JComponent;

final class IntegerValueField extends AbstractValueEditor
{

    /**
     * Use this method to change the value to be displayed by the field.
     * 
     */
    public final void setValue(Object obj)
    {
        // On unparsable input value2 keeps its previous content, so value takes that previous
        // value.
        parseValue(obj);
        value = value2;
    }

    /**
     * Use this method to retrieve the current value of the field.
     * 
     */
    public final Object getValue()
    {
        return value2;
    }

    /**
     * Use this method to get the component used to edit the value.
     * The component should be a field, combobox or some similar control.
     *  
     */
    public final JComponent getComponent()
    {
        return null;
    }

    /**
     * Use this method to get the component used to display the value.
     * The component should be a field only (not a combox)
     *  
     */
    public final JComponent getRendererComponent()
    {
        return null;
    }

    public final void parseValue(Object obj)
    {
        try
        {
            // Any failure, such as non-numeric text or a null obj, is discarded and leaves value2
            // unchanged.
            value2 = Integer.valueOf(obj.toString());
        }
        catch(Exception exception) { }
    }

    private IntegerValueField(ModuleParameterRow moduleparameterrow, byte b)
    {
    }

    IntegerValueField(ModuleParameterRow moduleparameterrow)
    {
        this(moduleparameterrow, (byte) 0);
    }

    private Object value2;
}
