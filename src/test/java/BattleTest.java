/*
 * Drives BattleGUI through the Dialogs helper. Each test resets Dialogs with any queued answers,
 * builds a hero whose travel log already holds the attack line, opens the battle on the event
 * thread and clicks its buttons by their text. The checks then read the hero's figures, the
 * messages Dialogs recorded and which window is open afterwards, since a finished battle hands
 * control back to an explore window.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;

import org.junit.jupiter.api.Test;

/**
 * Battles: attacks, wear, a win, a loss, an escape, the inventory and closing.
 */
class BattleTest {

    /**
     * The separator that the battle appends after the outcome in the travel log.
     */
    private static final String LINE = "\n-----------------------------------------\n";

    private static Hero hero() {
        Hero h = new Hero();
        h.setName("Robin");
        // The log is preset so that each outcome test can check the exact text added after it.
        h.setTravels("You were attacked by a monster");
        return h;
    }

    @Test
    void aWinPaysExpMoneyAndAnItemThenGoesBackToExploring() {
        Dialogs.install();
        Hero h = hero();
        // An attack this large ends the battle with a single fist attack.
        h.setAttack(5000);
        BattleGUI bg = Dialogs.make(() -> new BattleGUI(h));
        Dialogs.click(bg, "Attack with Fists");
        assertFalse(bg.isDisplayable());
        assertTrue(Dialogs.seen.stream().anyMatch(m -> m.startsWith("The enemy is dead.")));
        assertTrue(h.getExp() >= 50);
        assertEquals("1\n", h.displayItemInventoryNumbers());
        // The lower bound is 50*.90 + 1.23 + .90 + 25 = 72.13, less 0.001 to allow for
        // floating-point error.
        assertTrue(h.getMoney() >= 50 * .90 + 1.23 + .90 + 25 - 0.001);
        assertEquals("You were attacked by a monster and won!!" + LINE, h.getTravels());
        assertNotNull(Dialogs.open(ExploreGUI.class));
    }

    @Test
    void weaponAttacksWearTheWeaponAndABrokenOneIsRemoved() {
        Dialogs.install();
        Hero h = hero();
        // A negative base attack keeps the enemy alive through several weapon attacks, so the
        // battle stays open for the later clicks.
        h.setAttack(-10);
        BattleGUI bg = Dialogs.make(() -> new BattleGUI(h));
        Dialogs.click(bg, "\\/ Attack with Weapon Below \\/");
        int health = h.getWeaponObject(0).getHealth();
        // A fresh weapon has 100 health, so one attack may wear off at most 5.
        assertTrue(health >= 95 && health <= 100, "wear " + health);
        assertTrue(h.getHealth() < 300);
        // Zero health makes the next weapon attack remove the weapon instead of using it.
        h.getWeaponObject(0).setHealth(0);
        Dialogs.click(bg, "\\/ Attack with Weapon Below \\/");
        assertEquals(0, h.getWeaponInventorySize());
        assertTrue(Dialogs.seen.contains("Weapon Removed."));
        // With no weapon left, the total attack falls back to the base attack.
        assertEquals(-10, h.getTotalAttack());
        Dialogs.click(bg, "\\/ Attack with Weapon Below \\/");
        assertTrue(Dialogs.seen.contains("You do not have a weapon. Either attack with your fists or try to escape."));
        assertTrue(bg.isDisplayable());
    }

    @Test
    void aLossCostsMoneyAndExpAndRestoresHealth() {
        Dialogs.install();
        Hero h = hero();
        h.setExp(100);
        h.setMoney(80);
        h.setAttack(0);
        // One health and no attack make the first fist attack end in defeat.
        h.setHealth(1);
        BattleGUI bg = Dialogs.make(() -> new BattleGUI(h));
        Dialogs.click(bg, "Attack with Fists");
        assertTrue(Dialogs.seen.contains("You are dead"));
        assertTrue(Dialogs.seen.contains("You have lost $20.00\nYou have also lost 50 exp.\nYour health has been reset to 100."));
        // The $20 loss takes 80 down to 60, and exp goes from 100 to 50.
        assertEquals(60, h.getMoney(), 0.001);
        assertEquals(50, h.getExp());
        assertEquals(100, h.getHealth());
        assertEquals("You were attacked by a monster and lost..." + LINE, h.getTravels());
        assertNotNull(Dialogs.open(ExploreGUI.class));
    }

    @Test
    void anEscapeEndsTheBattleWithNoReward() {
        Dialogs.install();
        Hero h = hero();
        BattleGUI bg = Dialogs.make(() -> new BattleGUI(h));
        // An escape attempt can fail, so it is retried up to 200 times, stopping once the window
        // closes.
        for (int i = 0; i < 200 && bg.isDisplayable(); i++) {
            Dialogs.click(bg, "Try to escape");
        }
        assertTrue(Dialogs.seen.contains("You have successfully escaped..."));
        assertEquals(0, h.getExp());
        // The hero's 50 starting money is unchanged.
        assertEquals(50, h.getMoney(), 0.001);
        assertEquals("You were attacked by a monster and escaped..." + LINE, h.getTravels());
        assertNotNull(Dialogs.open(ExploreGUI.class));
    }

    @Test
    void checkInventoryOpensItAndClosingAsksBeforeQuitting() {
        // The queued "NO" answers the quit question, so the window must stay open.
        Dialogs.install("NO");
        BattleGUI.main(new String[0]);
        BattleGUI bg = Dialogs.open(BattleGUI.class);
        Dialogs.click(bg, "Check Inventory");
        assertNotNull(Dialogs.open(InventoryGUI.class));
        // A WINDOW_CLOSING event runs the window's close handling, just as the title-bar close
        // button would.
        Dialogs.onEdt(() -> bg.dispatchEvent(new WindowEvent(bg, WindowEvent.WINDOW_CLOSING)));
        assertTrue(Dialogs.seen.get(0).startsWith("Are you sure you want to quit."));
        assertTrue(bg.isDisplayable());
    }
}
