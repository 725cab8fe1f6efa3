/*
 * Client module whose showComponent creates the lobby model and its window, and whose receive
 * methods pass server messages to that model. showComponent must run before either receive method,
 * because model stays null until then.
 */
package renrito;

import florida.clientapplication.GUIModule;

import java.io.Serializable;

public class LobbyMain extends GUIModule {
    LobbyModel     model;
    String userName = "No username";
    
    /**
     * userName replaces the default user name. The protected constructor keeps "No username".
     */
    public LobbyMain(long id, String userName) {
        super(id);
        model    = null;
        this.userName = userName;
    }
    
    protected LobbyMain(long id) {
        super(id);
        model = null;
    }
    

    public void showComponent() {
        model = new LobbyModel(this);
        model.showComponent();
    }
    
    public void receiveMessage(Object message) {
        model.receiveMessage(message);
    }

    /**
     * Answers with the model's game details after the message is handled, or null if none have
     * arrived.
     */
    public Serializable receiveMessageReply(Object message) {
        return model.receiveMessageReply(message);
    }
}
