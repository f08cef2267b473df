/*
 * Checks game rules on Hero, Enemy, Item, Weapon and RDN directly, mostly without windows. Tests
 * whose calls may show a dialog install Dialogs first and run those calls through onEdt, so that
 * any dialog is answered and recorded. The other tests need only the strings and figures the Hero
 * returns.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on: random rolls, enemies, level ups, inventory limits, prices and
 * repairs.
 */
class RulesTest {

    @Test
    void bothDrawsStayFromZeroToNMinusOneAndSrnDrawsEachNumberOncePerRound() {
        RDN r = new RDN(6);
        Set<Integer> seen = new HashSet<>();
        // 600 draws are taken from six values. All six should appear: the chance of missing one by
        // luck is about 6 * (5/6)^600, which is below 1e-46.
        for (int i = 0; i < 600; i++) {
            int n = r.RN();
            assertTrue(n >= 0 && n < 6, "RN " + n);
            seen.add(n);
        }
        assertEquals(6, seen.size());
        List<Integer> round = new ArrayList<>();
        // The first six sRN draws must be a permutation of 0 to 5, and the next six must repeat it
        // in the same order.
        for (int i = 0; i < 6; i++) {
            round.add(r.sRN());
        }
        assertEquals(Set.of(0, 1, 2, 3, 4, 5), new HashSet<>(round));
        for (int i = 0; i < 6; i++) {
            assertEquals(round.get(i), r.sRN());
        }
    }

    @Test
    void enemyFiguresFollowTheLevel() {
        for (int i = 0; i < 200; i++) {
            Enemy e = new Enemy(3);
            assertTrue(e.getName().endsWith(" Level 3"), e.getName());
            // At level 3, health must be 300 to 400, defense 9 to 19, and exp 0 to 10.
            assertTrue(e.getHealth() >= 300 && e.getHealth() <= 400, e.getStats());
            assertTrue(e.getDefense() >= 9 && e.getDefense() <= 19, e.getStats());
            assertTrue(e.getExp() >= 0 && e.getExp() <= 10, e.getStats());
        }
        for (int level = 11; level <= 16; level++) {
            assertTrue(new Enemy(level).getName().endsWith(" Level " + level));
        }
    }

    @Test
    void aLevelComesWhenExpReachesItsThreshold() {
        Dialogs.install();
        Hero h = new Hero();
        // Leveling up may open a dialog, so the call runs on the event thread.
        Dialogs.onEdt(() -> h.setExp(500));
        assertEquals(2, h.getLevel());
        // From level 1 to level 2, health goes from 300 to 400 and attack from 10 to 60. At 3000
        // exp the hero is level 3, with 500 health and 110 attack.
        assertEquals(400, h.getHealth());
        assertEquals(60, h.getAttack());
        // Lowering exp afterwards leaves the level as it was.
        h.setExp(1);
        assertEquals(2, h.getLevel());
        Hero far = new Hero();
        Dialogs.onEdt(() -> far.setExp(3000));
        assertEquals(3, far.getLevel());
        assertEquals(500, far.getHealth());
        assertEquals(110, far.getAttack());
    }

    @Test
    void inventoryLimitsGrowWithTheLevel() {
        Hero h = new Hero();
        // At level 1, six items fit, and five weapons fit beside the starting one; each further
        // one returns Inventory Full.
        for (int i = 0; i < 6; i++) {
            assertTrue(h.addItem(new Item(1)).startsWith("An item with the stats:"));
        }
        assertEquals("Inventory Full", h.addItem(new Item(1)));
        for (int i = 0; i < 5; i++) {
            assertTrue(h.addWeapon(new Weapon()).startsWith("A weapon with the stats:"));
        }
        assertEquals("Inventory Full", h.addWeapon(new Weapon()));
        // Level 11 makes room for one more item; at level 17 a further item is refused again.
        h.setLevel(11);
        assertTrue(h.addItem(new Item(11)).startsWith("An item with the stats:"));
        h.setLevel(17);
        assertEquals("Inventory Full", h.addItem(new Item(1)));
    }

    @Test
    void storePricesGrowWithTheLevelAndBoughtGoodsKeepALowerValue() {
        Hero h = new Hero();
        h.setLevel(2);
        h.setMoney(1000);
        h.stockWeaponStore(1);
        h.stockItemStore(1);
        // substring(1) drops the leading dollar sign before parsing.
        double price = Double.parseDouble(h.displayWeaponStoreValue().substring(1).trim());
        // At level 2 the bounds are 8+5+8*.85*3.96 = 39.928 and 12+5+12*.85*3.96 = 57.392, each
        // widened by a cent.
        assertTrue(price >= 8 + 5 + 8 * .85 * 3.96 - .01 && price <= 12 + 5 + 12 * .85 * 3.96 + .01, "price " + price);
        int attack = Integer.parseInt(h.displayWeaponStoreAttack().trim());
        assertTrue(attack >= 16 && attack <= 24, "attack " + attack);
        double itemPrice = Double.parseDouble(h.displayItemStoreValue().substring(1).trim());
        assertEquals("Weapon purchased", h.buyWeapon(1));
        assertEquals("Item purchased", h.buyItem(1));
        // The bought weapon goes to slot 1, behind the starting weapon, and is valued 11.50 below
        // its price; the bought item is valued 10.00 below its price.
        assertEquals(price - 11.5, h.getWeaponObject(1).getValue(), 0.006);
        assertEquals(itemPrice - 10, h.getItemObject(0).getValue(), 0.006);
        assertEquals(1000 - price - itemPrice, h.getMoney(), 0.011);
    }

    @Test
    void withNoWeaponTheTotalAttackIsTheBaseAttack() {
        Dialogs.install();
        Hero h = new Hero();
        // 22 is the base attack of 10 plus the starting weapon's 12.
        assertEquals(22, h.getTotalAttack());
        Dialogs.onEdt(() -> h.destroyWeapon(0));
        assertEquals(10, h.getTotalAttack());
        assertTrue(h.getHeroStats().contains("Attack with Weapon: 10\n"));
    }

    @Test
    void aRepairThatLeavesNoHealthRemovesTheWeapon() {
        Dialogs.install();
        Hero h = new Hero();
        Dialogs.onEdt(() -> {
            // Each round sets health to 1 and then repairs. A success must leave health above 1
            // and a failure must remove the weapon, so the loop ends once a repair fails.
            for (int i = 0; i < 500 && h.getWeaponInventorySize() > 0; i++) {
                h.getWeaponObject(0).setHealth(1);
                h.repairWeapon();
                assertTrue(h.getWeaponInventorySize() == 0 || h.getWeaponObject(0).getHealth() > 1);
            }
        });
        assertEquals(0, h.getWeaponInventorySize());
        assertTrue(Dialogs.seen.contains("The weapon will now be removed from your inventory."));
        // With no weapon left, a repair only shows a message.
        Dialogs.onEdt(h::repairWeapon);
        assertEquals("You have no weapons to repair.", Dialogs.seen.get(Dialogs.seen.size() - 1));
    }
}
