/*
 * A City kind that passes its name, si and corner points to City.
 */
import java.awt.Point;

public class Town extends City
{
public Town(String n, int si, Point topLeftPoint, Point bottomRightPoint)
{
    super(n, si, topLeftPoint, bottomRightPoint);
}
}
