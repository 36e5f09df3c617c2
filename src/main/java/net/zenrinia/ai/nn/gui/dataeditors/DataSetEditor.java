/*
 * Base window for editing a DataSet in a table: a DataSetTableModel holds the set and a
 * DataSetCellRenderer colours its columns. Toolbar_Clicked dispatches the buttons defined in init
 * to create, open, save, insert or delete rows, or to fit the columns to the current network's
 * layer sizes. Subclasses override setDataSet so that it also stores the set in the desktop model.
 * They add their own buttons after this constructor has run init, so those buttons appear after
 * the base ones. Sets are saved with Persistence and loaded either with Persistence or, for .in
 * names, as ASCII training data through a Network.
 */
package net.zenrinia.ai.nn.gui.dataeditors;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import net.zenrinia.ai.nn.data.DataElement;
import net.zenrinia.ai.nn.data.DataSet;
import net.zenrinia.ai.nn.gui.AIDesktop;
import net.zenrinia.ai.nn.gui.AIFrame;
import net.zenrinia.ai.nn.gui.widgets.AIFileRequester;
import net.zenrinia.ai.nn.gui.widgets.AIToolbarListener;
import net.zenrinia.ai.nn.network.Network;
import net.zenrinia.ai.nn.persistence.Persistence;

import org.apache.log4j.Category;

/**
 * Abstract frame that handles DataSets.
 */

public abstract class DataSetEditor extends AIFrame implements AIToolbarListener {

	JTable table = new JTable();
	JScrollPane scrollpane = new JScrollPane();
	/**
	 * Holds the edited set; getDataSet and setDataSet delegate to it, and subclasses delete rows
	 * through it directly.
	 */
	protected DataSetTableModel ttmodel = new DataSetTableModel();
	
	private static Category log =
		Category.getInstance(DataSetEditor.class.getName());

	private static final String MNU_NEW 	= "New DataSet";
	private static final String MNU_OPEN	= "Open DataSet";
	private static final String MNU_SAVE 	= "Save DataSet";
	private static final String MNU_INSERT 	= "Insert";
	private static final String MNU_DELETE 	= "Delete";
	private static final String MNU_ADOPT 	= "Adopt";
			
	private boolean _ascii = false;		
		
	public DataSetEditor() {
		this("");
	}
	
	public DataSetEditor(String title) {
		super(title);
		
		init();
	}
	
	protected void init() {
		
		setMaximizable(true);

		toolbar.addToolbarListener(this);
		  	
		// construct table
		table.setModel(ttmodel);
		// AbstractTableModel reports Object.class for every column and DataSetTableModel does not
		// change that, so this renderer colours every cell.
		table.setDefaultRenderer(Object.class,new DataSetCellRenderer());
		
		// construct toolbar
		toolbar.defineButton(MNU_NEW,"Begin a new Trainingset","New24",false);
		toolbar.defineButton(MNU_OPEN,"Open a Trainingset","Open24",false);
		toolbar.defineButton(MNU_SAVE,"Save actual Trainingset","Save24",false);
		toolbar.addSeparator();
		toolbar.defineButton(MNU_INSERT,"Insert/Append a row","RowInsertAfter24",false);
		toolbar.defineButton(MNU_DELETE,"Delete selected row","RowDelete24",false);
		toolbar.addSeparator();
		toolbar.defineButton(MNU_ADOPT,"Change columncount's to fit network", "Import24",false);
			
		// panel setup
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		
		// Multiple intervals let delete, copy and move act on a scattered selection of rows.
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		scrollpane.getViewport().add(table);
		scrollpane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		contentPane.add(scrollpane, BorderLayout.CENTER);
	}

	/**
	 * Dispatches by action command; subclasses handle their own commands first and then call this,
	 * so a command matching none of these branches is ignored here. A cancelled file dialog
	 * returns null and shows no message.
	 */
	public void Toolbar_Clicked(ActionEvent event) {
		String ac = event.getActionCommand();
		if (ac == MNU_NEW) 				createNew();
		else if (ac == MNU_INSERT)		ttmodel.insert(table.getSelectedRow());
		else if (ac == MNU_DELETE)		ttmodel.delete(table.getSelectedRows());
		else if (ac == MNU_SAVE)		{
            File file = AIFileRequester.getFile("Save DataSet",
                                                        AIFileRequester.DATASET_FILEFILTER,
                                                        AIFileRequester.dataSetDirectory,
                                                        true,
                                                        this);
            if (file != null && !saveDataSet(file.getAbsolutePath()))
                JOptionPane.showMessageDialog(this, "Error saving DataSet");
        }
		else if (ac == MNU_OPEN)		{
            File file = AIFileRequester.getFile("Load DataSet",
                                                        AIFileRequester.DATASET_FILEFILTER,
                                                        AIFileRequester.dataSetDirectory,
                                                        false,
                                                        this);
            if (file != null && !loadDataSet(file.getAbsolutePath()))
                JOptionPane.showMessageDialog(this, "Error loading DataSet");
        }                                                    
		else if (ac == MNU_ADOPT)		adoptNetworkStructure();
	}
	
	public boolean saveDataSet(String filename) {
		
        log.info("Saving DataSet ["+filename+"]");
		// Appends .ts unless the name already ends with it in any letter case: data becomes
		// data.ts, set.TS stays unchanged, and a name of three characters or fewer always gets .ts
		// added.
		if (filename.length()>3) {
			if (!filename.substring(filename.length()-3).equalsIgnoreCase(".ts")) filename=filename+".ts";
		} else filename = filename + ".ts";
		AIDesktop.getStatusBar().info("Saving DataSet",filename);
        
        // On failure the cause is logged, the status bar is cleared and false is returned.
        try {
            Persistence.store(this.getDataSet(),filename);
        } catch (Exception e) {
             log.error ("Error saving DataSet", e);
             AIDesktop.getStatusBar().clear();
             return false;
        }
        return true;
    }
	
	/**
	 * A name ending in ".in" is read as an ASCII pair basename.in/basename.out through the
	 * network, or a new one while there is none, with no extension added. Any other name is read
	 * with Persistence. The name must have at least three characters for the suffix check.
	 */
	public boolean loadDataSet(String filename) {
        
        // Only the ASCII branch uses the network, and when the desktop has none, that branch works
        // on a new one.
        Network network = AIDesktop.getModel().getNetwork();
        
        // *.in *.out immer ascii! keine automatische Endung
		if (filename.substring(filename.length()-3).equals(".in")) {
			
			String basename = filename.substring(0,filename.length()-3);
			log.info("Loading ASCII-TraingingSet ["+basename+"]");
							
			_ascii = true;
			
            if (network == null) network = new Network();
            network.loadTrainingData(basename+".in",basename+".out");
                  
            // When the network yields no set, false is returned and the editor keeps its previous
            // set.
            DataSet dataset = network.getDataSet();       
            if (dataset!=null) setDataSet(dataset);
            else return false;
            
            
		} else {
						
            _ascii = false;     
            log.info("Loading DataSet ["+filename+"]");
            AIDesktop.getStatusBar().info("Loading DataSet",filename);
            
            try {
                
                DataSet data = (DataSet)Persistence.retrieve(filename,DataSet.class);
                // A null result from retrieve also returns false, but unlike an exception it
                // leaves the status bar as it is.
                if (data==null) return false;    
                setDataSet(data);
                
            } catch (Exception e) {
                 log.error ("Error loading DataSet", e);
                 AIDesktop.getStatusBar().clear();
                 return false;
            }
        }
        return true;
	}

	public boolean loadAsciiDataSet(String filename) {
		return false;
	}
	        
	public DataSet getDataSet() {
		return ttmodel.getDataSet();
	}
	
	/**
	 * A null set is ignored, so the model never holds null; subclasses extend this to also store
	 * the set in the desktop model.
	 */
	public void setDataSet(DataSet data) {
		
		if (data!=null) ttmodel.setDataSet(data);
		
	}
	
	public void adoptNetworkStructure() {
		ttmodel.adoptNetworkStructure();	
	}

	/**
	 * Order matters: adoptNetworkStructure reshapes the model's current set, so the new set must
	 * be installed first. The single starting row is added only after the categories have been
	 * fitted to the network's layer sizes; without a network they stay as the new set has them.
	 */
	public void createNew() {
		DataSet data = new DataSet();	
		setDataSet(data);
		adoptNetworkStructure();
		data.addElement();	
	}
	
	/**
	 * Appends the given src rows to dst, which is changed in place. When the input or output
	 * category counts differ, an empty dst takes src's structure, while a non-empty one is
	 * restructured with cloneStructure only if the user confirms the dialog; declining returns
	 * false and copies nothing. Row indices must be valid in src.
	 */
	public boolean copyRows(int[] rows, DataSet src, DataSet dst) {

		// TODO: lieber layersizes holen -- evtl dataset leer
		if (dst.getInputCategories().size()!=src.getInputCategories().size() ||
			dst.getOutputCategories().size()!=src.getOutputCategories().size()) {
		
		if (dst.size() == 0) {
			dst.cloneStructure(src);
		} else {
			if (JOptionPane.showConfirmDialog(this, "The target DataSet has a different Structure. "+
				"Do you want to wipe it and copy the rows anyway?","Copy rows",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION) return false;
					dst.cloneStructure(src); 
		}
		}							

		// Elements are added in selection order; only category counts are compared, never category
		// names.
		for (int i=0; i<rows.length; i++) dst.addElement((DataElement)src.getElements().elementAt(rows[i]));
		
		return true;
	}
	
}
