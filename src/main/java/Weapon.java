/*
 * A serializable weapon that holds a name, an attack, a wear health and a money value, built
 * either at random for a store or from given figures. Battle, store and inventory code read and
 * change these figures through the getters and setters. getWeaponStats formats them as four
 * labelled lines, and repairWeapon changes health by a random amount and reports the result as
 * text.
 */
import java.io.Serializable;
import java.text.DecimalFormat;

public class Weapon implements Serializable
{
    private String name;
    private int attack;
    private int health;//wears down in battle; the weapon breaks at 0
    private double value;
    /**
     * Formats the value with a dollar sign and two decimals, so 12.5 prints as $12.50.
     */
    private final DecimalFormat Currency = new DecimalFormat("$0.00");
    private final String[] weaponNames = {"Iron Sword", "Short Bow", "War Axe", "Spear", "Mace"};

    public Weapon()//random store weapon, around the Wooden Dagger's stats
    {
        RDN rn = new RDN(5);
        RDN ra = new RDN(9);
        RDN rh = new RDN(41);
        RDN rv = new RDN(5);
        // Each stat starts from a fixed floor (8 attack, 80 health, 8.00 value) and is raised by
        // its own draw; the name is picked from weaponNames by a separate draw.
        this.name = this.weaponNames[rn.RN()];
        this.attack = 8 + ra.RN();
        this.health = 80 + rh.RN();
        this.value = 8.00 + rv.RN();
    }

    public Weapon(String n, int a, int h, double v)
    {
        this.name = n;
        this.attack = a;
        this.health = h;
        this.value = v;
    }

    public void setAttack(int a)
    { this.attack = a; }

    public void setHealth(int h)
    { this.health = h; }

    public void setValue(double v)
    { this.value = v; }

    public String getName()
    { return this.name; }

    public int getAttack()
    { return this.attack; }

    public int getHealth()
    { return this.health; }

    public double getValue()
    { return this.value; }

    public String getWeaponStats()
    {
        String a = "Name: "+this.name+"\n";
        a += "Attack: "+this.attack+"\n";
        a += "Health: "+this.health+"\n";
        a += "Value: "+Currency.format(this.value)+"\n";
        return a;
    }

    //three repairs in four give health back, the others cost the weapon health
    public String repairWeapon()
    {
        RDN rr = new RDN(4);
        RDN ra = new RDN(21);
        // The same amount is added when the repair succeeds or taken off when it fails.
        int amount = 10 + ra.RN();
        if (rr.RN() != 0)
        {
            this.health = this.health + amount;
            return "The repair was successful. The weapon gained "+amount+" health.";
        }
        // Nothing here keeps health at or above zero; removing a worn-out weapon is left to the
        // caller.
        this.health = this.health - amount;
        return "The repair failed. The weapon lost "+amount+" health.";
    }
}
