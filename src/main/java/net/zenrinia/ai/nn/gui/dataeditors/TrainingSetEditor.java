/*
 * Edits the training set and keeps it in step with the desktop's shared DataModel: setDataSet
 * stores each set into the model, while model events for a new data model or training set reload
 * the table. Copy and Move append the selected rows to the model's test set and fire NEW_TESTSET
 * so that set's editor reloads; Move then deletes the rows here. Every toolbar command is finally
 * passed on to DataSetEditor.
 */
package net.zenrinia.ai.nn.gui.dataeditors;

import java.awt.event.ActionEvent;

import net.zenrinia.ai.nn.data.DataSet;
import net.zenrinia.ai.nn.gui.AIDesktop;
import net.zenrinia.ai.nn.gui.data.DataModel;
import net.zenrinia.ai.nn.gui.event.DataModelEvent;
import net.zenrinia.ai.nn.gui.event.DataModelListener;

/**
 * DataSetEditor subclass for TrainingSets.
 */
 
 public class TrainingSetEditor extends DataSetEditor implements DataModelListener {

	private static final String MNU_MOVE = "Move";
	private static final String MNU_COPY = "Copy";
	
	public TrainingSetEditor() {
		this("");
	}
	
	public TrainingSetEditor(String title) {
		super(title);
		
		AIDesktop.addDataModelListener(this);
		toolbar.addSeparator();
		toolbar.defineButton(MNU_MOVE,"Move selected columns to TestSet","Cut24",false);
		toolbar.defineButton(MNU_COPY,"Copy selected columns to TestSet","Copy24",false);
	}
	
	public void setDataSet(DataSet data) {
		super.setDataSet(data);
		AIDesktop.getModel().setTrainingSet(data);
	}
	
	public void handleDataModelEvent(DataModelEvent event) {
		
		DataModel model = (DataModel)event.getSource();
		
		// reload the training set from the model for a new data model or training set
		switch (event.getType()) {
			case DataModelEvent.NEW_DATAMODEL:
			case DataModelEvent.NEW_TRAININGSET: {
				// The base setDataSet is used so the set just read from the model is not stored
				// back into it.
				super.setDataSet(model.getTrainingSet());
				break;
			}
		}
	}
	
	public void Toolbar_Clicked(ActionEvent event) {
		String ac = event.getActionCommand();

		if (ac == MNU_COPY) {
			doCopy();	
		} else if (ac == MNU_MOVE) {
			// Captured before the copy; the rows are deleted only if copyRows succeeded, which
			// means the structures matched or the user agreed to restructure.
			int[] rows = table.getSelectedRows();
			
			if (doCopy()) {
				ttmodel.delete(rows);
				AIDesktop.getStatusBar().info("Moved ["+rows.length+"] rows to TestSet");
			}
		}
		
		super.Toolbar_Clicked(event);
  	}
	
	private boolean doCopy() {
		int[] rows = table.getSelectedRows();

		if (copyRows(rows,AIDesktop.getModel().getTrainingSet(),AIDesktop.getModel().getTestSet())) {
			// NEW_TESTSET makes the test set editor reload its set.
			AIDesktop.fireDataModelEvent(
				new DataModelEvent(
					AIDesktop.getModel(),
					DataModelEvent.NEW_TESTSET));
			AIDesktop.getStatusBar().info("Copied ["+rows.length+"] rows to TestSet");
				
			return true; 
		} else {
			AIDesktop.getStatusBar().info("CANT COPY ROWS! (Structure is different)");
			return false;	
		}
	}
}
