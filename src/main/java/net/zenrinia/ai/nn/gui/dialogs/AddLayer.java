/*
 * Dialog that collects a neuron count, a connect flag, a layer name and a choice of learning rule,
 * transfer function and input function, then inserts one such layer into a network. The caller
 * must pass the target network and position through setInsertAt before the user presses Add;
 * otherwise Add only closes the dialog. Add reads the fields, inserts the layer, applies the three
 * selected functions and, if the box is checked, connects the whole network again.
 */
package net.zenrinia.ai.nn.gui.dialogs;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import net.zenrinia.ai.nn.gui.data.GUINetwork;
import net.zenrinia.ai.nn.gui.properties.ClassSelector;
import net.zenrinia.ai.nn.input.InputFunction;
import net.zenrinia.ai.nn.learning.LearningRule;
import net.zenrinia.ai.nn.network.Layer;
import net.zenrinia.ai.nn.transfer.TransferFunction;

/**
 * The dialog for adding a layer
 */
public class AddLayer extends AbstractWizzard
{
    // ---------------------------------------------------
    // possible inputfunctions
    private static ClassSelector inputFunction = new ClassSelector("Inputfunctions");
    
    // possible transferfunctions
    private static ClassSelector transferFunction = new ClassSelector("Transferfunctions");
    
    // possible learningrules
    private static ClassSelector learningRule = new ClassSelector("Learningrules");
    
    
    // ---------------------------------------------------
    private JTextField tNeurons;
    private JCheckBox bConnect;
    private JButton bAdd;
    private JButton bCancel;
    private JTextField tName;
    /**
     * Position handed to insertLayer; it stays 0 unless setInsertAt is called.
     */
    private long lIndex=0;
    /**
     * Stays null until setInsertAt; while null, Add inserts nothing but still closes the dialog.
     */
    private GUINetwork network=null;
    
    // ---------------------------------------------------
    private static final String BTN_ADD    = "Add";   
    private static final String BTN_CANCEL = "Cancel";   
    
    // ---------------------------------------------------
    public AddLayer() 
    {
        initComponents();
    }
    
    // ---------------------------------------------------
    private void initComponents()
    {
        setTitle("Add Layer Wizzard");
        setInfo("This Wizzard creates a new layer with neurons");
        
        // The default text "3" is parsed only when Add is pressed.
        tNeurons = new JTextField("3");
        // Sizes are set before addItem because InputComponent places components without a layout
        // manager, so they keep the size given here.
        tNeurons.setSize(60,25);
        addItem( "How many neurons should be created initially?", tNeurons );
        
        bConnect = new JCheckBox("Yes",true);
        bConnect.setSize(50,25);
        addItem( "Should the neurons be connected ?", bConnect );
        
        tName = new JTextField("Hidden");
        tName.setSize(100,25);
        addItem( "Enter a name for the new layer:", tName );
        
        // The three selectors are static, so one instance of each is shared by every AddLayer
        // dialog.
        learningRule.setSize(200,22);
        addItem( "Which learningrule should be used?", learningRule );
        
        transferFunction.setSize(200,22);
        addItem( "Which transferfunction should be used?", transferFunction );
        
        inputFunction.setSize(200,22);
        addItem( "Which inputfunction should be used?", inputFunction );
        
        bAdd = new JButton(BTN_ADD);
        addButton( bAdd );
        
        bCancel = new JButton(BTN_CANCEL);
        addButton( bCancel );
        
        center();
        
        setSize(530,470);
    }
    
    public void setInsertAt( GUINetwork a_network, long a_index )
    {
        network = a_network;
        lIndex = a_index;
    }
            
    // ---------------------------------------------------
    public void buttonClicked( String name )
    {
        // The name is the button label forwarded by actionPerformed, the same constant the button
        // was created with.
        if( name == BTN_ADD )
        {
            int neurons = 0;
            try
            {
                // Text that is not an integer inserts nothing, and the dialog stays open.
                neurons = Integer.parseInt( tNeurons.getText() );
            }
            catch( Exception ex )
            {
                JOptionPane.showMessageDialog( this, "Invalid values entered!" );
                return;
            }
            
            if( network != null )
            {
                // The long index is cast to int here, keeping only its low 32 bits.
                Layer l = network.getNetwork().insertLayer( (int)lIndex, neurons,tName.getText() );
                l.setInputFunction((InputFunction)inputFunction.getSeletedInstance());
                l.setLearningRule((LearningRule)learningRule.getSeletedInstance());
                l.setTransferFunction((TransferFunction)transferFunction.getSeletedInstance());
                // Connecting covers the whole network, not only the new layer; if it fails, the
                // inserted layer stays in place and the dialog still closes.
                if( bConnect.isSelected() )
                {
                    try
                    {
                        network.getNetwork().connect();
                    }
                    catch( Exception ex )
                    {
                        JOptionPane.showMessageDialog( this, "The network could not be connected!" );
                    }
                }
            }
            
            // Reached whether or not a network was set and whether or not connecting succeeded.
            dispose();
        }
        else if( name == BTN_CANCEL )
        {
            dispose();
        }
    }
}
