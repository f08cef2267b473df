/*
 * Holds one randomly made item: its kind, a strength and value that grow with the level, and a
 * one-line effect text built from the strength. getItemStats formats the name, effect and value,
 * with the value as currency. It is Serializable, so it is saved along with the hero.
 */
import java.io.Serializable;
import java.text.DecimalFormat;

public class Item implements Serializable
{
    private String itemName;
    private String effect;//one line description of what the item does
    private int strength;
    private double value;
    private final DecimalFormat Currency = new DecimalFormat("$0.00");
    //health back, status cure, weapon attack up, weapon health up
    private final String[] itemNames = {"Health Potion", "Antidote", "Whetstone", "Repair Kit"};

    /**
     * Each rs.RN() call is a new draw from 0 to 10, so strength and value roll separately. At
     * level 2 a potion rolling 7 restores 87, and a value roll of 4 gives 3 + 4 + 2 = 9.00. A
     * whetstone halves its roll with integer division, so a roll of 9 adds 4.
     */
    public Item(int level)//random item, stronger and worth more with the level
    {
        RDN rn = new RDN(4);
        RDN rs = new RDN(11);
        int kind = rn.RN();
        this.itemName = this.itemNames[kind];
        if (kind == 0)
        {
            this.strength = (level * 40) + rs.RN();
            this.effect = "Restores "+this.strength+" health";
        }
        else if (kind == 1)
        {
            this.strength = 0;
            this.effect = "Cures your status";
        }
        else if (kind == 2)
        {
            this.strength = (level * 2) + (rs.RN() / 2);
            this.effect = "+"+this.strength+" attack to the weapon in use";
        }
        else
        {
            this.strength = (level * 15) + rs.RN();
            this.effect = "+"+this.strength+" health to the weapon in use";
        }
        this.value = 3.00 + (level * 2.00) + (rs.RN() * 0.50);
    }

    public void setValue(double v)
    { this.value = v; }

    public String getItemName()
    { return this.itemName; }

    public String getEffect()
    { return this.effect; }

    public int getStrength()
    { return this.strength; }

    public double getValue()
    { return this.value; }

    public String getItemStats()
    {
        String a = "Name: "+this.itemName+"\n";
        a += "Effect: "+this.effect+"\n";
        a += "Value: "+Currency.format(this.value)+"\n";
        return a;
    }
}
