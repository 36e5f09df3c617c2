/*
 * Exposes a DataSet as a table whose columns run inputs, then desired values, then outputs, with
 * one column per input category and two per output category. cinput and coutput cache the category
 * counts and are refreshed only by setDataSet, which every change of shape here passes through.
 * setDataSet also fires a structure change so the table rebuilds its columns. Rows are the set's
 * elements; insert and delete change the set and fire matching row events.
 */
package net.zenrinia.ai.nn.gui.dataeditors;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import net.zenrinia.ai.nn.data.DataElement;
import net.zenrinia.ai.nn.data.DataSet;
import net.zenrinia.ai.nn.gui.AIDesktop;
import net.zenrinia.ai.nn.network.Layer;
import net.zenrinia.ai.nn.network.Network;

/**
 * TableModel for DataSets.
 */
 
public class DataSetTableModel extends AbstractTableModel {

	DataSet		dataSet;
	int 		cinput;
	int			coutput;
	
	public DataSetTableModel() {
		super();
		setDataSet(new DataSet());
	}
	
	/**
	 * Only input and desired columns are editable: with 2 inputs and 1 output, columns 0 to 2 can
	 * be edited and column 3 cannot.
	 */
	public boolean isCellEditable(int row, int col) {
		if (col < (cinput + coutput)) return true;
		else return false; 
	}
	
	public int getColumnCount() {
		return cinput+(coutput*2);
	}
	
	public int getRowCount() {
		return dataSet.size();		
	}
	
	/**
	 * Maps the table column to an index in one of the element's vectors: with 2 inputs and 1
	 * output, column 1 is input 1, column 2 is desired 0 and column 3 is output 0.
	 */
	public void setValueAt(Object value, int row, int col) {
		DataElement el;

		el = (DataElement)dataSet.getElements().elementAt(row);
		if (col<cinput) 				el.getInput().setElementAt(value,col);
		else if (col<(cinput+coutput))	el.getDesired().setElementAt(value,col-cinput);
		else                          	el.getOutput().setElementAt(value,col-(coutput+cinput));
	}
	
	public Object getValueAt(int row, int col) {
		
		if (col==-1) return "#ERR";
		if (row>dataSet.getElements().size()) return "";
		
		DataElement el = (DataElement)dataSet.getElements().elementAt(row);
		
		// Input column
		if (isInput(col)) return el.getInput().elementAt(col);
		
		if (isDesired(col)) {
			Vector desired = el.getDesired();
			// Elements whose desired or output vectors are shorter than the category count show
			// #ERR instead of failing.
			if ((col-cinput)>=desired.size()) return "#ERR";
			else return desired.elementAt(col-cinput);
		}
		
		if (isOutput(col)) {
			Vector output = el.getOutput();
			if ((col-(coutput+cinput))>=output.size()) return "#ERR";
			else return output.elementAt(col-(coutput+cinput));
		}
		
		return "#ERR";
	}
		
	public String getColumnName(int col) {
		
		if (col==-1) return "#UNKNOWN";
		
		// Input column
		if (isInput(col)) return dataSet.getInputCategories().elementAt(col).toString();
		// Desired and output columns take their headers from the same output categories, so each
		// output name appears twice.
		if (isDesired(col)) return dataSet.getOutputCategories().elementAt(col-cinput).toString();
		if (isOutput(col)) return dataSet.getOutputCategories().elementAt(col-(coutput+cinput)).toString();
		
		return "#UNKNOWN";
	}
	
	public DataSet getDataSet() {
		return dataSet;
	}
	
	public void setDataSet(DataSet aSet) {

		if (aSet == null) return;
		dataSet = aSet;
		
		cinput = aSet.getInputCategories().size();
		coutput = aSet.getOutputCategories().size();
		
		fireTableStructureChanged();
	}
	
	public void insert(int row) {
		
		// With no selection (-1) the row is appended: on a set of 4 rows, row becomes 3 and the
		// element is added at index 4.
		if (row == -1) row = dataSet.size() - 1;
		
		AIDesktop.getStatusBar().info("Adding line");
		dataSet.addElementAt(row + 1);
		fireTableRowsInserted(row + 1,row + 1);
	}
	
	public void delete(int row) {
		if (row==-1) {
      		AIDesktop.getStatusBar().info("Can't delete, no line selected!");
			return;
		}
		AIDesktop.getStatusBar().info("Deleting line");
		dataSet.remove(row);
		fireTableRowsDeleted(row,row);
	}
	
	/**
	 * Assumes ascending rows, as JTable.getSelectedRows returns them: each deletion shifts later
	 * rows up by one, and offset counts the deletions made so far. For rows 2, 5, 7 the calls are
	 * delete(2), delete(4), delete(5).
	 */
	public void delete(int[] rows) {
		if (rows.length == 0) return;
		
		int low = rows[0];
		int offset = 0;
		
		for (int i = 0; i < rows.length; i++) {
			int row = rows[i];
			if (row < low) {
				low = row;
				delete(row);
			} else delete(row - offset);
			offset++;	
		}	
	}	
	
	public boolean isInput(int column) {
		return (column < cinput) ? true : false;
	}

	public boolean isDesired(int column) {
		return ((column >= cinput) && (column < (cinput + coutput))) ? true : false;
	}

	public boolean isOutput(int column) {
		return ((column >= (cinput + coutput))) ? true : false;
	}
	
	// ueberfuehrt existierendes Dataset in max Columncount in Input und Output abhaengig
	// von der aktuellen Networkstruktur
	public void adoptNetworkStructure() {
			
		// Adds or removes categories until the counts equal the network's input and output layer
		// sizes, naming new ones by index, so growing 2 inputs to 4 adds "2" and "3". Nothing
		// happens without a network or with either layer missing.
		Network network = AIDesktop.getModel().getNetwork();
        if (network==null) return;
		Layer inputlayer = network.getInputLayer();
		Layer outputlayer = network.getOutputLayer();
		
		if (inputlayer==null || outputlayer==null) return;
				
		DataSet data = getDataSet();
		int incats = inputlayer.getSize();
		int outcats = outputlayer.getSize();		
		int dincats = data.getInputCategories().size();
		int doutcats = data.getOutputCategories().size();
		
		// if more nodes in input layer add columns
		if (incats > dincats)  {
			for (int i =0; i < incats - dincats; i++)
				dataSet.addInputCategory(String.valueOf(dincats + i));
		}	
		else {
			if (incats < dincats)
				for(int i =0; i < dincats - incats; i++)
					data.removeInputCategory();
		}
		
		// if more nodes in output layer add columns			
		if (outcats > doutcats) {
			for (int i =0; i < outcats - doutcats; i++)
				data.addOutputCategory(String.valueOf(doutcats + i));
		}
		else {
			if (outcats < doutcats)
				for(int i =0; i < doutcats - outcats; i++)
					data.removeOutputCategory();
		}	
				
		// Refreshes the cached counts and the table's columns after the categories changed.
		setDataSet(data);
	}
	
}
