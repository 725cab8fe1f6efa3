/*
 * Connects a lobby model to its Swing view. The constructor makes the view an observer of the
 * model, so the model's notifyObservers call after new game details reach the view, and it hooks a
 * listener onto each view control. Each button listener forwards its event to one model method,
 * and the selection handler passes each selected row index to the view.
 */
package renrito;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class LobbyController {

    private LobbyModel model;
    private LobbyGUI view;
    
    public LobbyController(LobbyModel model, LobbyGUI view) {
        this.model = model;
        this.view = view;
        
        //add model as a Observable, and view as a Observer
        this.model.addObserver(view);
        
        
        this.view.addLobbyModel(model);
        this.view.addExitListener(new ExitListener());
        this.view.addGoToTableListener(new GoToTableButtonListener());
        this.view.addCreateTableListener(new CreateTableListener());
        this.view.addAccessDbListener(new AccessDbListener());
        this.view.addTableListener(new ListSelectionHandler());
    }

    /**
     * Sends nothing when the table list has no selection, because model.goToTable returns on a
     * negative index.
     */
    class GoToTableButtonListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
                model.goToTable();
        }
    }

    class CreateTableListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
                model.createATable();
        }
    }

    class ExitListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent ae) {
                model.exit();
        }
    }
    
    class AccessDbListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent ae) {
                // The game details are not returned here; they arrive later when the model handles
                // an incoming message.
                model.accessDb();
        }
    }
    
    class ListSelectionHandler implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent e) {
            // The cast needs the event source to be a ListSelectionModel.
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();

            if (!lsm.isSelectionEmpty()) {
                int minIndex = lsm.getMinSelectionIndex();
                int maxIndex = lsm.getMaxSelectionIndex();
                // The span from min to max can hold unselected rows. With rows 1 and 4 selected, i
                // runs from 1 to 4, but only rows 1 and 4 reach setTableInfo.
                for (int i = minIndex; i <= maxIndex; i++) {
                    try {
                        if (lsm.isSelectedIndex(i)) {
                            view.setTableInfo(i);
                        }
                    } catch (InterruptedException ex) {
                        // An interrupted lookup is only printed, and the loop goes on to the next
                        // index.
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
}
