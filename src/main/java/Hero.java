/*
 * Holds one game character's state: base stats, money, a weapon list whose first entry is the
 * weapon in use, an item list, the store's generated stock and a map position tied to a Locations
 * object. Experience passed to setExp raises the level and stats at fixed thresholds, and the
 * level plus the bonus counts decide how many weapons and items addWeapon and addItem accept. The
 * stock methods fill the store lists scaled by level, and the buy methods move one entry from a
 * store list into an inventory through addWeapon or addItem, charging money only when that add
 * succeeds. Movement goes through move, which checks setLocationMove before stepping and then uses
 * getHeroPlace and setHeroPlace to put the hero into any village, town or city it has entered.
 * Many methods report results through modal JOptionPane dialogs as well as through returned
 * strings.
 */
import java.awt.Point;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Every field is non-transient, so serializing a hero writes its inventories, the store stock and
 * the whole Locations object with it, and any non-serializable object reachable from these fields
 * makes serialization fail with NotSerializableException.
 */
public class Hero implements Serializable
{  
    
    private String name;//name of hero character
    private int health;//hero health
    private int attack;//hero attack for battle
    private int defense;//hero defense for battle
    private int exp;//hero experience to go to next level
    private int level;//hero level
    private String status;//hero status
    private double money;//hero money
    /**
     * A cached value that only getTotalAttack refreshes, so it can be stale after the attack or
     * weapon slot 0 changes until that method runs again.
     */
    private int totalattack;//hero attack plus weapons
    /**
     * Added to the level-based limit in addWeapon; for example, a bonus of 2 at level 1 raises the
     * limit from 5 to 7.
     */
    private int bonusWeaponInventory;//hero weapon inventory upgrade
    /**
     * Added to the level-based limit in addItem in the same way.
     */
    private int bonusItemInventory;//hero item inventory upgrade
    /**
     * Map coordinates in which y grows downward, since move subtracts from y for north; the object
     * may be replaced by setHeroPlace, so callers holding an old reference stop tracking the hero.
     */
    private Point heroLocation;
    /**
     * The place name last stored by setHeroPlace or setHeroPlaceName, or "" when the hero stands
     * outside every place.
     */
    private String heroPlace;
    /**
     * Only stored and returned by this class; it starts as "" and nothing here reads it.
     */
    private String travels;
    /**
     * Formats money with a dollar prefix and exactly two decimals and no grouping, so 50.0 becomes
     * "$50.00" and 1234.5 becomes "$1234.50".
     */
    private final DecimalFormat Currency = new DecimalFormat("$0.00");
    /**
     * Index 0 is the weapon in use; getTotalAttack, repairWeapon, the upgrade methods and
     * switchWeapon all act on that slot.
     */
    private ArrayList<Weapon> weaponInventory = new ArrayList<>();//hero weapons
    private ArrayList<Item> itemInventory = new ArrayList<>();//hero items
    /**
     * Rebuilt by stockWeaponStore and shrunk by buyWeapon; it lives in the hero, so the current
     * stock is saved and restored with it.
     */
    private ArrayList<Weapon> storeWeapons = new ArrayList<>();//store weapons
    private ArrayList<Item> storeItems = new ArrayList<>();//store items
    /**
     * Supplies the village, town and city lists that getHeroPlace and setHeroPlace search and mark
     * as visited; getLocationObject hands the same object out.
     */
    Locations l = new Locations();
    
    /**
     * The order of steps matters: the starting weapon must exist before getTotalAttack reads slot
     * 0, and heroLocation must be set before getHeroPlace reads it.
     */
    public Hero()//constructor
    {
        this.name = "";
        this.health = 300;
        this.attack = 10;
        this.defense = 10;
        this.exp = 0;
        this.level = 1;
        this.status = "Normal";
        this.money = 50.00;
        this.bonusWeaponInventory = 0;
        this.bonusItemInventory = 0;
        // Both this method and getTotalAttack are final, so a subclass cannot override them while
        // the constructor is still running.
        this.setStartWeapon();
        // The return value is discarded; the call only fills totalattack with the base attack plus
        // the starting weapon's attack.
        this.getTotalAttack();
        this.heroLocation = new Point(300,483);
        // Only the name is looked up here; unlike move, the constructor does not call
        // setHeroPlace, so the hero is not moved to the place's middle point.
        this.heroPlace = this.getHeroPlace();
        // Village 0 is fetched, marked visited and written back to the same index, so the starting
        // village counts as visited before any movement.
        Village v0 = l.getVillage(0);
        v0.setVisited(true);
        l.setVillage(v0,0);
        // Starts empty; setTravels is the only way it changes.
        this.travels = "";
    }//end of constructor
    
    //hero mutators
    public void setName(String n)
    { this.name = n; }
    
    public void setTravels(String t)
    { this.travels = t; }
    
    /**
     * Replaces health outright with no bounds check, so setExp passes the current health plus the
     * gain.
     */
    public void setHealth(int h)//used in exp level up
    { this.health = h; }
    
    /**
     * Replaces the base attack; totalattack is not updated until getTotalAttack runs.
     */
    public void setAttack(int a)//used in exp level up
    { this.attack = a; }
    
    /**
     * Any later level up in setExp overwrites this value with the defense fixed for that level.
     */
    public void setDefense(int d)
    { this.defense = d; }
    
    //adds experience and applies any level ups reached
    public void setExp(int e)
    { 
        // If one gain crosses several thresholds, the health and attack gains from each are added,
        // but level and defense come only from the highest block passed. For example, with attack 10
        // and exp going from 0 to 3000, health rises by +200, attack becomes 110, level becomes 3
        // and defense becomes 5. Defense is assigned, not added, so a level up can lower it from
        // its starting 10.
        int expold = this.exp;
        // Both ints: a gain that pushes the total past Integer.MAX_VALUE wraps to a negative
        // number and fires no threshold, and a negative gain lowers exp without ever lowering the
        // level.
        int expnew = expold + e;
        this.exp = expnew;
        
        
        // A threshold counts when the old total was below it and the new total reaches it. The
        // same pattern applies to every threshold below.
        if (expold<500 && expnew>=500)
        {
            // showMessageDialog blocks until the player closes it, so the stat changes in this
            // block are applied only after the dialog is dismissed.
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 2."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +100 health.");
            this.setHealth(this.health+100);
            this.setAttack(this.attack + 50);
            this.setLevel(2);
            this.defense = 5;
        }
        
        if (expold<2500 && expnew>=2500)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 3."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +100 health.");
            this.setHealth(this.health+100);
            this.setAttack(this.attack + 50);
            this.setLevel(3);
            this.defense = 5;
        }
        
        if (expold<4500 && expnew>=4500)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 4."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +100 health.");
            this.setHealth(this.health+100);
            this.setAttack(this.attack + 50);
            this.setLevel(4);
            this.defense = 5;
        }
        
        // From this threshold on, each level adds 150 attack instead of 50, and defense is set to
        // 10.
        if (expold<8000 && expnew>=8000)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 5."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +100 health.");
            this.setHealth(this.health+100);
            this.setAttack(this.attack + 150);
            this.setLevel(5);
            this.defense = 10;
        }
        
        if (expold<15500 && expnew>=15500)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 6."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +100 health.");
            this.setHealth(this.health+100);
            this.setAttack(this.attack + 150);
            this.setLevel(6);
            this.defense = 10;
        }
        
        // The health gain rises to 200 here; the dialog text and the amount added are kept in step
        // by hand.
        if (expold<27000 && expnew>=27000)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 7."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +200 health.");
            this.setHealth(this.health+200);
            this.setAttack(this.attack + 150);
            this.setLevel(7);
            this.defense = 10;
        }
        
        if (expold<50000 && expnew>=50000)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 8."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +200 health.");
            this.setHealth(this.health+200);
            this.setAttack(this.attack + 150);
            this.setLevel(8);
            this.defense = 10;
        }
        
        // Health gains rise to 300 and defense is set to 20, which every later level keeps.
        if (expold<75000 && expnew>=75000)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 9."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +300 health.");
            this.setHealth(this.health+300);
            this.setAttack(this.attack + 150);
            this.setLevel(9);
            this.defense = 20;
        }
        
        if (expold<105000 && expnew>=105000)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 10."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +300 health.");
            this.setHealth(this.health+300);
            this.setAttack(this.attack + 150);
            this.setLevel(10);
            this.defense = 20;
        }
        
        if (expold<130000 && expnew>=130000)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 11."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +300 health.");
            this.setHealth(this.health+300);
            this.setAttack(this.attack + 150);
            this.setLevel(11);
            this.defense = 20;
        }
        
        if (expold<160000 && expnew>=160000)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 12."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +300 health.");
            this.setHealth(this.health+300);
            this.setAttack(this.attack + 150);
            this.setLevel(12);
            this.defense = 20;
        }
        
        // The health gain rises to 500 for this level and the next.
        if (expold<200000 && expnew>=200000)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 13."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +500 health.");
            this.setHealth(this.health+500);
            this.setAttack(this.attack + 150);
            this.setLevel(13);
            this.defense = 20;
        }
        
        if (expold<250000 && expnew>=250000)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 14."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +500 health.");
            this.setHealth(this.health+500);
            this.setAttack(this.attack + 150);
            this.setLevel(14);
            this.defense = 20;
        }
        
        // The health gain rises to 1000 for the last two levels.
        if (expold<310000 && expnew>=310000)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 15."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +1000 health.");
            this.setHealth(this.health+1000);
            this.setAttack(this.attack + 150);
            this.setLevel(15);
            this.defense = 20;
        }
        
        // The last threshold: exp above 380000 keeps adding to the total but never gives another
        // level. Crossing all fifteen thresholds adds 5100 health and 1950 attack, so from the
        // starting stats that means at most 5400 health and 1960 base attack, with defense 20.
        if (expold<380000 && expnew>=380000)
        {
            JOptionPane.showMessageDialog(null, "Congratulations, you have reached Level 16."
                    + "\nYou have unlocked an extra weapon slot.\nYou also get +1000 health.");
            this.setHealth(this.health+1000);
            this.setAttack(this.attack + 150);
            this.setLevel(16);
            this.defense = 20;
        }
        
        
    }//end of setExp()
    
    /**
     * Changing the level directly neither changes stats nor moves exp, yet addWeapon and addItem
     * read it right away to pick their limits.
     */
    public void setLevel(int l)//used in exp level up
    { this.level = l; }
    
    public void setStatus(String s)
    { this.status = s; }
    
    /**
     * No check is made, so a caller can set a negative amount; the buy methods read this value in
     * their afford checks.
     */
    public void setMoney(double m)
    { this.money = m; }
    
    /**
     * Replaces the bonus rather than adding to it.
     */
    public void setBonusWeaponInventory(int b)
    { this.bonusWeaponInventory = b; }
    
    public void setBonusItemInventory(int b)
    { this.bonusItemInventory = b; }
    
    public final void setStartWeapon() //this is automatic when the hero is instantiated
    { 
        // The numeric arguments are passed in the order the Weapon constructor expects.
        Weapon w = new Weapon("Wooden Dagger", 12, 100, 10.00);
        // Adding at index 0 puts the dagger in the in-use slot and shifts any existing weapons one
        // place later.
        this.weaponInventory.add(0, w);
    }
    
    /**
     * Copies the coordinates into the existing Point rather than keeping the argument, and
     * heroPlace is not recalculated.
     */
    public void setHeroLocationPoint(Point xy)
    { this.heroLocation.setLocation(xy); }
    
    /**
     * Point rounds each double to the nearest int when stored, so 10.5 becomes 11 and 10.4 becomes
     * 10.
     */
    public void setHeroLocationXY(double x, double y)
    { this.heroLocation.setLocation(x, y); }
    
    /**
     * Writes the public field directly; heroPlace and visited flags are left as they were.
     */
    public void setHeroLocationX(int x)
    { this.heroLocation.x = x; }
    
    public void setHeroLocationY(int y)
    { this.heroLocation.y = y; }
    
    /**
     * Only the stored name changes; unlike setHeroPlace, the location is not moved and no place is
     * marked visited.
     */
    public void setHeroPlaceName(String pn)
    { this.heroPlace = pn; }
    
    //hero accessors
    public String getName()
    { return this.name; }
    
    public String getTravels()
    { return this.travels; }
    
    public int getHealth()
    { return this.health; }
    
    public int getAttack()
    { return this.attack; }
    
    public int getDefense()
    { return this.defense; }
    
    public int getExp()
    { return this.exp; }
    
    public int getLevel()
    { return this.level; }
    
    public String getStatus()
    { return this.status; }
    
    /**
     * A double, so repeated subtraction in the buy methods can leave tiny rounding remainders;
     * displayCurrency hides them to two decimals.
     */
    public double getMoney()
    { return this.money; }
    
    /**
     * Returns the live Locations object, so changes made through it, such as visited flags, show
     * up in this hero's lookups.
     */
    public Locations getLocationObject()
    { return this.l; }
    
    public int getBonusWeaponInventory()
    { return this.bonusWeaponInventory; }
    
    public int getBonusItemInventory()
    { return this.bonusItemInventory; }
    
    /**
     * Counts every weapon, including the one in use at index 0.
     */
    public int getWeaponInventorySize()
    { return this.weaponInventory.size(); }
    
    /**
     * Returns the live Point, so a caller that moves it moves the hero, until setHeroPlace swaps
     * in another Point.
     */
    public Point getHeroLocationPoint()
    { return this.heroLocation; }
    
    public double getHeroLocationX()
    { return this.heroLocation.getX(); }
    
    public double getHeroLocationY()
    { return this.heroLocation.getY(); }
    
    /**
     * May differ from getHeroPlace(), which recomputes the name from the current coordinates, if
     * the location was changed through the setters.
     */
    public String getHeroPlaceName()
    { return this.heroPlace; }
    
    //hero attack plus attack of the weapon in use
    public final int getTotalAttack() 
    {
        // With an empty weapon inventory the total is the base attack.
        try
        {
            // get(0) throws IndexOutOfBoundsException on an empty list, and the catch below turns
            // that into the no-weapon case.
            Weapon w = weaponInventory.get(0);
            // For example, base attack 10 and a slot-0 weapon with attack 12 give a total of 22.
            this.totalattack = this.attack + w.getAttack();
        }
        catch (IndexOutOfBoundsException ioobe)
        { this.totalattack = this.attack; }
        return this.totalattack;
    }
    
    //this displays hero stats
    public String getHeroStats()
    {
        // Called first so the "Attack with Weapon" line reflects the current weapon in slot 0.
        this.getTotalAttack();
        // Both the base attack and the weapon-inclusive total are listed, and money passes through
        // displayCurrency.
        return "Name: "+this.name+"\n"+
                "Health: "+this.health+"\n"+
                "Attack: "+this.attack+"\n"+
                "Attack with Weapon: "+this.totalattack+"\n"+
                "Defense: "+this.defense+"\n"+
                "Status: "+this.status+"\n"+
                "Exp: "+this.exp+"\n"+
                "Level: "+this.level+"\n"+
                "Money: "+this.displayCurrency(this.money);
    }
    
    //weapon add to inventory, used in store
    public String addWeapon(Weapon w)
    {
        // Every path through the chain below assigns this variable before the return.
        String finalmessage;
        // The limit is compared with <= before adding, so the list can reach limit+1 entries. At
        // level 1 with no bonus, a weapon is still accepted when size is 5, giving 6 weapons. Levels
        // 10 and 11 share the same limit. Any level outside 1 to 16 always reports "Inventory
        // Full".
        if (this.level==1)
        {
            // Each later level uses the same check with its own limit; from level 1 to 10 the
            // limit is level plus 4, level 11 repeats 14, and levels 12 to 16 run from 15 to 19.
            if (weaponInventory.size()<=5+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                // buyWeapon compares its result against this exact text to decide whether the
                // purchase went through, so the two strings must stay identical.
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==2)
        {
            // Level 2 with a bonus of 1 gives a limit of 7, so adds are accepted while the list
            // holds 7 or fewer, ending at 8 weapons.
            if (weaponInventory.size()<=6+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==3)
        {
            if (weaponInventory.size()<=7+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==4)
        {
            if (weaponInventory.size()<=8+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==5)
        {
            if (weaponInventory.size()<=9+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==6)
        {
            if (weaponInventory.size()<=10+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==7)
        {
            if (weaponInventory.size()<=11+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==8)
        {
            if (weaponInventory.size()<=12+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==9)
        {
            if (weaponInventory.size()<=13+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==10)
        {
            if (weaponInventory.size()<=14+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==11)
        {
            // Same limit as level 10, so reaching level 11 gives no extra weapon room.
            if (weaponInventory.size()<=14+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==12)
        {
            if (weaponInventory.size()<=15+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==13)
        {
            if (weaponInventory.size()<=16+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==14)
        {
            if (weaponInventory.size()<=17+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==15)
        {
            if (weaponInventory.size()<=18+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==16)
        {
            if (weaponInventory.size()<=19+this.bonusWeaponInventory)
            {
                weaponInventory.add(w);
                finalmessage = "A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else
            { finalmessage = "Inventory Full"; }
                
        // The caller gets either the added-weapon text or "Inventory Full"; nothing is shown in a
        // dialog here.
        return finalmessage;
    }
    
    //get weapon as object for repair
    public Weapon getWeaponObject(int i)
    { return weaponInventory.get(i); }
    
    //used when repairing weapon; a weapon with no health is destroyed instead
    public void setWeaponObject(int i, Weapon w)
    { 
        // Health of zero or below removes the slot instead, which shifts every later weapon down
        // one index and shows a dialog.
        if (w.getHealth()>0)
        { weaponInventory.set(i, w); }
        else
            { destroyWeapon(i); }
    }
    
    //destroy used weapon
    public void destroyWeapon(int i)
    {
        // Removing index 0 makes the next weapon the one in use; an invalid index throws before
        // the dialog appears.
        weaponInventory.remove(i);
        JOptionPane.showMessageDialog(null, "Weapon Removed.");
    }
    
    //repair weapon; only the weapon in use is repaired
    public void repairWeapon()
    {
        try
        {
            // Only slot 0 is repaired, and an empty list throws here, landing in the catch below.
            Weapon w = this.getWeaponObject(0);
            // The Weapon's own repair produces the message shown to the player, and its health is
            // read afterwards to decide what happens to the slot.
            String repair = w.repairWeapon();
            JOptionPane.showMessageDialog(null, repair);
            if (w.getHealth()<=0)
            { 
                JOptionPane.showMessageDialog(null, "The weapon will now be removed from your inventory."); 
                // Removal is reported twice: once by the dialog above and again by destroyWeapon's
                // own dialog.
                this.destroyWeapon(0);
            }
            else
            { this.setWeaponObject(0, w); }
        }
        catch (IndexOutOfBoundsException ioobe)
        { JOptionPane.showMessageDialog(null, "You have no weapons to repair."); }

    }
    
    //item add to inventory
    public String addItem(Item i)
    {
        // Every path through the chain below assigns this variable before the return.
        String finalmessage;
        // As with weapons, <= allows one entry past the limit. Levels 10 and 11 share the same
        // limit.
        if (this.level==1)
        {
            // The item limit grows by 2 per level from 5 at level 1 to 23 at level 10, then by 1
            // per level from level 12 to 28 at level 16, plus the bonus; level 1 with no bonus
            // ends at 6 items.
            if (itemInventory.size()<=5+this.bonusItemInventory)
            {
                itemInventory.add(i);
                // buyItem compares its result against this exact text, so the two strings must
                // stay identical.
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==2)
        {
            if (itemInventory.size()<=7+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==3)
        {
            if (itemInventory.size()<=9+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==4)
        {
            if (itemInventory.size()<=11+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==5)
        {
            if (itemInventory.size()<=13+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==6)
        {
            if (itemInventory.size()<=15+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==7)
        {
            if (itemInventory.size()<=17+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==8)
        {
            if (itemInventory.size()<=19+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==9)
        {
            if (itemInventory.size()<=21+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==10)
        {
            if (itemInventory.size()<=23+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==11)
        {
            if (itemInventory.size()<=23+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==12)
        {
            if (itemInventory.size()<=24+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==13)
        {
            if (itemInventory.size()<=25+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==14)
        {
            if (itemInventory.size()<=26+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==15)
        {
            if (itemInventory.size()<=27+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else if (this.level==16)
        {
            if (itemInventory.size()<=28+this.bonusItemInventory)
            {
                itemInventory.add(i);
                finalmessage = "An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory.";
            }
            else
            { finalmessage = "Inventory Full"; }
        }
        else
            { finalmessage = "Inventory Full"; }
                
        // The caller gets either the added-item text or "Inventory Full".
        return finalmessage;
    }
    
    //add to inventory arrayList at specific location
    public void addItemAt(int z, Item i)
    { this.itemInventory.add(z, i); }
    
    //get item as object for using
    public Item getItemObject(int i)
    { return itemInventory.get(i); }
    
    //replace item at a position in inventory
    public void setItemObject(int z, Item i)
    { this.itemInventory.set(z, i); }
    
    //destroy used item
    public void destroyItem(int i)
    {
        // Every item after index i moves down one place, so indexes read before this call no
        // longer point to the same items.
        itemInventory.remove(i);
        JOptionPane.showMessageDialog(null, "Item Removed.");
    }
    
    //upgrade weapon hp;selects only weapon at location 0 in inventory
    public void upgradeWeaponHealth(int wh)
    {
        String message;
        try
        {
            // Only slot 0 is touched; an empty list throws here and the catch picks the failure
            // message.
            Weapon w = weaponInventory.get(0);
            // Adds to the current weapon health; a negative wh lowers it, and this method does not
            // remove the weapon when health reaches zero.
            w.setHealth(w.getHealth()+wh);
            // Puts the same object back into slot 0, which already holds it.
            weaponInventory.set(0, w);
            message = "Health increase successful";
        }
        catch (IndexOutOfBoundsException ioobe)
        {
            message = "There is no weapon in that slot. Please choose another number.";
        }
        // The outcome is only shown in a dialog; nothing is returned.
        JOptionPane.showMessageDialog(null, message);
    }
    
    //upgrade weapon attack;selects only weapon at location 0 in inventory
    public void upgradeWeaponAttack(int wa)
    {
        String message;
        try
        {
            // Same pattern as upgradeWeaponHealth, acting on attack; totalattack is not refreshed
            // until getTotalAttack runs.
            Weapon w = weaponInventory.get(0);
            w.setAttack(w.getAttack()+wa);
            weaponInventory.set(0, w);
            message = "Attack increase successful";
        }
        catch (IndexOutOfBoundsException ioobe)
        {
            message = "There is no weapon in that slot. Please choose another number.";
        }
        JOptionPane.showMessageDialog(null, message);

    }
    
    /**
     * Only items are removed; the weapon list and bonus counts are unchanged.
     */
    public void clearItemInventory()
    { this.itemInventory.clear(); }
    
    /**
     * Can format any double; for example, displayCurrency(7.5) gives "$7.50".
     */
    public String displayCurrency(double m)
    { return Currency.format(m); }
    
    //switch weapon attributes; switches selected weapon to main weapon
    public String switchWeapon(int i)
    {
        String message;
        try
        {
            // i is a zero-based index; for example, [A, B, C] with i = 2 becomes [C, B, A], and i
            // = 0 leaves the list unchanged but still reports success.
            Weapon w1 = weaponInventory.get(0); //current in use
            // An index outside 0 to size-1 throws before either set runs, so a failed call leaves
            // the list unchanged.
            Weapon w2 = weaponInventory.get(i); //selected
            weaponInventory.set(0, w2);
            weaponInventory.set(i, w1);
            message = "Switch Successful";
        }
        catch (IndexOutOfBoundsException ioobe)
        {
            message = "There is no weapon in that slot. Please choose another number.";
        }
        return message;
    }
    
    //display current use of weapon; in inventory location 0 is the weapon always in use
    public String displayCurrentWeapon()
    {
        String finalmessage;
        try
        {
            // An empty list throws here, and the catch returns the message telling the player to
            // buy a weapon.
            Weapon w = weaponInventory.get(0);
            finalmessage = w.getWeaponStats(); 
        }
        catch (IndexOutOfBoundsException ioobe)
        { finalmessage = "You have no weapons. \nPurchase a new one \nfrom the store."; }
        return finalmessage;
    }
    
    //display numbers for weapon positions in inventory arrayList
    /*it is important to note that hero weapon position 0 is
    the weapon in use*/
    public String displayWeaponInventoryNumbers()
    {
        // Together with the other weapon inventory display methods, this builds one line per
        // weapon in list order, so the columns line up by row; numbering starts at 1, so row 1 is
        // the weapon in use, and an empty list gives "".
        String finalmessage = "";
        if (weaponInventory.size()>=1)
        {
            for (int i = 0; i < weaponInventory.size(); i++)
                { finalmessage=finalmessage+Integer.toString(i+1)+"\n"; }
        }
        return finalmessage;
    }
    
    //display names for weapon positions in inventory arrayList
    //it is important to note that hero weapon position 0 is
    //the weapon in use
    public String displayWeaponInventoryNames()
    {
        String finalmessage = "";
        if (weaponInventory.size()>=1)
        {
            for (int i = 0; i < weaponInventory.size(); i++)
            {
                Weapon w = weaponInventory.get(i);
                // Each line ends with a newline, including the last, so the result for two weapons
                // is "A\nB\n".
                finalmessage=finalmessage+w.getName()+"\n"; 
            }
        }
        return finalmessage;
    }
    
    //display attack for weapon positions in inventory arrayList
    /*it is important to note that hero weapon position 0 is
    the weapon in use*/
    public String displayWeaponInventoryAttack()
    {
        String finalmessage = "";
        if (weaponInventory.size()>=1)
        {
            for (int i = 0; i < weaponInventory.size(); i++)
            {
                Weapon w = weaponInventory.get(i);
                finalmessage=finalmessage+w.getAttack()+"\n";
            }
        }
        return finalmessage;
    }
    
    //display health for weapon positions in inventory arrayList
    /*it is important to note that hero weapon position 0 is
    the weapon in use*/
    public String displayWeaponInventoryHealth()
    {
        String finalmessage = "";
        if (weaponInventory.size()>=1)
        {
            for (int i = 0; i < weaponInventory.size(); i++)
            {
                Weapon w = weaponInventory.get(i);
                finalmessage=finalmessage+w.getHealth()+"\n";
            }
        }
        return finalmessage;
    }
    
    //display value for weapon positions in inventory arrayList
    /*it is important to note that hero weapon position 0 is
    the weapon in use*/
    public String displayWeaponInventoryValue()
    {
        String finalmessage = "";
        if (weaponInventory.size()>=1)
        {
            for (int i = 0; i < weaponInventory.size(); i++)
            {
                Weapon w = weaponInventory.get(i);
                // Values pass through displayCurrency, so each line reads like "$10.00".
                finalmessage=finalmessage+displayCurrency(w.getValue())+"\n";
            }
        }
        return finalmessage;
    }
    
    //display numbers for weapon positions in storeWeapons arrayList
    public String displayWeaponStoreNumbers()
    {
        // The 1-based numbers shown here are the numbers buyWeapon expects, since it subtracts 1
        // before indexing.
        String finalmessage = "";
        if (storeWeapons.size()>=1)
        {
            for (int i = 0; i < storeWeapons.size(); i++)
                { finalmessage=finalmessage+Integer.toString(i+1)+"\n"; }
        }
        return finalmessage;
    }
    
    //display names for weapon positions in storeWeapons arrayList
    public String displayWeaponStoreNames()
    {
        String finalmessage = "";
        if (storeWeapons.size()>=1)
        {
            for (int i = 0; i < storeWeapons.size(); i++)
            {
                Weapon w = storeWeapons.get(i);
                finalmessage=finalmessage+w.getName()+"\n"; 
            }
        }
        return finalmessage;
    }
    
    //display attack for weapon positions in storeWeapons arrayList
    public String displayWeaponStoreAttack()
    {
        String finalmessage = "";
        if (storeWeapons.size()>=1)
        {
            for (int i = 0; i < storeWeapons.size(); i++)
            {
                Weapon w = storeWeapons.get(i);
                finalmessage=finalmessage+w.getAttack()+"\n";
            }
        }
        return finalmessage;
    }
    
    //display health for weapon positions in storeWeapons arrayList
    public String displayWeaponStoreHealth()
    {
        String finalmessage = "";
        if (storeWeapons.size()>=1)
        {
            for (int i = 0; i < storeWeapons.size(); i++)
            {
                Weapon w = storeWeapons.get(i);
                finalmessage=finalmessage+w.getHealth()+"\n";
            }
        }
        return finalmessage;
    }
    
    //display value for weapon positions in storeWeapons arrayList
    public String displayWeaponStoreValue()
    {
        String finalmessage = "";
        if (storeWeapons.size()>=1)
        {
            for (int i = 0; i < storeWeapons.size(); i++)
            {
                Weapon w = storeWeapons.get(i);
                finalmessage=finalmessage+displayCurrency(w.getValue())+"\n";
            }
        }
        return finalmessage;
    }
    
    //display numbers for item positions in inventory
    public String displayItemInventoryNumbers()
    {
        // Numbers start at 1, while getItemObject, setItemObject and destroyItem take zero-based
        // indexes.
        String finalmessage = "";
        if (itemInventory.size()>=1)
        {
            for (int i = 0; i < itemInventory.size(); i++)
                { finalmessage=finalmessage+Integer.toString(i+1)+"\n"; }
        }
        return finalmessage;
    }
    
    //display names for item positions in inventory arrayList
    public String displayItemInventoryNames()
    {
        String finalmessage = "";
        if (itemInventory.size()>=1)
        {
            for (int i = 0; i < itemInventory.size(); i++)
            {
                Item z = itemInventory.get(i);
                finalmessage=finalmessage+z.getItemName()+"\n"; 
            }
        }
        return finalmessage;
    }
    
     //display description for item positions in inventory arrayList
    public String displayItemInventoryDescription()
    {
        String finalmessage = "";
        if (itemInventory.size()>=1)
        {
            for (int i = 0; i < itemInventory.size(); i++)
            {
                Item z = itemInventory.get(i);
                // Shows each item's effect text in the description column.
                finalmessage=finalmessage+z.getEffect()+"\n";
            }
        }
        return finalmessage;
    }
    
    //display value for item positions in inventory arrayList
    public String displayItemInventoryValue()
    {
        String finalmessage = "";
        if (itemInventory.size()>=1)
        {
            for (int i = 0; i < itemInventory.size(); i++)
            {
                Item z = itemInventory.get(i);
                finalmessage=finalmessage+displayCurrency(z.getValue())+"\n";
            }
        }
        return finalmessage;
    }
    
    //display numbers for item positions in storeItems arrayList
    public String displayItemStoreNumbers()
    {
        // The 1-based numbers shown here are the numbers buyItem expects.
        String finalmessage = "";
        if (storeItems.size()>=1)
        {
            for (int i = 0; i < storeItems.size(); i++)
                { finalmessage=finalmessage+Integer.toString(i+1)+"\n"; }
        }
        return finalmessage;
    }
    
    //display names for item positions in storeItems arrayList
    public String displayItemStoreNames()
    {
        String finalmessage = "";
        if (storeItems.size()>=1)
        {
            for (int i = 0; i < storeItems.size(); i++)
            {
                Item z = storeItems.get(i);
                finalmessage=finalmessage+z.getItemName()+"\n"; 
            }
        }
        return finalmessage;
    }
    
     //display description for item positions in storeItems arrayList
    public String displayItemStoreDescription()
    {
        String finalmessage = "";
        if (storeItems.size()>=1)
        {
            for (int i = 0; i < storeItems.size(); i++)
            {
                Item z = storeItems.get(i);
                finalmessage=finalmessage+z.getEffect()+"\n";
            }
        }
        return finalmessage;
    }
    
    //display value for item positions in storeItems arrayList
    public String displayItemStoreValue()
    {
        String finalmessage = "";
        if (storeItems.size()>=1)
        {
            for (int i = 0; i < storeItems.size(); i++)
            {
                Item z = storeItems.get(i);
                finalmessage=finalmessage+displayCurrency(z.getValue())+"\n";
            }
        }
        return finalmessage;
    }
    
    //generate n weapons into store, scaled by hero level
    public void stockWeaponStore(int n)
    {
        // Replaces the whole stock each call, so any unsold weapon from an earlier call is
        // dropped.
        this.storeWeapons.clear();//do this to empty previous weapons if any
        // An n of zero or less leaves the store empty.
        for (int i = 0; i<n; i++)
        {
            Weapon w = new Weapon();
            // The price grows with level: a default value of 20 at level 1 becomes 20 + 5 + 17 *
            // 1.98 = 58.66, and at level 3 it becomes 25 + 17 * 5.94 = 125.98.
            w.setValue(w.getValue()+5.00+(w.getValue()*0.85)*((2*this.level)*0.99));
            // Adds 4 attack per level, so level 3 adds 12.
            w.setAttack(w.getAttack()+(this.level*4));
            storeWeapons.add(w);
        }
    }
    
    //generate n items into store, scaled by hero level
    public void stockItemStore(int n)
    {
        // Replaces the whole stock each call, as stockWeaponStore does.
        this.storeItems.clear();//do this to empty previous items if any
        for (int z = 0; z<n; z++)
        {
            // The level is passed to the Item constructor, and the price below is then scaled by
            // level again.
            Item i = new Item(this.level);
            // Same price formula as weapons: a value of 10 at level 3 becomes 10 + 5 + 8.5 * 5.94
            // = 65.49.
            i.setValue(i.getValue()+5.00+(i.getValue()*0.85)*((2*this.level)*0.99));
            storeItems.add(i);
        }
    }
    
    //buy weapon from store
    public String buyWeapon(int a)
    {
        String finalmessage = "";
        try
        {
            // The argument is a 1-based menu number. A number outside 1 to size is caught below.
            Weapon w = this.storeWeapons.get(a-1);
            // The money left must be strictly positive, so 50.00 cannot buy a 50.00 weapon.
            if ((this.money-w.getValue())>0)
            {
                // addWeapon runs first and adds the weapon only when there is room; money is taken
                // only when the returned text shows that add happened.
                if (this.addWeapon(w).equals("A weapon with the stats:\n"+w.getWeaponStats()+"\nHas been added to your inventory."))
                {
                    // Deducted at the price in effect before the value is reduced on the next
                    // line.
                    this.money = this.money - w.getValue();
                    // The weapon object now in the inventory gets a lower value: a 58.66 weapon
                    // bought at level 1 drops to 58.66 - 10 - 0.75 = 47.91, and unlike buyItem the
                    // result is not clamped.
                    w.setValue(w.getValue()-10.00-(this.level*0.75));
                    // Removal comes after the add, so the same object moves from the store list
                    // into the inventory and later store numbers shift down by one.
                    storeWeapons.remove(a-1);
                    finalmessage = "Weapon purchased";
                }
                else { finalmessage = "Inventory Full"; }
            }
            else
                { finalmessage = "Cannot afford the weapon."; }
        }
        catch (IndexOutOfBoundsException ioobe)
        { JOptionPane.showMessageDialog(null, "Please select a different weapon."); }
        // An out-of-range number shows a dialog and returns "", which matches none of the other
        // result strings.
        return finalmessage;
    }
    
    //buy item from store
    public String buyItem(int a)
    {
        String finalmessage = "";
        try
        {
            // A 1-based menu number, as in buyWeapon.
            Item i = this.storeItems.get(a-1);
            // Strictly positive money left is required, as in buyWeapon.
            if ((this.money-i.getValue())>0)
            {
                // addItem runs first; the purchase continues only when its text shows the item was
                // added.
                if (this.addItem(i).equals("An item with the stats:\n"+i.getItemStats()+"\nHas been added to your inventory."))
                {
                    this.money = this.money - i.getValue();
                    // The owned item's value drops by 10 with a floor: 12 becomes 2, while 10 or 8
                    // give 0 or -2 and are replaced by 5.00.
                    double nValue = i.getValue()-10.00;
                    if (nValue<=0)
                    { nValue = 5.00; }
                    i.setValue(nValue);
                    // Removed after the add, so the object moves from the store into the inventory
                    // and later store numbers shift down.
                    storeItems.remove(a-1);
                    finalmessage = "Item purchased";
                }
                else { finalmessage = "Inventory Full"; }
            }
            else
                { finalmessage = "Cannot afford the item."; }
        }
        catch (IndexOutOfBoundsException ioobe)
        { JOptionPane.showMessageDialog(null, "Please select a different item."); }
        // An out-of-range number shows a dialog and returns "".
        return finalmessage;
    }
    
    //travel direction
    public String move(String d)
    {
        String message = "";
        double x = this.heroLocation.getX();
        double y = this.heroLocation.getY();
        // The step is 5 when the hero is outside every place and 15 when it is inside one.
        if (this.getHeroPlace().equals(""))
        {
            // Directions are matched exactly; anything other than "N", "S", "W" or "E" changes
            // nothing and returns "", though the place check at the end still runs.
            if (d.equals("N"))
            {
                // 05 is an octal literal whose value is 5; the candidate point is checked before
                // anything is changed.
                boolean move = setLocationMove(x,y-05);
                if (move==true)
                {
                    // The location changes only after setLocationMove approves it, so a blocked
                    // step leaves the hero where it was.
                    this.heroLocation.setLocation(x,y-05);
                    message = "You have travelled north.";
                }
                else
                { message = "NB"; }
            }
            else if (d.equals("S"))
            { 
                boolean move = setLocationMove(x,y+05);
                if (move==true)
                {
                    message = "You have travelled south.";
                    this.heroLocation.setLocation(x,y+05);
                }
                else
                { message = "SB"; }
            }
            else if (d.equals("W"))
            { 
                boolean move = setLocationMove(x-05,y);
                if (move==true)
                {
                    message = "You have travelled west.";
                    this.heroLocation.setLocation(x-05,y);
                }
                else
                { message = "WB"; }
            }
            else if (d.equals("E"))
            { 
                boolean move = setLocationMove(x+05,y);
                if (move==true)
                {
                    this.heroLocation.setLocation(x+05,y);
                    message = "You have travelled east.";
                }
                else
                { message = "EB"; }
            }
        }
        else
        {
            if (d.equals("N"))
            {
                // Inside a place the step is 15; because the end of this method puts the hero back
                // on the place's middle point while it is still inside, a step leaves the place
                // only when 15 from that point crosses its edge.
                boolean move = setLocationMove(x,y-15);
                if (move==true)
                {
                    message = "You have travelled north.";
                    this.heroLocation.setLocation(x,y-15);
                }
                else
                { message = "NB"; }
            }
            else if (d.equals("S"))
            { 
                boolean move = setLocationMove(x,y+15);
                if (move==true)
                {
                    message = "You have travelled south.";
                    this.heroLocation.setLocation(x,y+15);
                }
                else
                { message = "SB"; }
            }
            else if (d.equals("W"))
            { 
                boolean move = setLocationMove(x-15,y);
                if (move==true)
                {
                    message = "You have travelled west.";
                    this.heroLocation.setLocation(x-15,y);
                }
                else
                { message = "WB"; }
            }
            else if (d.equals("E"))
            { 
                boolean move = setLocationMove(x+15,y);
                if (move==true)
                {
                    message = "You have travelled east.";
                    this.heroLocation.setLocation(x+15,y);
                }
                else
                { message = "EB"; }
            }

        }
        // Called after every move, whether or not the step succeeded. getHeroPlace() returns the
        // place now under the hero, and setHeroPlace snaps the hero to that place's middle point
        // and marks it visited. When the hero is outside every place the name is "" and
        // setHeroPlace leaves the location unchanged and clears heroPlace.
        this.setHeroPlace(this.getHeroPlace());
        // Returns "", a travelled message or one of the NB, SB, WB and EB codes.
        return message;
    }
    
    //returns false when the position lies in a blocked area of the map
    public boolean setLocationMove(double x, double y)
    {
        // A pure check of one point except for the dialogs; any matching rectangle makes the
        // result false, and no later rectangle can turn it back to true.
        boolean canGo = true;
        // All bounds are inclusive, so a point on an edge is inside; for example (400, 300) falls
        // in the next rectangle and is blocked with no dialog.
        if (x>=360 && x<=430 && y>=225 && y<=260)
        { canGo = false; }
        if (x>=360 && x<=610 && y>=260 && y<=600)
        { canGo = false; }
        if (x>=610 && x<=800 && y>=260 && y<=370)
        { canGo = false; }
        if (x>=715 && x<=800 && y>=370 && y<=455)
        { canGo = false; }
        if (x>=610 && x<=800 && y>=455 && y<=600)
        { canGo = false; }
        if (x>=360 && x<=430 && y>=145 && y<=195)
        { canGo = false; }
        // The four rectangles from here on also show a dialog, one per matching rectangle, so
        // (265, 100), on the shared edge of the next two, shows the message twice.
        if (x>=0 && x<=205 && y>=435 && y<=600)
        { 
            JOptionPane.showMessageDialog(null,"The road to this location is closed for construction. Sorry for the inconvenience.");
            canGo = false; 
        }
        if (x>=0 && x<=265 && y>=35 && y<=145)
        { 
            JOptionPane.showMessageDialog(null,"The road to this location is closed for construction. Sorry for the inconvenience.");
            canGo = false; 
        }
        if (x>=265 && x<=555 && y>=0 && y<=145)
        { 
            JOptionPane.showMessageDialog(null,"The road to this location is closed for construction. Sorry for the inconvenience.");
            canGo = false; 
        }
        if (x>=555 && x<=800 && y>=90 && y<=145)
        { 
            JOptionPane.showMessageDialog(null,"The road to this location is closed for construction. Sorry for the inconvenience.");
            canGo = false; 
        }
        // False means the caller must not move to this point.
        return canGo;
    }
    
    //name of the village, town or city containing the hero location, or "" if none
    public String getHeroPlace()
    {
        // All three lists are read through the Locations object held by this hero.
        ArrayList<Village> villages = this.l.getVillageList();
        ArrayList<Town> towns = this.l.getTownList();
        ArrayList<City> cities = this.l.getCityList();
        String placename = "";
        for (Village v : villages)
        {
            Point z1 = v.getTopLeft();
            Point z2 = v.getBottomRight();
            // x is inclusive at both edges, but y excludes the bottom edge, so with corners
            // (100,100) and (200,200) the point (200,150) counts as inside and (150,200) does not.
            if (this.heroLocation.getX()>=z1.getX() && this.heroLocation.getX()<=z2.getX() &&
                    this.heroLocation.getY()>=z1.getY() && this.heroLocation.getY()<z2.getY())
            {
                placename = v.getName();
            }
        }
        // Towns are checked after villages, and cities after towns, so where places overlap the
        // last match in that order decides the name.
        for (Town t : towns)
        {
            Point z1 = t.getTopLeft();
            Point z2 = t.getBottomRight();
            if (this.heroLocation.getX()>=z1.getX() && this.heroLocation.getX()<=z2.getX() &&
                    this.heroLocation.getY()>=z1.getY() && this.heroLocation.getY()<z2.getY())
            {
                placename = t.getName();
            }
        }
        for (City c : cities)
        {
            Point z1 = c.getTopLeft();
            Point z2 = c.getBottomRight();
            if (this.heroLocation.getX()>=z1.getX() && this.heroLocation.getX()<=z2.getX() &&
                    this.heroLocation.getY()>=z1.getY() && this.heroLocation.getY()<z2.getY())
            {
                placename = c.getName();
            }
        }
        
        // Returns "" when no place contains the location or all three lists are empty.
        return placename;
    }
    
    //moves the hero to the middle of the named place and marks it visited
    public void setHeroPlace(String pn)
    {
        ArrayList<Village> villages = this.l.getVillageList();
        ArrayList<Town> towns = this.l.getTownList();
        ArrayList<City> cities = this.l.getCityList();
        String placename = "";
        // An empty name skips the search and clears heroPlace. Every place
        // whose name equals pn is visited and moves the hero, and the last match in village, town,
        // city order sets the final location.
        if (!pn.equals(""))
        {
            for (Village v : villages)
            {
                if (v.getName().equals(pn))
                {
                    placename = v.getName();
                    // heroLocation becomes the Point object returned by the place, and the
                    // setHeroLocation* methods and move() later mutate that object in place.
                    // getMiddlePoint returns a new Point, so the place itself never moves.
                    this.heroLocation = v.getMiddlePoint();
                    // Each matching place is marked visited, even when a later match decides the
                    // final location.
                    v.setVisited(true);
                }
            }
            for (Town t : towns)
            {
                if (t.getName().equals(pn))
                {
                    placename = t.getName();
                    this.heroLocation = t.getMiddlePoint();
                    t.setVisited(true);
                }
            }
            for (City c : cities)
            {
                if (c.getName().equals(pn))
                {
                    placename = c.getName();
                    this.heroLocation = c.getMiddlePoint();
                    c.setVisited(true);
                }
            }
        }
        // A name that matches no place leaves the location where it was and sets heroPlace to "".
        this.heroPlace = placename;

        
    }
    
}//end of Hero
