/*
 * Builds the main window and keeps, in static fields, the pieces the rest of the desktop reaches
 * through static getters: the desktop pane, menu bar, status bar, frame switcher and the current
 * DataModel. main constructs the window, places three editor frames and then installs a fresh
 * model, whose NEW_DATAMODEL event goes to every registered DataModelListener. Menu clicks come
 * back through Toolbar_Clicked, which opens the network dialogs. Because this state is static,
 * every caller shares one model and one listener list.
 */
package net.zenrinia.ai.nn.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

import net.zenrinia.ai.nn.gui.data.DataModel;
import net.zenrinia.ai.nn.gui.data.GUINetwork;
import net.zenrinia.ai.nn.gui.dataeditors.TestSetEditor;
import net.zenrinia.ai.nn.gui.dataeditors.TrainingSetEditor;
import net.zenrinia.ai.nn.gui.dialogs.AddLayer;
import net.zenrinia.ai.nn.gui.dialogs.CreateNetwork;
import net.zenrinia.ai.nn.gui.event.DataModelEvent;
import net.zenrinia.ai.nn.gui.event.DataModelListener;
import net.zenrinia.ai.nn.gui.scripting.SourceEditor;
import net.zenrinia.ai.nn.gui.widgets.AIMenuBar;
import net.zenrinia.ai.nn.gui.widgets.AIMenuItem;
import net.zenrinia.ai.nn.gui.widgets.AIToolbarListener;
import net.zenrinia.ai.nn.gui.widgets.FrameSwitcher;
import net.zenrinia.ai.nn.gui.widgets.StatusBar;

import org.apache.log4j.Category;

/**
 * The main window: the menu bar, the frame switcher, the desktop with the frames and the status
 * bar. It holds the data model that the frames work on.
 */
public class AIDesktop extends JFrame implements AIToolbarListener
{
    private static Category log = Category.getInstance(AIDesktop.class.getName());

    /**
     * Each string is both handed to an AIMenuItem in the constructor and matched in
     * Toolbar_Clicked, so the two uses must change together.
     */
    private static final String MNU_CREATE_NETWORK = "Create Network";
    private static final String MNU_ADD_LAYER = "Add Layer";

    private static AIDesktop instance = null;
    public static JDesktopPane desktop = new JDesktopPane();
    private static AIMenuBar menuBar = new AIMenuBar();
    private static StatusBar statusBar = new StatusBar();
    private static FrameSwitcher switcher = new FrameSwitcher();
    private static DataModel model = new DataModel();
    private static Vector listeners = new Vector();

    public AIDesktop()
    {
        super("AI Desktop");
        setJMenuBar(menuBar);
        menuBar.appendMenu("Network", new AIMenuItem(MNU_CREATE_NETWORK, this));
        menuBar.appendMenu("Network", new AIMenuItem(MNU_ADD_LAYER, this));

        Container c = getContentPane();
        c.add(switcher, BorderLayout.WEST);
        c.add(desktop, BorderLayout.CENTER);
        c.add(statusBar, BorderLayout.SOUTH);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(1024, 768);
    }

    public static void main(String[] args)
    {
        log.info("Starting the desktop");
        instance = new AIDesktop();
        // The frames tile a 960 by 700 area of the 1024 by 768 window. The two set editors share
        // the top row at x 0 and 480, each 480 by 320, and the script editor spans both below them
        // from y 320.
        addFrame(new TrainingSetEditor("Trainingset"), 0, 0, 480, 320);
        addFrame(new TestSetEditor("Testset"), 480, 0, 480, 320);
        addFrame(new SourceEditor("Scripteditor"), 0, 320, 960, 380);
        // The editors listen to the model from now on and show its sets.
        setModel(new DataModel());
        instance.setVisible(true);
    }

    private static void addFrame(AIFrame frame, int x, int y, int width, int height)
    {
        frame.setBounds(x, y, width, height);
        // Internal frames start hidden, so setVisible is needed after adding the frame.
        // Registering with the switcher last is what lets getFrame find the frame by its title.
        desktop.add(frame);
        frame.setVisible(true);
        switcher.put(frame);
    }

    public void Toolbar_Clicked(ActionEvent e)
    {
        String cmd = e.getActionCommand();
        if (cmd.equals(MNU_CREATE_NETWORK))
            new CreateNetwork().setVisible(true);
        else if (cmd.equals(MNU_ADD_LAYER))
        {
            AddLayer dialog = new AddLayer();
            // With no network the dialog opens without an insert position. With three layers, for
            // example, the index is 2, which places the new layer between the hidden layer and the
            // output layer.
            GUINetwork network = model.getGUINetwork();
            // The new layer goes in just before the output layer.
            if (network != null)
                dialog.setInsertAt(network, network.getNetwork().getLayers().size() - 1);
            dialog.setVisible(true);
        }
    }

    public static AIDesktop getInstance()
    {
        return instance;
    }

    public static AIMenuBar getAIMenuBar()
    {
        return menuBar;
    }

    public static StatusBar getStatusBar()
    {
        return statusBar;
    }

    public static AIFrame getFrame(String title)
    {
        return switcher.get(title);
    }

    public static DataModel getModel()
    {
        return model;
    }

    public static void setModel(DataModel m)
    {
        // The field is replaced before the event fires, so listeners that call getModel while
        // handling it already see the new model.
        model = m;
        fireDataModelEvent(new DataModelEvent(m, DataModelEvent.NEW_DATAMODEL));
    }

    public static void addDataModelListener(DataModelListener l)
    {
        listeners.add(l);
    }

    public static void fireDataModelEvent(DataModelEvent e)
    {
        // The size is read on every pass, so a listener added while this event is being delivered
        // also receives it.
        for (int i = 0; i < listeners.size(); i++)
            ((DataModelListener)listeners.elementAt(i)).handleDataModelEvent(e);
    }
}
