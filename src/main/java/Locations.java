/*
 * Builds the fixed set of named places, each with a store size and two corner points, and keeps
 * them in three lists by kind. The getters hand out the lists themselves, not copies, so changes
 * made through them change these places. An index out of range makes get or set throw.
 */
import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The villages, towns and cities of the map. Each is a 10 by 10 square.
 */
public class Locations implements Serializable
{
    private ArrayList<Village> villages = new ArrayList<>();
    private ArrayList<Town> towns = new ArrayList<>();
    private ArrayList<City> cities = new ArrayList<>();

public Locations()
{
    //village 0 holds the hero's start point (300, 483)
    villages.add(new Village("Oakvale", 3, new Point(295, 478), new Point(305, 488)));
    villages.add(new Village("Millbrook", 3, new Point(100, 300), new Point(110, 310)));
    towns.add(new Town("Riverton", 5, new Point(250, 200), new Point(260, 210)));
    cities.add(new City("Kingsport", 8, new Point(600, 200), new Point(610, 210)));
}

public Village getVillage(int i)
{
    return this.villages.get(i);
}
public void setVillage(Village v, int i)
{
    this.villages.set(i, v);
}
public ArrayList<Village> getVillageList()
{
    return this.villages;
}
public ArrayList<Town> getTownList()
{
    return this.towns;
}
public ArrayList<City> getCityList()
{
    return this.cities;
}
}
