/*
 * Drive the renrito lobby through its Swing window. Each test builds a new LobbyMain, whose
 * GUIModule holds its own in-memory LobbyServer, so every test starts with no tables. Each test
 * clicks and selects on the event thread and polls with waitFor for effects that arrive later, and
 * closeLobby disposes the window after each test.
 */
package renrito;

import static org.junit.Assert.*;

import florida.commoninterfaces.LobbyAction;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LobbyTest {

    LobbyMain main;
    LobbyGUI view;

    @Before
    public void openLobby() throws Exception {
        main = new LobbyMain(1, "Matti");
        main.showComponent();
        view = main.model.view;
        waitFor(view::isShowing);
    }

    @After
    public void closeLobby() throws Exception {
        SwingUtilities.invokeAndWait(view::dispose);
    }

    void click(JButton button) throws Exception {
        // invokeAndWait returns once the click's listeners have run, but list refreshes that
        // update queues with invokeLater may still be pending.
        SwingUtilities.invokeAndWait(button::doClick);
    }

    void select(int index) throws Exception {
        SwingUtilities.invokeAndWait(() -> view.tableList.setSelectedIndex(index));
    }

    void createTables(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            click(view.createTableButton);
        }
        waitFor(() -> view.tableList.getModel().getSize() == count);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, about five seconds in all, then checks once more
        // so that a condition still false fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void windowShowsUserNameTablesInfoAndButtons() {
        assertEquals("Lobby - Matti", view.getTitle());
        for (JButton button : new JButton[] {view.accessDbButton, view.createTableButton, view.goToTableButton, view.exitButton}) {
            assertTrue(button.isShowing());
        }
        assertTrue(view.tableList.isShowing() && view.infoArea.isShowing());
    }

    @Test
    public void exitClosesWindow() throws Exception {
        click(view.exitButton);
        assertFalse(view.isDisplayable());
    }

    @Test
    public void accessDbOnNewServerGetsNoTables() throws Exception {
        click(view.accessDbButton);
        waitFor(() -> main.model.gameDetails != null);
        assertEquals(0, main.model.gameDetails.length);
    }

    @Test
    public void createTableTwiceShowsTwoEmptyTables() throws Exception {
        createTables(2);
        // Index 1 is the second row, labelled Table 2; the check below does not wait, so the info
        // must be set while the selection changes.
        select(1);
        assertEquals("Table 2, players: 0", view.infoArea.getText());
    }

    @Test
    public void goToTableSeatsPlayerAtSelectedTable() throws Exception {
        createTables(2);
        select(1);
        click(view.goToTableButton);
        waitFor(() -> view.infoArea.getText().equals("Table 2, players: 1"));
    }

    @Test
    public void goToTableWithNoneSelectedSendsNothing() throws Exception {
        createTables(1);
        // No row is selected, so this click must seat nobody; the later check that Table 1 still
        // has 0 players shows it.
        click(view.goToTableButton);
        click(view.createTableButton);
        waitFor(() -> view.tableList.getModel().getSize() == 2);
        select(0);
        assertEquals("Table 1, players: 0", view.infoArea.getText());
    }

    @Test
    public void infoBeforeGameDetailsSaysTheyAreMissing() throws Exception {
        // Uses the selection model because the list is still empty, and JList.setSelectedIndex
        // ignores an index past the end, so no listener would fire.
        SwingUtilities.invokeAndWait(() -> view.tableList.getSelectionModel().setSelectionInterval(0, 0));
        assertEquals("pelitiedot puuttuvat", view.infoArea.getText());
    }

    @Test
    public void otherMessageIsReportedAndChangesNothing() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush puts each printed line in the buffer at once; the finally block restores the
        // real stream even if waitFor fails.
        System.setOut(new PrintStream(printed, true));
        try {
            main.receiveMessage("hello");
            waitFor(() -> printed.toString().contains("got something else than LobbyAction"));
        } finally {
            System.setOut(out);
        }
        assertNull(main.model.gameDetails);
    }

    @Test
    public void receiveMessageReplyAnswersWithTables() throws Exception {
        LobbyAction details = new LobbyAction(2);
        details.gameDetails = new int[] {0, 3};
        // The reply is expected to be the player counts sent in, and the list then grows to two
        // rows.
        assertArrayEquals(details.gameDetails, (int[]) main.receiveMessageReply(details));
        waitFor(() -> view.tableList.getModel().getSize() == 2);
    }
}
