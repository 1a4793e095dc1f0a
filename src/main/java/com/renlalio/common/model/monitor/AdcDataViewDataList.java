package com.renlalio.common.model.monitor;

import java.util.Vector;

/**
 * The data views of a project as saved by the older data view: entry i of nameList names the
 * AdcDataViewRows at entry i of dataList.
 */
public class AdcDataViewDataList
{
    /**
     * One row of a data view: the tag name, Modbus address, edit value, force flag, data type and
     * view type.
     */
    public static class AdcDataViewRow
    {
        private String tagName;
        private String modbus;
        private Object edit;
        private Boolean force;
        private Integer dataType;
        private Integer viewType;

        public AdcDataViewRow()
        {
        }

        public AdcDataViewRow(String tagName, String modbus, Object edit, Boolean force, Integer dataType, Integer viewType)
        {
            this.tagName = tagName;
            this.modbus = modbus;
            this.edit = edit;
            this.force = force;
            this.dataType = dataType;
            this.viewType = viewType;
        }

        public String getTagName() { return tagName; }
        public String getModbus() { return modbus; }
        public Object getEdit() { return edit; }
        public Boolean getForce() { return force; }
        public Integer getDataType() { return dataType; }
        public Integer getViewType() { return viewType; }

        public void setTagName(String tagName) { this.tagName = tagName; }
        public void setModbus(String modbus) { this.modbus = modbus; }
        public void setEdit(Object edit) { this.edit = edit; }
        public void setForce(Boolean force) { this.force = force; }
        public void setDataType(Integer dataType) { this.dataType = dataType; }
        public void setViewType(Integer viewType) { this.viewType = viewType; }
    }

    /**
     * The rows of one data view, in table order.
     */
    public static class AdcDataViewRows
    {
        private Vector rows = new Vector();

        public AdcDataViewRows()
        {
        }

        public Vector getRows() { return rows; }

        public void setRows(Vector rows) { this.rows = rows; }

        public void addRow(String tagName, String modbus, Object edit, Boolean force, Integer dataType, Integer viewType)
        {
            rows.add(new AdcDataViewRow(tagName, modbus, edit, force, dataType, viewType));
        }
    }

    private Vector nameList = new Vector();
    private Vector dataList = new Vector();

    public AdcDataViewDataList()
    {
    }

    public Vector getNameList() { return nameList; }
    public Vector getDataList() { return dataList; }

    public void setNameList(Vector nameList) { this.nameList = nameList; }
    public void setDataList(Vector dataList) { this.dataList = dataList; }

    public void addData(String name, AdcDataViewRows rows)
    {
        nameList.add(name);
        dataList.add(rows);
    }
}
