/*
 * Stand-in for the client application's module base class; the client application is not part of
 * this project. Each module here talks to a LobbyServer stand-in of its own, in memory.
 */
package florida.clientapplication;

import florida.commoninterfaces.LobbyAction;
import florida.lobbyserver.LobbyServer;

import java.io.Serializable;

public abstract class GUIModule {
    final long id;
    private final LobbyServer server = new LobbyServer();

    public GUIModule(long id) {
        this.id = id;
    }

    /**
     * Hands the message to the lobby server and delivers the server's answer to this module's
     * receiveMessage, as the client application would. This stand-in does not use the two flags.
     */
    public void sendServerMessage(Serializable message, boolean flag1, boolean flag2) throws InterruptedException {
        receiveMessage(server.handle((LobbyAction) message));
    }

    public abstract void showComponent();

    public abstract void receiveMessage(Object message);

    public abstract Serializable receiveMessageReply(Object message);
}
