/*
 * Colours the cells of a table whose model is a DataSetTableModel by column role: input columns
 * white, desired columns green, output columns orange, and any selected cell cyan. Tables with
 * other models keep the look the base renderer gives.
 */
package net.zenrinia.ai.nn.gui.dataeditors;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Render desired/output cells and input cells with different
 * background color.
 */

public class DataSetCellRenderer extends DefaultTableCellRenderer { 
	
	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {
			
		JLabel renderer =
			(JLabel)super.getTableCellRendererComponent(
				table,
				value,
				isSelected,
				hasFocus,
				row,
				column);
			
		 // ...Conditionally set the cells background...
		TableModel model = table.getModel();
		
		if (model instanceof DataSetTableModel) {
			DataSetTableModel dtm = (DataSetTableModel)model;
			
			// The base renderer hands back one shared label for every cell, so each branch sets a
			// colour explicitly and no colour from an earlier cell carries over.
			if (!isSelected) {
				if (dtm.isDesired(column))	renderer.setBackground(Color.green);
				else if (dtm.isOutput(column)) renderer.setBackground(Color.orange);
				else renderer.setBackground(Color.white);
			} else renderer.setBackground(Color.cyan);
		}			
		return renderer;
	}
}
