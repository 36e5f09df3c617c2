/*
 * Dialog that builds a complete layered feed-forward network from four counts (inputs, hidden
 * layers, neurons per hidden layer, outputs) and three function choices, then installs it as the
 * desktop's current model. Create parses all four fields first; any non-integer aborts with a
 * message and leaves the dialog open. The network gets 2 + hiddenLayers layers, each receiving the
 * selected learning rule, transfer function and input function, followed by a feed-forward
 * architecture, mean square error, a sequential iterator with a 0.01 criterion terminator, and
 * learning switched on. Only after connect succeeds is it wrapped in a GUINetwork inside a fresh
 * DataModel and handed to AIDesktop.setModel.
 */
package net.zenrinia.ai.nn.gui.dialogs;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import net.zenrinia.ai.nn.architecture.FeedForwardArchitecture;
import net.zenrinia.ai.nn.error.MeanSquareErrorType;
import net.zenrinia.ai.nn.gui.AIDesktop;
import net.zenrinia.ai.nn.gui.data.DataModel;
import net.zenrinia.ai.nn.gui.data.GUINetwork;
import net.zenrinia.ai.nn.gui.properties.ClassSelector;
import net.zenrinia.ai.nn.input.InputFunction;
import net.zenrinia.ai.nn.iterator.SequentialNetworkIterator;
import net.zenrinia.ai.nn.learning.LearningRule;
import net.zenrinia.ai.nn.network.Layer;
import net.zenrinia.ai.nn.network.Network;
import net.zenrinia.ai.nn.terminator.TerminateOnCriterion;
import net.zenrinia.ai.nn.transfer.TransferFunction;

/**
 * Dialog to create a layered feed-forward network
 */
public class CreateNetwork extends AbstractWizzard
{
    // ------------------------------------------------------
    // edit fields for the layersizes   
    JTextField inputField, hiddenField, eachField, outputField;
    
    // selectors for the functions
    // possible inputfunctions
    private static ClassSelector inputFunction = new ClassSelector("Inputfunctions");
    
    // possible transferfunctions
    private static ClassSelector transferFunction = new ClassSelector("Transferfunctions");
    
    // possible learningrules
    private static ClassSelector learningRule = new ClassSelector("Learningrules");
    
    // ------------------------------------------------------------
    private static final String BTN_CREATE = "Create";   
    private static final String BTN_CANCEL = "Cancel";  
    JButton acceptButton, cancelButton; 
    
    /** Creates new form
     */
    public CreateNetwork()
    {
        initComponents();
    }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    protected void initComponents()
    {                  
        setTitle("Create Network Wizard");
        setInfo("This Wizzard creates a new neuralnet");
        
        // Input layer
        inputField = new JTextField("2");
        // Sizes are set before addItem because InputComponent places the field without a layout
        // manager, so it keeps the size given here.
        inputField.setSize(60,25);
        addItem( "How many inputvalues do you need?", inputField );
        
        // hidden layer
        hiddenField = new JTextField("1");
        hiddenField.setSize(60,25);
        addItem( "How many hidden layers should be created?", hiddenField );
        
        
        // Used only for the hidden layers, but it is parsed even when zero hidden layers are
        // requested, so it must still hold an integer.
        eachField = new JTextField("4");
        eachField.setSize(60,25);
        addItem( "How many neurons for each hidden Layer?", eachField );
        
        
        // output layer
        outputField = new JTextField("1");
        outputField.setSize(60,25);
        addItem( "How many outputvalues do you need?", outputField );
        
        // learningrule
        learningRule.setSize(200,22);
        addItem( "Which learningrule should be used?", learningRule );
        
        transferFunction.setSize(200,22);
        addItem( "Which transferfunction should be used?", transferFunction );
        
        inputFunction.setSize(200,22);
        addItem( "Which inputfunction should be used?", inputFunction );
        
        addButton( new JButton(BTN_CREATE) );
        addButton( new JButton(BTN_CANCEL) );
        
        
        center();
        
        setSize(540,520);
    }
    
    // -------------------------------------------------------
    public void buttonClicked( String name )
    {
        // The name is the button label forwarded by actionPerformed; any other command is ignored.
        if( name == BTN_CANCEL )
        {
            dispose();
        }
        else if( name == BTN_CREATE )
        {
            createNetwork();
        }
    }
    
    // ----------------------------------------------------------
    void createNetwork()
    {
        int neuronsPerLayer,inputValues,hiddenLayers,outputValues;
        
        try
        {
            // All four fields are parsed before anything is built, so one bad field leaves no
            // partly built network behind.
            inputValues   = Integer.parseInt( inputField.getText() );
            hiddenLayers  = Integer.parseInt( hiddenField.getText() );
            neuronsPerLayer  = Integer.parseInt( eachField.getText() );
            outputValues  = Integer.parseInt( outputField.getText() );
        }
        catch( Exception ex )
        {
            JOptionPane.showMessageDialog( this,  "Invalid values entered!" );
            return;   
        }
        
        Network n = new Network();
        // One input layer and one output layer plus the hidden ones between them; the defaults 2,
        // 1, 4, 1 give three layers sized 2, 4 and 1.
        n.setSize( 2 + hiddenLayers );    
        Vector v = n.getLayers();
        
        // Index 0 is tested before the last index, so the first layer is always named Input, and
        // every index in between becomes a Hidden layer.
        for( int i = 0;i < v.size();i ++ )
        {
            Layer layer = (Layer)v.elementAt(i);
            
            // first layer
            if( i == 0 )
            {
                layer.setName( "Input" );
                layer.setSize( inputValues );    
            }
            // last layer
            else if( i == (v.size()-1) )
            {
                layer.setName( "Output" );
                layer.setSize( outputValues );
            }
            else
            {
                layer.setName( "Hidden" );
                layer.setSize( neuronsPerLayer );
            }
            
            // The same three selections go to every layer, the input and output layers included.
            layer.setInputFunction((InputFunction)inputFunction.getSeletedInstance());
            layer.setLearningRule((LearningRule)learningRule.getSeletedInstance());
            layer.setTransferFunction((TransferFunction)transferFunction.getSeletedInstance());
        }    
        
        n.setArchitecture( new FeedForwardArchitecture() );
        n.setErrorType( new MeanSquareErrorType() );
        SequentialNetworkIterator nit = new SequentialNetworkIterator();
        // The terminator is attached to the iterator before the iterator is set on the network.
        nit.setIterationTerminator( new TerminateOnCriterion( 0.01 ) );
        
        n.setNetworkIterator( nit );
        n.setLearning( true );
        
        try
        {
            // On failure a message is shown and the method returns, discarding the built network
            // and leaving the dialog open for new values.
            n.connect();
        }
        catch( Exception ex )
        {
            JOptionPane.showMessageDialog( this, "The network could not be connected!" );    
            return;
        }
        
        GUINetwork gui_n = new GUINetwork(n);
        // set current network
        DataModel m = new DataModel();
        m.setGUINetwork( gui_n );
        
        // The model is installed before dispose, so the dialog closes only after a successful
        // build.
        AIDesktop.setModel( m );
        
        dispose();
    }
}
