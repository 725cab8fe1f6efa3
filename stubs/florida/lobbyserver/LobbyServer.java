/*
 * Stand-in for the lobby server, which is not part of this project: it keeps its tables in memory.
 */
package florida.lobbyserver;

import florida.commoninterfaces.LobbyAction;

import java.util.Arrays;

public class LobbyServer {
    /**
     * The number of players at each table.
     */
    private int[] players = new int[0];

    /**
     * Action code 1 makes a table and 3 seats a player at the message's table. Every message is
     * answered with the game details (action code 2).
     */
    public synchronized LobbyAction handle(LobbyAction message) {
        if (message.actionCode == 1) {
            players = Arrays.copyOf(players, players.length + 1);
        } else if (message.actionCode == 3) {
            players[message.table]++;
        }
        LobbyAction answer = new LobbyAction(2);
        answer.gameDetails = players.clone();
        return answer;
    }
}
