/*
 * Stand-in for the message between a lobby module and the lobby server, which belongs to the client
 * application and is not part of this project.
 */
package florida.commoninterfaces;

import java.io.Serializable;

public class LobbyAction implements Serializable {
    /**
     * 1 creates a table, 2 asks for or carries the game details, 3 goes to a table.
     */
    public int actionCode;
    /**
     * The table to go to, with action code 3.
     */
    public int table;
    /**
     * The number of players at each table, in the server's game details.
     */
    public int[] gameDetails;

    public LobbyAction(int actionCode) {
        this.actionCode = actionCode;
    }
}
