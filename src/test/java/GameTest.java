/*
 * Starts the game through ExploreGUI.main with a save on disk, round-trips a save and a load, and
 * moves the hero with the explore window's direction buttons. The save tests must call saveGame
 * before main, because the load question appears only when a save is found. The move tests build
 * the window directly and check the hero's point, the travel log, the visited flags and the place
 * label that the place helper reads.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/**
 * The game's start, save and load, and travelling the map in the explore window.
 */
class GameTest {

    /**
     * Returns the first label whose text starts with "Place:"; the test fails if none is shown.
     */
    private static String place(ExploreGUI eg) {
        return Dialogs.all(eg, JLabel.class).stream().map(JLabel::getText)
                .filter(t -> t.startsWith("Place:")).findFirst().orElseThrow();
    }

    @Test
    void newGameNamesTheHeroAndOpensTheExploreWindowInVillageZero() throws Exception {
        // A save must exist for the load question to be asked.
        ExploreGUI.saveGame(new Hero());
        // The first answer declines the load. The blank name is refused, so the name question
        // comes twice, and the third answer is taken.
        Dialogs.install("NO", "  ", "Robin");
        ExploreGUI.main(new String[0]);
        ExploreGUI eg = Dialogs.open(ExploreGUI.class);
        assertNotNull(eg);
        assertEquals("A saved game was found. Do you want to load it?", Dialogs.seen.get(0));
        assertEquals("What is the name of your hero?", Dialogs.seen.get(1));
        assertEquals("What is the name of your hero?", Dialogs.seen.get(2));
        assertTrue(Dialogs.text(eg, "Name: ").startsWith("Name: Robin\nHealth: 300\n"));
        assertEquals("Place: Oakvale", place(eg));
        // The flag is read from a newly built Hero, not from the one in the window.
        assertTrue(new Hero().getLocationObject().getVillage(0).getVisited());
    }

    @Test
    void theSavedGameLoadsAtTheNextStart() throws Exception {
        Hero h = new Hero();
        h.setName("Saved");
        // Position, log, items and a town's visited flag are all changed, so the load can be
        // checked on each of them.
        h.move("N");
        h.setTravels("You have travelled north.\n");
        h.addItem(new Item(1));
        h.getLocationObject().getTownList().get(0).setVisited(true);
        ExploreGUI.saveGame(h);
        Dialogs.install("YES");
        ExploreGUI.main(new String[0]);
        ExploreGUI eg = Dialogs.open(ExploreGUI.class);
        assertEquals(h.getHeroStats(), Dialogs.text(eg, "Name: "));
        assertEquals(h.getTravels(), Dialogs.text(eg, "You have"));
        // loadGame reads the same save straight back, without the window.
        Hero back = ExploreGUI.loadGame();
        assertEquals(h.getHeroLocationPoint(), back.getHeroLocationPoint());
        assertEquals(h.displayItemInventoryNames(), back.displayItemInventoryNames());
        assertEquals(h.displayCurrentWeapon(), back.displayCurrentWeapon());
        assertTrue(back.getLocationObject().getTownList().get(0).getVisited());
    }

    @Test
    void aStepMovesTheHeroAndWritesTheTravelLog() {
        Dialogs.install();
        Hero h = new Hero();
        ExploreGUI eg = Dialogs.make(() -> new ExploreGUI(h));
        Dialogs.click(eg, "North");
        assertEquals(new Point(300, 468), h.getHeroLocationPoint());
        assertTrue(h.getTravels().startsWith("You have travelled north.\n"));
    }

    @Test
    void aStepIntoAPlaceSnapsToItsMiddleAndMarksItVisited() {
        Dialogs.install();
        Hero h = new Hero();
        // This point is just above the place, so the South step lands on its middle at (255, 205).
        h.setHeroLocationXY(255, 198);
        ExploreGUI eg = Dialogs.make(() -> new ExploreGUI(h));
        Dialogs.click(eg, "South");
        assertEquals(new Point(255, 205), h.getHeroLocationPoint());
        assertTrue(h.getLocationObject().getTownList().get(0).getVisited());
        assertEquals("Place: Riverton", place(eg));
        assertEquals("You have travelled south.\n", h.getTravels());
    }

    @Test
    void blockedStepsAndClosedRoadsLeaveTheHeroInPlace() {
        Dialogs.install();
        Hero h = new Hero();
        h.setHeroLocationXY(355, 300);
        ExploreGUI eg = Dialogs.make(() -> new ExploreGUI(h));
        // East is blocked here: only the refusal line goes into the log, and no dialog opens.
        Dialogs.click(eg, "East");
        assertEquals(new Point(355, 300), h.getHeroLocationPoint());
        assertEquals("You cannot travel east from here.\n", h.getTravels());
        assertTrue(Dialogs.seen.isEmpty());
        // Here South meets a closed road: a dialog explains this, and the hero stays where it is.
        h.setHeroLocationXY(200, 430);
        Dialogs.click(eg, "South");
        assertEquals(new Point(200, 430), h.getHeroLocationPoint());
        assertEquals("The road to this location is closed for construction. Sorry for the inconvenience.", Dialogs.seen.get(0));
    }

    @Test
    void walkingOpenGroundMeetsAMonster() {
        Dialogs.install();
        Hero h = new Hero();
        h.setHeroLocationXY(100, 200);
        ExploreGUI eg = Dialogs.make(() -> new ExploreGUI(h));
        // Alternating North and South keeps the hero on open ground near its start until an
        // encounter disposes the window, with 400 steps as the limit.
        for (int i = 0; i < 400 && eg.isDisplayable(); i++) {
            Dialogs.click(eg, i % 2 == 0 ? "North" : "South");
        }
        assertFalse(eg.isDisplayable());
        assertNotNull(Dialogs.open(BattleGUI.class));
        // The attack line is appended directly after the last move line.
        assertTrue(h.getTravels().endsWith(".\nYou were attacked by a monster"));
    }
}
