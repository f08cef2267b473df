/*
 * Opens InventoryGUI from an explore window and works it by typing slot numbers and clicking its
 * buttons. The item helper draws random level-one items until one has the wanted name, and fails
 * after 10000 tries. use types that item's slot as the hero currently lists it, so each removal
 * shifts the slots of the items that remain.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The inventory window, opened from the explore window.
 */
class InventoryTest {

    private static InventoryGUI inventory(Hero h) {
        ExploreGUI eg = Dialogs.make(() -> new ExploreGUI(h));
        Dialogs.click(eg, "Inventory");
        return Dialogs.open(InventoryGUI.class);
    }

    private static Item item(String name) {
        for (int i = 0; i < 10000; i++) {
            Item it = new Item(1);
            if (it.getItemName().equals(name)) {
                return it;
            }
        }
        throw new AssertionError(name);
    }

    //uses the item with that name through the window and checks that it is gone
    private static void use(InventoryGUI ig, Hero h, Item it) {
        List<String> names = Arrays.asList(h.displayItemInventoryNames().split("\n"));
        // indexOf is zero-based, so one is added to give the typed slot; a name that is not listed
        // gives -1, and 0 is typed.
        Dialogs.type(ig, Integer.toString(names.indexOf(it.getItemName()) + 1));
        Dialogs.click(ig, "Use Item");
        // Checking by name works because the four items here all have different names.
        assertFalse(h.displayItemInventoryNames().contains(it.getItemName()));
    }

    @Test
    void usingAnItemChangesTheHeroAsItsKindSaysAndRemovesIt() {
        Dialogs.install();
        Hero h = new Hero();
        Item potion = item("Health Potion");
        Item antidote = item("Antidote");
        Item whetstone = item("Whetstone");
        Item kit = item("Repair Kit");
        for (Item it : new Item[] {potion, antidote, whetstone, kit}) {
            h.addItem(it);
        }
        // Poison is set so that the antidote's effect can be seen.
        h.setStatus("Poison");
        InventoryGUI ig = inventory(h);
        use(ig, h, potion);
        // The hero starts with 300 health, and the starting weapon has 12 attack and 100 health.
        assertEquals(300 + potion.getStrength(), h.getHealth());
        use(ig, h, antidote);
        assertEquals("Normal", h.getStatus());
        use(ig, h, whetstone);
        assertEquals(12 + whetstone.getStrength(), h.getWeaponObject(0).getAttack());
        use(ig, h, kit);
        assertEquals(100 + kit.getStrength(), h.getWeaponObject(0).getHealth());
        assertEquals("", h.displayItemInventoryNumbers());
        assertEquals(4, Dialogs.seen.stream().filter(m -> m.equals("Item Removed.")).count());
        // Slot 1 is now empty and "x" is not a number, which gives the two error messages.
        Dialogs.type(ig, "1");
        Dialogs.click(ig, "Use Item");
        Dialogs.type(ig, "x");
        Dialogs.click(ig, "Use Item");
        assertTrue(Dialogs.seen.containsAll(List.of("There is no item in that slot. Please choose another number.",
                "Please enter a valid menu choice.")));
    }

    @Test
    void switchingWeaponsChangesTheWeaponInUseAndItsTotalAttack() {
        Dialogs.install();
        Hero h = new Hero();
        // The new weapon lands in slot 2, behind the starting weapon.
        h.addWeapon(new Weapon("Club", 30, 100, 5.00));
        InventoryGUI ig = inventory(h);
        Dialogs.type(ig, "2");
        Dialogs.click(ig, "Switch Weapon");
        assertEquals("Switch Successful", Dialogs.seen.get(0));
        assertEquals("Club", h.getWeaponObject(0).getName());
        // 40 is the base attack of 10 plus the Club's 30.
        assertEquals(40, h.getTotalAttack());
        assertTrue(Dialogs.text(ig, "Name: ").startsWith("Name: Club\n"));
        // With only two weapons, slot 3 is empty.
        Dialogs.type(ig, "3");
        Dialogs.click(ig, "Switch Weapon");
        assertEquals("There is no weapon in that slot. Please choose another number.", Dialogs.seen.get(1));
        Dialogs.click(ig, "Repair Weapon");
        // A repair can succeed or fail, so only the opening words both messages share are checked.
        assertTrue(Dialogs.seen.get(2).startsWith("The repair"));
        Dialogs.click(ig, "Close");
        assertFalse(ig.isDisplayable());
        assertTrue(Dialogs.open(ExploreGUI.class).isDisplayable());
    }
}
