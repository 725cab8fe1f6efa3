/*
 * Stand-in for the client application, which is not part of this project: it starts one lobby
 * module. Arguments: "renrito <user name>" or "solsario".
 */
package florida.clientapplication;

public class ClientApplication {

    public static void main(String[] args) {
        GUIModule module = args[0].equals("renrito") ? new renrito.LobbyMain(1, args[1]) : new solsario.LobbyMain(1);
        module.showComponent();
    }
}
