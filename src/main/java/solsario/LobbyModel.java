package solsario;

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
    /**
     * The number of players at each table, from the lobby server's last game details; null until
     * they have come.
     */
    volatile int[] gameDetails;
    LobbyMain main;
    LobbyGUI  view;
    LobbyController controller;

    LobbyModel(LobbyMain main) {
        this.main = main;
        this.view = null;
        this.controller = null;
        messageQueue = new LinkedBlockingQueue<Object>();
    }
    
    /**
     * Asks the lobby server for a new table (action code 1).
     */
    void createATable() {
        try {
            main.sendServerMessage(new LobbyAction(1), false, false);
        } catch (InterruptedException ex) {
            Logger.getLogger(LobbyModel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Asks the lobby server to seat the player at the selected table (action code 3). Sends nothing
     * while no table is selected.
     */
    void goToTable() {
        LobbyAction message = new LobbyAction(3);
        message.table = view.tableList.getSelectedIndex();
        if (message.table < 0) {
            return;
        }
        try {
            main.sendServerMessage(message, false, false);
        } catch (InterruptedException ex) {
            Logger.getLogger(LobbyModel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    void exit() {
        view.dispose();
    }

    void accessDb() {
        try {
            askLobbyForGameDetails();
        } catch (InterruptedException ex) {
            Logger.getLogger(LobbyModel.class.getName()).log(Level.SEVERE, null, ex);
        }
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
     * Returns the info of the table at index from the game details. Throws
     * UnsupportedOperationException while no game details have come.
     */
    String askLobbyForTableInfo(int index) throws InterruptedException {
        int[] details = gameDetails;
        if (details == null) {
            throw new UnsupportedOperationException("pelitiedot puuttuvat");
        }
        return "Table " + (index + 1) + ", players: " + details[index];
    }

        protected void setMainGUIModule(LobbyMain lobbyMain) {
        this.main = lobbyMain;
    }

    /**
     * Queues the message and starts a MessageHandler for it.
     */
    void receiveMessage(Object message) {
        messageQueue.add(message);
        new MessageHandler().start();
    }

    /**
     * Handles the message as receiveMessage does, waits for that, and answers with the game details.
     */
    Serializable receiveMessageReply(Object message) {
        messageQueue.add(message);
        new MessageHandler().run();
        return gameDetails;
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
                // The game details (action code 2) are kept and the observers notified; other
                // action codes are ignored.
                switch(la.actionCode) {
                    case 2:
                        gameDetails = la.gameDetails;
                        setChanged();
                        notifyObservers();
                        break;
                    default:
                        break;
                }
                
            } else {
                System.out.println(this + " got something else than LobbyAction");
            }
    }
    }
}
