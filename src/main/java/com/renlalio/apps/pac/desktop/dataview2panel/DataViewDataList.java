/*
 * Holds named groups of table rows as two parallel vectors, plus a separate legend vector. Index i
 * of nameList names the group whose rows sit at index i of dataList. addData is the only method
 * that appends to both lists together, so it keeps them aligned. convertOldDataViewList fills this
 * list from the older AdcDataViewDataList form by calling addData once per group.
 */
package com.renlalio.apps.pac.desktop.dataview2panel;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.renlalio.common.model.monitor.AdcDataViewDataList;
import com.renlalio.common.model.monitor.AdcDataViewDataList.AdcDataViewRow;
import com.renlalio.common.model.monitor.AdcDataViewDataList.AdcDataViewRows;

import java.util.Iterator;
import java.util.Vector;

public class DataViewDataList
{
    /**
     * Parallel to dataList: each position holds the group name for the same position there.
     */
    private Vector nameList;
    private Vector dataList;
    private Vector legends;

    public DataViewDataList()
    {

        nameList = new Vector();
        dataList = new Vector();
        legends = new Vector();
    }

    public Vector getNameList()
    {
        return nameList;
    }

    public Vector getDataList()
    {
        return dataList;
    }

    public void setNameList(Vector vector)
    {
        nameList = vector;
    }

    public void setDataList(Vector vector)
    {
        dataList = vector;
    }

    /**
     * Counts names only, so the count is right only while the two lists stay aligned.
     */
    public int size()
    {
        return nameList.size();
    }

    public void addData(String nm, Vector vd)
    {
        nameList.add(nm);
        dataList.add(vd);
    }

    public void addLegends(Vector vd)
    {
        // Replaces the whole legend vector instead of appending to it, the same as setLegends.
        legends = vd;
    }

    public void setLegends(Vector vd)
    {
        legends = vd;
    }

    public Vector getLegends()
    {
        return legends;
    }

    /**
     * Converts each old group into a vector of DataViewRow. Rows with a null or empty tag name
     * become null entries so later rows keep their positions; tag names "A", "", "B" give [row A,
     * null, row B].
     */
    public void convertOldDataViewList(AdcDataViewDataList odvl)
    {
        Vector nms = odvl.getNameList();
        Vector dv = odvl.getDataList();
        Vector vd = new Vector();
        int indx = 0;
        for(Iterator iterator = dv.iterator(); iterator.hasNext();)
        {
            AdcDataViewRows odrs = (AdcDataViewRows)iterator.next();
            AdcDataViewRow odr;
            for(Iterator iterator1 = odrs.getRows().iterator(); iterator1.hasNext();)
            {
                odr = (AdcDataViewRow)iterator1.next();
                if(odr.getTagName() == null || "".equals(odr.getTagName()))
                {
                    vd.add(null);
                    continue;
                }
                DataViewRow DVRow = new DataViewRow();
                DVRow.setTagName(odr.getTagName());
                vd.add(DVRow);
            }
            // The nth group takes the nth name, so the old name list must be at least as long as
            // its data list, or get throws.
            addData((String)nms.get(indx++), vd);
            // A fresh vector per group stops groups from sharing one row vector.
            vd = new Vector();
        }
    }
}
