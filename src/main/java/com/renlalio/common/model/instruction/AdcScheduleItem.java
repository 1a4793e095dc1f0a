package com.renlalio.common.model.instruction;

import java.util.Vector;

import unnamed.Copyable;

/**
 * One scheduled time entry and the outputs it drives. The setters store values with no range
 * checks.
 */
public class AdcScheduleItem implements Copyable {
	private int year         = 2005;
	private int month        = 1;
	private int day          = 1;
	private int hour         = 0;
	private int minute       = 0;
	private int dayOfWeek    = 1;
	private int scheduleType = 0;
	private int reoccurType  = 0;
	/**
	 * Stays null until setOutputs is called, so getOutputs can return null.
	 */
	private Vector outputs   = null;
	public AdcScheduleItem() {
	}
	/**
     * @return Returns the year.
     */
    public int getYear() {
        return year;
    }

    /**
     * @return Returns the month.
     */
    public int getMonth() {
        return month;
    }

    /**
     * @return Returns the day.
     */
    public int getDay() {
        return day;
    }
    
    /**
     * @return Returns the hour.
     */
    public int getHour() {
        return hour;
    }
    
    /**
     * @return Returns the minute.
     */
    public int getMinute() {
        return minute;
    }
    
    /**
     * @return Returns the day of the week.
     */
    public int getDayOfWeek() {
        return dayOfWeek;
    }
    
    /**
     * @return Returns the schedule type.
     */
    public int getScheduleType() {
        return scheduleType;
    }
    
    /**
     * @return Returns the reoccur type.
     */
    public int getReoccurType() {
        return reoccurType;
    }
	
    /**
     * @return Returns the outputs.
     */
    public Vector getOutputs() {
        return outputs;
    }
    
    /**
     * @param day The day to set.
     */
    public void setDay(int day) {
        this.day = day;
    }
    
    /**
     * @param dayOfWeek The day of the week to set.
     */
    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }
    
    /**
     * @param hour The hour to set.
     */
    public void setHour(int hour) {
        this.hour = hour;
    }
    
    /**
     * @param minute The minute to set.
     */
    public void setMinute(int minute) {
        this.minute = minute;
    }
    
    /**
     * @param month The month to set.
     */
    public void setMonth(int month) {
        this.month = month;
    }
    
    /**
     * @param outputs The outputs to set.
     */
    public void setOutputs(Vector outputs) {
        this.outputs = outputs;
    }
    
    /**
     * @param reoccurType The reoccurType to set.
     */
    public void setReoccurType(int reoccurType) {
        this.reoccurType = reoccurType;
    }

    /**
     * @param scheduleType The scheduleType to set.
     */
    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }
    	
    /**
     * @param year The year to set.
     */
    public void setYear(int year) {
        this.year = year;
    }
	
    /**
     * Creates a duplicate copy of this object and returns it.
     * 
     * @note The result of this operation should yield a deep clone of the
     *       object being cloned in which any references contained in the
     *       object being cloned have been themselves deeply cloned so as to
     *       not contain any references to objects in the clone.
     * 
     * @return The clone.
     */
    public Object clone() {
    	return copy(new AdcScheduleItem());
    }
    
    /**
     * Copies the contents of this object into the specified copyObject object.
     * 
     * @note The result of this operation should yield a deep clone of the
     *       object being cloned in which any references contained in the
     *       object being cloned have been themselves deeply cloned so as to
     *       not contain any references to objects in the clone.
     * 
     * @param copyObject This object is destroyed and overwritten by this
     *                   operation.
     * @return The newly overwritten object.
     */
    public Object copy(Object copyObject) {
       	Object obj = copyObject;
       	// A copyObject of another type is returned untouched.
       	if (copyObject instanceof AdcScheduleItem) {
       		AdcScheduleItem copy = (AdcScheduleItem)copyObject;
       		copy.day          = this.day;
       		copy.dayOfWeek    = this.dayOfWeek;
       		copy.hour         = this.hour;
        	copy.minute       = this.minute;
        	copy.month        = this.month;
        	// Vector.clone copies the list but not its elements, so both items refer to the same
        	// output objects.
        	copy.outputs      = (Vector)(this.outputs != null ? this.outputs.clone() : null);
        	copy.reoccurType  = this.reoccurType;
        	copy.scheduleType = this.scheduleType;
        	copy.year         = this.year;
       	}
       	return obj;
    }

}
