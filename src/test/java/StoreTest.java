import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

/**
 * The store of a place, opened from the explore window.
 */
class StoreTest {

    private static StoreGUI store(Hero h) {
        ExploreGUI eg = Dialogs.make(() -> new ExploreGUI(h));
        Dialogs.click(eg, "Store");
        return Dialogs.open(StoreGUI.class);
    }

    private static double firstPrice(String values) {
        return Double.parseDouble(values.substring(1, values.indexOf('\n')));
    }

    @Test
    void buyingAWeaponTakesItsPriceAndMovesItIntoTheInventory() {
        Dialogs.install();
        Hero h = new Hero();
        StoreGUI sg = store(h);
        assertEquals("1\n2\n3\n", h.displayWeaponStoreNumbers());
        assertEquals("1\n2\n3\n", h.displayItemStoreNumbers());
        double price = firstPrice(h.displayWeaponStoreValue());
        String name = h.displayWeaponStoreNames().split("\n")[0];
        Dialogs.type(sg, "1");
        Dialogs.click(sg, "Buy Weapon");
        assertEquals(List.of("Weapon purchased"), Dialogs.seen);
        assertEquals(50 - price, h.getMoney(), 0.006);
        assertEquals(name, h.getWeaponObject(1).getName());
        assertEquals("1\n2\n", h.displayWeaponStoreNumbers());
        assertTrue(Dialogs.all(sg, JTextArea.class).stream().anyMatch(t -> t.getText().equals("1\n2\n")));
    }

    @Test
    void theStoreRefusesWhatTheHeroCannotPayAndNumbersItDoesNotList() {
        Dialogs.install();
        Hero h = new Hero();
        h.setMoney(1);
        StoreGUI sg = store(h);
        Dialogs.type(sg, "1");
        Dialogs.click(sg, "Buy Weapon");
        Dialogs.click(sg, "Buy Item");
        Dialogs.type(sg, "9");
        Dialogs.click(sg, "Buy Weapon");
        Dialogs.click(sg, "Buy Item");
        Dialogs.type(sg, "one");
        Dialogs.click(sg, "Buy Weapon");
        assertEquals(List.of("Cannot afford the weapon.", "Cannot afford the item.",
                "Please select a different weapon.", "Please select a different item.",
                "Please enter a valid menu choice."), Dialogs.seen);
        assertEquals(1, h.getMoney(), 0.001);
        assertEquals(1, h.getWeaponInventorySize());
        assertEquals("", h.displayItemInventoryNumbers());
        assertEquals("1\n2\n3\n", h.displayWeaponStoreNumbers());
    }

    @Test
    void thereIsNoStoreOnOpenGround() {
        Dialogs.install();
        Hero h = new Hero();
        h.setHeroLocationXY(100, 200);
        ExploreGUI eg = Dialogs.make(() -> new ExploreGUI(h));
        Dialogs.click(eg, "Store");
        assertEquals(List.of("There is no store here."), Dialogs.seen);
    }
}
