/*
 * Drives DebugMenuGUI in two ways. One test goes through the explore window's Debug Menu button
 * and runs the variable editor on a queue of typed answers; the other starts the menu alone
 * through its main method. Both check that leaving the menu disposes it and opens an explore
 * window again.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The debug menu, opened from the explore window or alone.
 */
class DebugMenuTest {

    @Test
    void theEditorChangesTheHeroEnemyAndWeaponThenGoesBackToExploring() {
        // Answers are taken one per input prompt, in order. "x" is the first one refused, and
        // after the whole queue the hero is named Zed, keeps base attack 10, and the first weapon
        // has 55 health.
        Dialogs.install("x", "1", "Hero", "setAttack", "ten", "1", "Weapon", "removeWeapon", "5",
                "1", "Hero", "setName", "Zed", "Enemy", "setAttack", "7",
                "Weapon", "setStat", "55", "back", "0");
        Hero h = new Hero();
        ExploreGUI eg = Dialogs.make(() -> new ExploreGUI(h));
        Dialogs.click(eg, "Debug Menu");
        assertFalse(eg.isDisplayable());
        DebugMenuGUI dm = Dialogs.open(DebugMenuGUI.class);
        Dialogs.click(dm, "Start Variable Editor");
        assertEquals("Please enter a valid menu choice.", Dialogs.seen.get(1));
        assertEquals("Zed", h.getName());
        assertEquals(10, h.getAttack());
        assertEquals(55, h.getWeaponObject(0).getHealth());
        // The editor joins its confirmations in one text area with no separator between them.
        assertEquals("The name has been changed to ZedThe Attack has been changed to 7The Stat has been changed to 55",
                Dialogs.text(dm, "The name"));
        assertFalse(dm.isDisplayable());
        assertTrue(Dialogs.text(Dialogs.open(ExploreGUI.class), "Name: ").startsWith("Name: Zed\n"));
    }

    @Test
    void theDebugMenuStartsAloneAndQuitsToExploring() {
        Dialogs.install();
        DebugMenuGUI.main(new String[0]);
        DebugMenuGUI dm = Dialogs.open(DebugMenuGUI.class);
        assertNotNull(dm);
        Dialogs.click(dm, "Quit");
        assertFalse(dm.isDisplayable());
        assertNotNull(Dialogs.open(ExploreGUI.class));
    }
}
