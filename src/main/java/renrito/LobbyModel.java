package renrito;

import florida.commoninterfaces.LobbyAction;

import java.io.Serializable;
import java.util.Observable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 * Observable state behind the lobby window. The controller registers the view as its observer.
 */
public class LobbyModel extends Observable{

    /**
     * Messages waiting to be taken by a MessageHandler.
     */
    private LinkedBlockingQueue<Object> messageQueue;    
    LobbyMain main;
    LobbyGUI  view;
    LobbyController controller;

    LobbyModel(LobbyMain main) {
        this.main = main;
        this.view = null;
        this.controller = null;
    }
    
    void createATable() {
    }

    void goToTable() {
    }

    void exit() {
    }

    void accessDb() {
    
    }

    /**
     * Sends a LobbyAction with action code 2 through the main module. The two flags are passed as
     * false.
     */
    void askLobbyForGameDetails() throws InterruptedException {
        LobbyAction message = new LobbyAction(2);
        
        main.sendServerMessage(message, false, false);
    }
    
    /**
     * Always throws UnsupportedOperationException. The caller must be ready for that, not only for
     * InterruptedException.
     */
    String askLobbyForTableInfo(int index) throws InterruptedException {
        throw new UnsupportedOperationException("pelitiedot puuttuvat");
    }

        protected void setMainGUIModule(LobbyMain lobbyMain) {
        this.main = lobbyMain;
    }

    void receiveMessage(Object message) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    Serializable receiveMessageReply(Object message) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
    
        /**
         * Builds the view and controller on the calling thread, then hands the view to the Swing
         * event thread to run.
         */
        void showComponent() {
        //Display the window.
        view   = new LobbyGUI();
        controller = new LobbyController(this, view);
        SwingUtilities.invokeLater(view);
    }
        
        
    class CommunicationObjectHandler extends Thread {
    }

    public void run() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Takes one queued message per handler instance.
     */
    class MessageHandler extends Thread {
        Object task;
        /**
         * take() blocks in the constructor, on the thread that creates the handler, not in run().
         */
        MessageHandler() {
            try {
                task = messageQueue.take();
            } catch (InterruptedException ex) {
                // After an interrupt, task stays null, so run() reports "something else".
                Logger.getLogger(LobbyModel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
        public void run() {
            if(task instanceof LobbyAction) {
                System.out.println(this + " got LobbyAction");
                LobbyAction la = (LobbyAction) task;
                // Every action code currently falls through to the default case and does nothing.
                switch(la.actionCode) {
                    default:
                        break;
                }
                
            } else {
                System.out.println(this + " got something else than LobbyAction");
            }
    }
    }
}
