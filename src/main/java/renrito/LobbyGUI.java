package renrito;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

/**
 * The lobby window: the list of tables, an info area for the selected table and four buttons. It
 * observes the LobbyModel, and run() shows it on the Swing event thread.
 */
public class LobbyGUI extends JFrame implements Runnable, Observer {

    LobbyModel model;
    JList<String> tableList = new JList<String>();
    JTextArea infoArea = new JTextArea(6, 24);
    JButton accessDbButton = new JButton("Access DB");
    JButton createTableButton = new JButton("Create table");
    JButton goToTableButton = new JButton("Go to table");
    JButton exitButton = new JButton("Exit");

    LobbyGUI() {
        super("Lobby");
        // Closing the window disposes only this frame, so the JVM and any other windows keep
        // running.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        infoArea.setEditable(false);
        JPanel buttons = new JPanel(new GridLayout(1, 4));
        buttons.add(accessDbButton);
        buttons.add(createTableButton);
        buttons.add(goToTableButton);
        buttons.add(exitButton);
        add(new JScrollPane(tableList), BorderLayout.CENTER);
        add(new JScrollPane(infoArea), BorderLayout.EAST);
        add(buttons, BorderLayout.SOUTH);
        pack();
    }

    public void run() {
        setVisible(true);
    }

    void addLobbyModel(LobbyModel model) {
        this.model = model;
        // Requires model.main to be set already. For user name Matti the title becomes "Lobby -
        // Matti".
        setTitle("Lobby - " + model.main.userName);
    }

    void addExitListener(ActionListener listener) {
        exitButton.addActionListener(listener);
    }

    void addGoToTableListener(ActionListener listener) {
        goToTableButton.addActionListener(listener);
    }

    void addCreateTableListener(ActionListener listener) {
        createTableButton.addActionListener(listener);
    }

    void addAccessDbListener(ActionListener listener) {
        accessDbButton.addActionListener(listener);
    }

    void addTableListener(ListSelectionListener listener) {
        tableList.getSelectionModel().addListSelectionListener(listener);
    }

    /**
     * Shows the info of the table at index, or the model's message while it has no game details.
     */
    void setTableInfo(int index) throws InterruptedException {
        try {
            // Only UnsupportedOperationException is turned into text. Other runtime exceptions and
            // InterruptedException still reach the caller.
            infoArea.setText(model.askLobbyForTableInfo(index));
        } catch (UnsupportedOperationException ex) {
            infoArea.setText(ex.getMessage());
        }
    }

    /**
     * New game details: the list shows one entry per table and keeps the selected table selected.
     */
    public void update(Observable o, Object arg) {
        // The model may notify from any thread, and Swing must only be touched on the event
        // thread. gameDetails is read when the task runs, so the list gets the latest details.
        SwingUtilities.invokeLater(() -> {
            int selected = tableList.getSelectedIndex();
            String[] tables = new String[model.gameDetails.length];
            for (int i = 0; i < tables.length; i++) {
                // Labels are 1-based and list indices 0-based, so index 1 shows "Table 2".
                tables[i] = "Table " + (i + 1);
            }
            tableList.setListData(tables);
            // setListData clears the selection. Setting it back fires the table listeners again.
            // With -1 (nothing was selected), nothing gets selected.
            tableList.setSelectedIndex(selected);
        });
    }
}
