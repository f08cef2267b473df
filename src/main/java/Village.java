/*
 * A City kind that hands its name, si and two corner points to City unchanged.
 */
import java.awt.Point;

public class Village extends City
{
public Village(String n, int si, Point topLeftPoint, Point bottomRightPoint)
{
    super(n, si, topLeftPoint, bottomRightPoint);
}
}
