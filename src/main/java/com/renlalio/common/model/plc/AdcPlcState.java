/*
 * Tracks the run-time status of one PLC (state, switch position, discovery, runtime-dirty flag and
 * forced state) and reports every setter call to property change listeners. Each setter records
 * the old value, stores the new one and passes both to firePropertyChange, which runs a
 * PlcStateChangeNotifier at once when already on the Swing event dispatch thread and otherwise
 * queues it there. Listener adds and removes are always queued on that thread.
 */
package com.renlalio.common.model.plc;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import unnamed.ListenerAdder;
import unnamed.ListenerRemover;
import unnamed.PlcStateChangeNotifier;

public class AdcPlcState {
	public AdcPlc plc;
	public ArrayList listeners;
	private int state;
	private boolean runtimeDirty;
	private int discoveredState;
	private int switchPos;
	private AdcPlcState$Forced forced;
	public AdcPlcState() {
		// Defaults are state 3, switch position 2 and forced INIT; discoveredState stays 0 and
		// runtimeDirty false, so isDiscovered starts false.
		state = 3;
		switchPos = 2;
		forced = AdcPlcState$Forced.INIT;
		listeners = new ArrayList();
	}
	public int getState() {
		return state;
	}
	public int getSwitchPos() {
		return switchPos;
	}
	public boolean isRuntimeDirty() {
		return runtimeDirty;
	}
	public boolean isDiscovered() {
		// True only when discoveredState is exactly 2.
		return (discoveredState == 2)?true:false;
	}
	public AdcPlcState$Forced getForced() {
		return forced;
	}
	public void setPlc(AdcPlc plc) {
		this.plc = plc;
	}
	public void setState(int state) {
		int oldState = this.state;
		this.state = state;
		// firePropertyChange is called even when the new state equals the old one; no comparison
		// happens here.
		firePropertyChange("State", new Integer(oldState), new Integer(this.state));
	}
	public void setSwitchPos(int switchPos) {
		int oldSwitchPos = this.switchPos;
		this.switchPos = switchPos;
		firePropertyChange("Switch", oldSwitchPos, this.switchPos);
	}
	public void setRuntimeDirty(boolean runtimeDirty) {
		boolean oldRuntimeDirty = this.runtimeDirty;
		this.runtimeDirty = runtimeDirty;
		firePropertyChange("RuntimeDirty", oldRuntimeDirty, this.runtimeDirty);
	}
	public void setDiscoveredState(int discoveredState) {
		int oldDiscoveredState = this.discoveredState;
		this.discoveredState = discoveredState;
		firePropertyChange("Discovered", new Integer(oldDiscoveredState), new Integer(this.discoveredState));
	}
	public void setForced(AdcPlcState$Forced forced) {
		AdcPlcState$Forced oldForced = this.forced;
		this.forced = forced;
		firePropertyChange("Forced",oldForced, this.forced);
	}
	public int getDiscoveredState() {
		return discoveredState;
	}
	
	/**
	 * The listener is added on the AWT event dispatch thread,
	 * queued with SwingUtilities.invokeLater.
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		Runnable r = new ListenerAdder(this, pcl);
		SwingUtilities.invokeLater(r);
	}
	/**
	 * The listener is removed on the AWT event dispatch thread,
	 * queued with SwingUtilities.invokeLater.
	 */
	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		Runnable r = new ListenerRemover(this, pcl);
		SwingUtilities.invokeLater(r);
	}
	private void firePropertyChange(String property, Object oldValue, Object newValue) {
		Runnable r =
			new PlcStateChangeNotifier(this, property, oldValue, newValue);
		
		// Running inline on the dispatch thread lets listeners see the change before the setter
		// returns; from any other thread delivery happens later, after the setter has returned.
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		} else {
			SwingUtilities.invokeLater(r);
		}
	}
}
