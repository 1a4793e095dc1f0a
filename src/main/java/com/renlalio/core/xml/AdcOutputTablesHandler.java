package com.renlalio.core.xml;

import com.renlalio.common.model.instruction.AdcInst_TEDRUM;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.exolab.castor.mapping.AbstractFieldHandler;

/**
 * Castor handler for a time-event drum's output tables (step key to a table of rows of three
 * operands, a map of lists of lists that Castor cannot map). They are written as one list: each
 * step's key, then the three cells of each of its rows, an empty cell as an AdcXmlNull. Read back,
 * a key starts its step's table and the cells after it fill its rows three by three.
 */
public class AdcOutputTablesHandler extends AbstractFieldHandler
{
	/** The table being read back, and its last row. */
	private Vector table;
	private Vector row;

	@Override
	public Object newInstance(Object parent)
	{
		return null;
	}

	@Override
	public Object newInstance(Object parent, Object[] args)
	{
		return null;
	}

	@Override
	public void resetValue(Object parent)
	{
	}

	public Object getValue(Object parent)
	{
		Vector list = new Vector();
		HashMap tables = ((AdcInst_TEDRUM) parent).getOutputTables();
		for (Iterator keys = tables.keySet().iterator(); keys.hasNext();)
		{
			Object key = keys.next();
			list.add(key);
			for (Iterator rows = ((Vector) tables.get(key)).iterator(); rows.hasNext();)
			{
				Vector cells = (Vector) rows.next();
				for (int i = 0; i < 3; i++)
				{
					Object cell = cells != null && cells.size() > i ? cells.get(i) : null;
					list.add(cell != null ? cell : new AdcXmlNull());
				}
			}
		}
		return list;
	}

	public void setValue(Object parent, Object value)
	{
		if (value instanceof String)
		{
			this.table = new Vector();
			this.row = null;
			((AdcInst_TEDRUM) parent).setOutputTableRow((String) value, this.table);
			return;
		}
		if (this.row == null || this.row.size() == 3)
		{
			this.row = new Vector();
			this.table.add(this.row);
		}
		this.row.add(value instanceof AdcXmlNull ? null : value);
	}
}
