/*
 * Holds a map area's name, store item count, visited flag and a rectangle given by two corner
 * points, which start at (0,0) unless the four-argument constructor or the setters replace them.
 * The getters hand back the stored Point objects themselves, and getMiddlePoint derives the centre
 * from both corners.
 */
import java.awt.Point;
import java.io.Serializable;

public class City implements Serializable 
{
    private String name;
    private int numberOfStoreItems;
    private boolean visited;
    private Point topLeft = new Point();
    private Point bottomRight = new Point();

public City() //this will be for placeholder
{
   
}
public City(String n, int si, Point topLeftPoint, Point bottomRightPoint)
{
    name = n;
    numberOfStoreItems = si;
    visited = false;
    topLeft = topLeftPoint;
    bottomRight= bottomRightPoint;
    
    }

    
public String getName()
{
return this.name;
}
    
public int getNumberOfStoreItems()
{
return this.numberOfStoreItems;
}

public void setVisited(boolean v)
{
    this.visited = v;
    }
public void setTopLeft(Point point)
{
    this.topLeft = point;
}
public void setBottomRight(Point point)
{
    this.bottomRight = point;
}

public boolean getVisited()
{
    return this.visited;
}
public Point getTopLeft()
{
    return this.topLeft;
}
public Point getBottomRight()
{
    return this.bottomRight;
}
/**
 * The average of each coordinate pair is cut to an int, e.g. (10,20) and (15,31) give (12,25).
 */
public Point getMiddlePoint()
{
    double x = topLeft.getX();
    double y = topLeft.getY();
    
    int nx = (int)((x + bottomRight.getX()) / 2.0);
    int ny= (int)((y + bottomRight.getY()) / 2.0);
    
    Point middlePoint = new Point(nx,ny);

    return middlePoint;
   
}

    
    
    
    
    
    }
